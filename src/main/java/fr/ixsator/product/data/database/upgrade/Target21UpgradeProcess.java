/*
 * Brings the schema to version 21 by adding the EndDateToken column that
 * UserDataBaseObject.endDateToken maps to; existing user rows get no value in it.
 */
package fr.ixsator.product.data.database.upgrade;

import net.sqlcipher.database.SQLiteDatabase;

public class Target21UpgradeProcess implements UpgradeProcess {

    private final SQLiteDatabase sqLiteDatabase;

    public Target21UpgradeProcess(final SQLiteDatabase sqLiteDatabase) {
        this.sqLiteDatabase = sqLiteDatabase;
    }

    @Override
    public void execute() {
        sqLiteDatabase.execSQL("ALTER TABLE `UserDataBaseObject` ADD COLUMN `EndDateToken` DATE_STRING;");
    }
}
