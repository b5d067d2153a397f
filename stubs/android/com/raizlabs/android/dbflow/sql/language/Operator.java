package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry here serves: only the
 * members this app calls, doing the work on android.database.sqlite.
 */
public class Operator<T> implements SQLOperator {
    private final String columnName;
    private final Object value;

    private Operator(String columnName, Object value) {
        this.columnName = columnName;
        this.value = value;
    }

    /** columnName = value, the value bound as a parameter. */
    public static <T> Operator<T> of(String columnName, Object value) {
        return new Operator<>(columnName, value);
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        query.append(columnName).append("=?");
        args.add(String.valueOf(value));
    }
}
