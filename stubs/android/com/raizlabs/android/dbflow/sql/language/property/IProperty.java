package com.raizlabs.android.dbflow.sql.language.property;

/**
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry here serves: only the
 * members this app calls, doing the work on android.database.sqlite.
 */
public interface IProperty {
    /** The quoted column name. */
    String getQuery();
}
