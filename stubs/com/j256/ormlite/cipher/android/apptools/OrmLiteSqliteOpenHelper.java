// Stand-in for com.j256.ormlite.cipher.android.apptools.OrmLiteSqliteOpenHelper (ormlite-sqlcipher),
// which is not served. It is ormlite-android's helper over plain android.database.sqlite: the
// password the subclass gives through getPassword() is not used, the database is not encrypted.
// The SQLCipher-flavoured callbacks receive the stand-in net.sqlcipher.database.SQLiteDatabase.
package com.j256.ormlite.cipher.android.apptools;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import com.j256.ormlite.support.ConnectionSource;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;

public abstract class OrmLiteSqliteOpenHelper extends com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper {

    public OrmLiteSqliteOpenHelper(Context context, String databaseName, CursorFactory factory, int databaseVersion, int configFileId) {
        super(context, databaseName, factory, databaseVersion, configFileId);
    }

    /**
     * Password of the encrypted database; the plain SQLite database below does not use it.
     */
    protected abstract String getPassword();

    public abstract void onCreate(SQLiteDatabase database, ConnectionSource connectionSource);

    public abstract void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion);

    public void onOpen(SQLiteDatabase database) {
    }

    @Override
    public final void onCreate(android.database.sqlite.SQLiteDatabase database, ConnectionSource connectionSource) {
        onCreate(new SQLiteDatabase(database), connectionSource);
    }

    @Override
    public final void onUpgrade(android.database.sqlite.SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        onUpgrade(new SQLiteDatabase(database), connectionSource, oldVersion, newVersion);
    }

    @Override
    public final void onOpen(android.database.sqlite.SQLiteDatabase database) {
        super.onOpen(database);
        onOpen(new SQLiteDatabase(database));
    }

    @Override
    public android.database.sqlite.SQLiteDatabase getWritableDatabase() {
        try {
            return super.getWritableDatabase();
        } catch (android.database.sqlite.SQLiteException e) {
            throw new SQLiteException(e.getMessage(), e);
        }
    }

    @Override
    public android.database.sqlite.SQLiteDatabase getReadableDatabase() {
        try {
            return super.getReadableDatabase();
        } catch (android.database.sqlite.SQLiteException e) {
            throw new SQLiteException(e.getMessage(), e);
        }
    }
}
