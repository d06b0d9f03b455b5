/*
 * Builds the upgrade step for one target version from the database and connection source it should
 * work on.
 */
package fr.ixsator.product.data.database.upgrade;

import com.j256.ormlite.support.ConnectionSource;

import net.sqlcipher.database.SQLiteDatabase;

public interface ProcessCreator {
    UpgradeProcess generate(final SQLiteDatabase sqLiteDatabase, final ConnectionSource connectionSource);
}
