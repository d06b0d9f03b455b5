/*
 * Entry point for moving the database from oldVersion to actualVersion, given the known tables,
 * the table operations, the raw database and the ORMLite connection source.
 */
package fr.ixsator.product.data.database.upgrade;

import com.j256.ormlite.support.ConnectionSource;

import fr.ixsator.product.data.database.DatabaseObject;
import fr.ixsator.product.data.database.TableOperations;

import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public interface UpgradeDatabaseSupervisor {

    void upgrade(final List<Class<? extends DatabaseObject>> tableList,
                 final TableOperations tableOperations,
                 final SQLiteDatabase sqlLiteDatabase, final ConnectionSource connectionSource,
                 final int oldVersion, final int actualVersion);
}
