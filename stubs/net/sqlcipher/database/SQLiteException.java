// Stand-in for net.sqlcipher.database.SQLiteException (SQLCipher for Android): the error of the
// database stand-ins in this package, raised where android.database.sqlite raises its own.
package net.sqlcipher.database;

public class SQLiteException extends android.database.sqlite.SQLiteException {

    public SQLiteException(String message) {
        super(message);
    }

    public SQLiteException(String message, Throwable cause) {
        super(message, cause);
    }
}
