/*
 * Defines the table row for a locally stored watch record, which DBFlow maps through
 * FMYRecord_Table. Extending BaseModel gives each row save and the other persistence calls, so
 * SurfaceViewPlayActivity can load a row, change it and save it back. Columns take the field
 * names, so renaming a field changes the table.
 */
package www.miduoxing.com.miduoxingtvapp.db;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

/**
 * One watched course: the course's card data and the time still left to watch, in ms. The fields
 * are package-private because FMYRecord_Table reads and writes them directly.
 */
@Table(database = AppDatabase.class)
public class FMYRecord extends BaseModel {

    /**
     * SQLite assigns the id on insert. There is no setter, so callers can only read it.
     */
    @PrimaryKey(autoincrement = true)
    long id;

    @Column
    String course_name;

    @Column
    int type_id;

    @Column
    String course_desc;

    /**
     * Stored as text, although the server sends buy_amount as a number.
     */
    @Column
    String buy_amount;

    @Column
    String video_url;

    @Column
    int course_id;

    /**
     * Date columns go through the Date converter that the database holder registers.
     */
    @Column
    Date created;

    @Column
    String sales;

    @Column
    Date updated;

    /**
     * Set to duration minus position on each pause, so it holds a remaining length rather than a
     * moment in time.
     */
    @Column
    long watch_timestamp;

    @Column
    String img_path;

    public long getId() {
        return id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getCourse_desc() {
        return course_desc;
    }

    public void setCourse_desc(String course_desc) {
        this.course_desc = course_desc;
    }

    public String getBuy_amount() {
        return buy_amount;
    }

    public void setBuy_amount(String buy_amount) {
        this.buy_amount = buy_amount;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    public long getWatch_timestamp() {
        return watch_timestamp;
    }

    public void setWatch_timestamp(long watch_timestamp) {
        this.watch_timestamp = watch_timestamp;
    }

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }
}
