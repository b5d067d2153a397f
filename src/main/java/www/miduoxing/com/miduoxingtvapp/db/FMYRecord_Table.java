/*
 * Maps FMYRecord objects to rows of the `FMYRecord` SQLite table for DBFlow. Static Property
 * fields name each column for building typed queries. The adapter methods copy model fields into
 * ContentValues or numbered statement slots for insert, update and delete, and copy cursor columns
 * back into a model on load. Both Date fields pass through one DateConverter, which the
 * constructor takes from the DatabaseHolder; the two TypeConvertedProperty getters also reach it
 * through FlowManager's instance adapter. The id column auto-increments, so the insert paths leave
 * it out and updateAutoIncrement writes the assigned id back.
 */
package www.miduoxing.com.miduoxingtvapp.db;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

public final class FMYRecord_Table extends ModelAdapter<FMYRecord> {
  /**
   * Primary Key
   **/
  public static final Property<Long> id = new Property<Long>(FMYRecord.class, "id");

  public static final Property<String> course_name = new Property<String>(FMYRecord.class, "course_name");

  public static final Property<Integer> type_id = new Property<Integer>(FMYRecord.class, "type_id");

  public static final Property<String> course_desc = new Property<String>(FMYRecord.class, "course_desc");

  public static final Property<String> buy_amount = new Property<String>(FMYRecord.class, "buy_amount");

  public static final Property<String> video_url = new Property<String>(FMYRecord.class, "video_url");

  public static final Property<Integer> course_id = new Property<Integer>(FMYRecord.class, "course_id");

  /**
   * The column holds a Long but the model holds a Date; the getter looks up this table's adapter
   * instance when the converter is requested, which lets a static field use the converter that the
   * constructor stores.
   */
  public static final TypeConvertedProperty<Long, Date> created = new TypeConvertedProperty<Long, Date>(FMYRecord.class,
	  "created", true,
	  new TypeConvertedProperty.TypeConverterGetter() {
		@Override
		public TypeConverter getTypeConverter(
			Class<?> table) {
		  return ((FMYRecord_Table)FlowManager.getInstanceAdapter(table)).global_typeConverterDateConverter;
		}
	  });

  public static final Property<String> sales = new Property<String>(FMYRecord.class, "sales");

  public static final TypeConvertedProperty<Long, Date> updated = new TypeConvertedProperty<Long, Date>(FMYRecord.class,
	  "updated", true,
	  new TypeConvertedProperty.TypeConverterGetter() {
		@Override
		public TypeConverter getTypeConverter(
			Class<?> table) {
		  return ((FMYRecord_Table)FlowManager.getInstanceAdapter(table)).global_typeConverterDateConverter;
		}
	  });

  public static final Property<Long> watch_timestamp = new Property<Long>(FMYRecord.class, "watch_timestamp");

  public static final Property<String> img_path = new Property<String>(FMYRecord.class, "img_path");

  /**
   * Lists every column in the same order as the creation query and the compiled insert query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, course_name, type_id, course_desc, buy_amount, video_url, course_id, created, sales, updated, watch_timestamp, img_path};

  /**
   * Shared by every Date bind and load path below, and set once per adapter.
   */
  private final DateConverter global_typeConverterDateConverter;

  public FMYRecord_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
	super(databaseDefinition);
	// The cast expects the holder's converter for Date to be a DateConverter; any other registered
	// type fails here at construction.
	global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<FMYRecord> getModelClass() {
	return FMYRecord.class;
  }

  @Override
  public final String getTableName() {
	return "`FMYRecord`";
  }

  @Override
  public final FMYRecord newInstance() {
	return new FMYRecord();
  }

  @Override
  public final Property getProperty(String name) {
	// Quoting lets both a bare name and a backticked name reach the quoted case labels, so "id"
	// and "`id`" both return the id property.
	name = QueryBuilder.quoteIfNeeded(name);
	switch (name) {
	  case "`id`": {
		return id;
	  }
	  case "`course_name`": {
		return course_name;
	  }
	  case "`type_id`": {
		return type_id;
	  }
	  case "`course_desc`": {
		return course_desc;
	  }
	  case "`buy_amount`": {
		return buy_amount;
	  }
	  case "`video_url`": {
		return video_url;
	  }
	  case "`course_id`": {
		return course_id;
	  }
	  case "`created`": {
		return created;
	  }
	  case "`sales`": {
		return sales;
	  }
	  case "`updated`": {
		return updated;
	  }
	  case "`watch_timestamp`": {
		return watch_timestamp;
	  }
	  case "`img_path`": {
		return img_path;
	  }
	  // A name from another table, or a misspelled name, throws instead of returning null.
	  default: {
		throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
	  }
	}
  }

  @Override
  public final void updateAutoIncrement(FMYRecord model, Number id) {
	// Receives the row id that SQLite assigned on insert and narrows it with longValue.
	model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(FMYRecord model) {
	return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
	return "id";
  }

  @Override
  public final ModelSaver<FMYRecord> createSingleModelSaver() {
	// The auto-increment saver pairs with updateAutoIncrement to copy the new id into the model
	// after an insert.
	return new AutoIncrementModelSaver<FMYRecord>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
	return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, FMYRecord model) {
	// id is left out so SQLite assigns it. Keys are backtick-quoted to match the column names used
	// in the SQL strings.
	values.put("`course_name`", model.course_name);
	values.put("`type_id`", model.type_id);
	values.put("`course_desc`", model.course_desc);
	values.put("`buy_amount`", model.buy_amount);
	values.put("`video_url`", model.video_url);
	values.put("`course_id`", model.course_id);
	// A null Date is stored as SQL NULL; any other Date goes through the converter to its Long
	// database value.
	values.put("`created`", model.created != null ? global_typeConverterDateConverter.getDBValue(model.created): null);
	values.put("`sales`", model.sales);
	values.put("`updated`", model.updated != null ? global_typeConverterDateConverter.getDBValue(model.updated): null);
	values.put("`watch_timestamp`", model.watch_timestamp);
	values.put("`img_path`", model.img_path);
  }

  @Override
  public final void bindToContentValues(ContentValues values, FMYRecord model) {
	// Full-row variant: it puts id first, then reuses the insert binding for the other eleven
	// columns.
	values.put("`id`", model.id);
	bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, FMYRecord model,
	  int start) {
	// Slots are 1-based, and start shifts them so this code fills both insert queries: with start
	// 0, course_name lands in slot 1 of the 11-placeholder query; with start 1, it lands in slot 2
	// of the 12-placeholder compiled query.
	statement.bindStringOrNull(1 + start, model.course_name);
	statement.bindLong(2 + start, model.type_id);
	statement.bindStringOrNull(3 + start, model.course_desc);
	statement.bindStringOrNull(4 + start, model.buy_amount);
	statement.bindStringOrNull(5 + start, model.video_url);
	statement.bindLong(6 + start, model.course_id);
	// bindNumberOrNull writes NULL when the converted value is null, keeping an unset date as NULL
	// rather than 0.
	statement.bindNumberOrNull(7 + start, model.created != null ? global_typeConverterDateConverter.getDBValue(model.created): null);
	statement.bindStringOrNull(8 + start, model.sales);
	statement.bindNumberOrNull(9 + start, model.updated != null ? global_typeConverterDateConverter.getDBValue(model.updated): null);
	statement.bindLong(10 + start, model.watch_timestamp);
	statement.bindStringOrNull(11 + start, model.img_path);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, FMYRecord model) {
	statement.bindLong(1, model.id);
	// With start 1, course_name through img_path fill slots 2 to 12 after id in slot 1, matching
	// getCompiledStatementQuery.
	bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, FMYRecord model) {
	// Thirteen slots. Slots 1 to 12 follow the SET list of getUpdateStatementQuery in order, and
	// slot 13 is the WHERE id.
	statement.bindLong(1, model.id);
	statement.bindStringOrNull(2, model.course_name);
	statement.bindLong(3, model.type_id);
	statement.bindStringOrNull(4, model.course_desc);
	statement.bindStringOrNull(5, model.buy_amount);
	statement.bindStringOrNull(6, model.video_url);
	statement.bindLong(7, model.course_id);
	statement.bindNumberOrNull(8, model.created != null ? global_typeConverterDateConverter.getDBValue(model.created): null);
	statement.bindStringOrNull(9, model.sales);
	statement.bindNumberOrNull(10, model.updated != null ? global_typeConverterDateConverter.getDBValue(model.updated): null);
	statement.bindLong(11, model.watch_timestamp);
	statement.bindStringOrNull(12, model.img_path);
	// The WHERE slot repeats the model's id, so the update finds the row by its current key and
	// slot 1 rewrites id with the same value.
	statement.bindLong(13, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, FMYRecord model) {
	// The one slot matches the WHERE `id`=? placeholder in getDeleteStatementQuery.
	statement.bindLong(1, model.id);
  }

  @Override
  public final boolean exists(FMYRecord model, DatabaseWrapper wrapper) {
	// Short-circuits: an id of 0 or below counts as not stored and skips the query. Any positive
	// id runs a count on the primary-key clause, so a model with id 5 exists only if row 5 is
	// present.
	return model.id > 0 && SQLite.selectCountOf()
	.from(FMYRecord.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(FMYRecord model) {
    // The primary key is id alone, so this clause is the whole row identity used by exists.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
	// Eleven placeholders, with id left out so SQLite assigns the key.
	return "INSERT INTO `FMYRecord`(`course_name`,`type_id`,`course_desc`,`buy_amount`,`video_url`,`course_id`,`created`,`sales`,`updated`,`watch_timestamp`,`img_path`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
	// Twelve placeholders, with id first, for binding a known key through bindToStatement.
	return "INSERT INTO `FMYRecord`(`id`,`course_name`,`type_id`,`course_desc`,`buy_amount`,`video_url`,`course_id`,`created`,`sales`,`updated`,`watch_timestamp`,`img_path`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
	return "UPDATE `FMYRecord` SET `id`=?,`course_name`=?,`type_id`=?,`course_desc`=?,`buy_amount`=?,`video_url`=?,`course_id`=?,`created`=?,`sales`=?,`updated`=?,`watch_timestamp`=?,`img_path`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
	return "DELETE FROM `FMYRecord` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
	// IF NOT EXISTS leaves an existing table and its rows as they are. AUTOINCREMENT makes SQLite
	// assign the id on an insert that leaves it out.
	return "CREATE TABLE IF NOT EXISTS `FMYRecord`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `course_name` TEXT, `type_id` INTEGER, `course_desc` TEXT, `buy_amount` TEXT, `video_url` TEXT, `course_id` INTEGER, `created` TEXT, `sales` TEXT, `updated` TEXT, `watch_timestamp` INTEGER, `img_path` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, FMYRecord model) {
	// Each getXOrDefault call returns the type's default (0 or null) when the column is absent
	// from the cursor or holds NULL, so a partial projection still loads.
	model.id = cursor.getLongOrDefault("id");
	model.course_name = cursor.getStringOrDefault("course_name");
	model.type_id = cursor.getIntOrDefault("type_id");
	model.course_desc = cursor.getStringOrDefault("course_desc");
	model.buy_amount = cursor.getStringOrDefault("buy_amount");
	model.video_url = cursor.getStringOrDefault("video_url");
	model.course_id = cursor.getIntOrDefault("course_id");
	// Dates need their own index and null check because the converter takes a Long. A missing or
	// NULL column passes null to getModelValue, which leaves the Date null.
	int index_created = cursor.getColumnIndex("created");
	if (index_created != -1 && !cursor.isNull(index_created)) {
	  model.created = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_created));
	} else {
	  model.created = global_typeConverterDateConverter.getModelValue(null);
	}
	model.sales = cursor.getStringOrDefault("sales");
	// Same handling as created: the raw Long is converted to a Date only when the column is
	// present and not NULL.
	int index_updated = cursor.getColumnIndex("updated");
	if (index_updated != -1 && !cursor.isNull(index_updated)) {
	  model.updated = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_updated));
	} else {
	  model.updated = global_typeConverterDateConverter.getModelValue(null);
	}
	// A NULL or missing watch_timestamp loads as 0, since getLongOrDefault supplies the default.
	model.watch_timestamp = cursor.getLongOrDefault("watch_timestamp");
	model.img_path = cursor.getStringOrDefault("img_path");
  }
}
