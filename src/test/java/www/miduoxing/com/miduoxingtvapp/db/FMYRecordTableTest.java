/*
 * Checks the DBFlow mapping of FMYRecord. Inserts assign increasing ids, a second save updates the
 * same row, and dates keep their milliseconds. Columns left NULL load as Java defaults.
 */
package www.miduoxing.com.miduoxingtvapp.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FMYRecordTableTest {

    /**
     * querySingle gives one row by primary key, or null when none matches.
     */
    private static FMYRecord load(long id) {
        return SQLite.select().from(FMYRecord.class).where(FMYRecord_Table.id.eq(id)).querySingle();
    }

    @Test
    public void insertSetsTheIdAndSavingAgainUpdatesTheSameRow() {
        FMYRecord first = new FMYRecord();
        first.setCourse_id(7);
        first.setCreated(new Date(1700000000123L));
        // The first save inserts and writes the generated id back into the object, so the ids can
        // be compared.
        first.save();
        FMYRecord second = new FMYRecord();
        second.save();
        assertTrue(first.getId() > 0 && second.getId() > first.getId());

        first.setWatch_timestamp(1234L);
        first.setUpdated(new Date(1700000999000L));
        // Saving an object that has an id updates its row instead of adding one, so the count
        // stays 2.
        first.save();
        assertEquals(2, SQLite.select().from(FMYRecord.class).queryList().size());
        FMYRecord loaded = load(first.getId());
        assertEquals(1234L, loaded.getWatch_timestamp());
        assertEquals(7, loaded.getCourse_id());
        // created and updated are read as fields, which works because the test shares the model's
        // package.
        assertEquals(new Date(1700000000123L), loaded.created);
        assertEquals(new Date(1700000999000L), loaded.updated);
    }

    @Test
    public void nullColumnsLoadAsTheirDefaults() {
        // A raw insert sets only course_name and leaves every other column NULL; executeInsert
        // returns the new row id.
        DatabaseStatement insert = FlowManager.getDatabaseForTable(FMYRecord.class).getWritableDatabase()
                .compileStatement("INSERT INTO `FMYRecord`(`course_name`) VALUES (?)");
        insert.bindStringOrNull(1, "只有名称");
        FMYRecord sparse = load(insert.executeInsert());
        assertEquals("只有名称", sparse.getCourse_name());
        // NULL numeric columns load as 0, while NULL text and date columns load as null.
        assertEquals(0, sparse.getType_id());
        assertEquals(0L, sparse.getWatch_timestamp());
        assertNull(sparse.getImg_path());
        assertNull(sparse.created);
    }
}
