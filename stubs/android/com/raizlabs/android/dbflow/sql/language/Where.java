package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry here serves: only the
 * members this app calls, doing the work on android.database.sqlite.
 */
public class Where<T> {
    private final From<T> from;
    private final SQLOperator[] conditions;

    Where(From<T> from, SQLOperator[] conditions) {
        this.from = from;
        this.conditions = conditions;
    }

    public List<T> queryList() {
        return query(null);
    }

    public T querySingle() {
        List<T> list = query(" LIMIT 1");
        return list.isEmpty() ? null : list.get(0);
    }

    /** True when the query finds a row; for selectCountOf, when the count is above zero. */
    public boolean hasData(DatabaseWrapper wrapper) {
        FlowCursor cursor = run(wrapper, null);
        try {
            return cursor.moveToFirst() && (!Select.COUNT.equals(from.select.columns) || cursor.getLong(0) > 0);
        } finally {
            cursor.close();
        }
    }

    private List<T> query(String limit) {
        ModelAdapter<T> adapter = FlowManager.getInstanceAdapter(from.table);
        FlowCursor cursor = run(FlowManager.getDatabaseForTable(from.table).getWritableDatabase(), limit);
        List<T> models = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    private FlowCursor run(DatabaseWrapper wrapper, String limit) {
        ModelAdapter<T> adapter = FlowManager.getInstanceAdapter(from.table);
        StringBuilder query = new StringBuilder("SELECT ").append(from.select.columns)
                .append(" FROM ").append(adapter.getTableName());
        List<String> args = new ArrayList<>();
        for (int i = 0; i < conditions.length; i++) {
            query.append(i == 0 ? " WHERE " : " AND ");
            conditions[i].appendConditionToQuery(query, args);
        }
        if (limit != null) {
            query.append(limit);
        }
        return wrapper.rawQuery(query.toString(), args.toArray(new String[0]));
    }
}
