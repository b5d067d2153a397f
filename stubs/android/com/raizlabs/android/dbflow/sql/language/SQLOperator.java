package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry here serves: only the
 * members this app calls, doing the work on android.database.sqlite.
 */
public interface SQLOperator {
    /** Appends this condition with ? placeholders, and its values to args in the same order. */
    void appendConditionToQuery(StringBuilder query, List<String> args);
}
