package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.DateConverter;

import java.util.Date;

import www.miduoxing.com.miduoxingtvapp.db.AppDatabaseAppDatabase_Database;

/**
 * The app's database holder as DBFlow's annotation processor generates it; FlowManager.init
 * loads it by this name. It registers the Date converter and AppDatabase with its tables.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
  public GeneratedDatabaseHolder() {
    typeConverters.put(Date.class, new DateConverter());
    new AppDatabaseAppDatabase_Database(this);
  }
}
