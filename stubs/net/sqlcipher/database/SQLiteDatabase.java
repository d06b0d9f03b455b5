// Stand-in for net.sqlcipher.database.SQLiteDatabase (SQLCipher for Android), whose native library
// does not load on the JVM. It hands every call on to a plain android.database.sqlite.SQLiteDatabase:
// the database is not encrypted. Only the members the app calls are here.
package net.sqlcipher.database;

import android.content.Context;

public class SQLiteDatabase {

    private final android.database.sqlite.SQLiteDatabase database;

    public SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * SQLCipher loads its native libraries here; plain SQLite is part of the platform, so there is
     * nothing to load.
     */
    public static void loadLibs(Context context) {
    }

    public boolean isReadOnly() {
        return database.isReadOnly();
    }

    public void execSQL(String sql) {
        try {
            database.execSQL(sql);
        } catch (android.database.sqlite.SQLiteException e) {
            throw new SQLiteException(e.getMessage(), e);
        }
    }
}
