package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry here serves: only the
 * members this app calls, doing the work on android.database.sqlite.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Column {
}
