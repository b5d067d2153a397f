/*
 * Declares the single DBFlow database, named and versioned by these two constants, that table
 * adapters attach to.
 */
package www.miduoxing.com.miduoxingtvapp.db;

import com.raizlabs.android.dbflow.annotation.Database;

@Database(name = AppDatabase.NAME, version = AppDatabase.VERSION)
public class AppDatabase {

    public static final String NAME = "AppDatabase";

    public static final int VERSION = 1;
}
