package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry here serves: only the
 * members this app calls, doing the work on android.database.sqlite.
 */
public class BaseModel {
    /** Inserts this model, or updates its row when it already exists. */
    @SuppressWarnings("unchecked")
    public boolean save() {
        return FlowManager.getInstanceAdapter((Class<BaseModel>) getClass()).save(this);
    }
}
