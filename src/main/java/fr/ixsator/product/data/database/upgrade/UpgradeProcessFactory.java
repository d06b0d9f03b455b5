/*
 * Creates upgrade steps for the supervisor: either a list holding one step for each version after
 * oldVersion up to actualVersion, or a process that drops and recreates all tables.
 */
package fr.ixsator.product.data.database.upgrade;

import com.j256.ormlite.support.ConnectionSource;

import fr.ixsator.product.data.database.DatabaseObject;
import fr.ixsator.product.data.database.TableOperations;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.sqlcipher.database.SQLiteDatabase;

@Singleton
public class UpgradeProcessFactory {

    @Inject
    public UpgradeProcessFactory() {
    }

    public List<UpgradeProcess> createAllUpgrades(final SQLiteDatabase sqLiteDatabase, final ConnectionSource connectionSource, int oldVersion, int actualVersion) {
        final List<UpgradeProcess> result = new ArrayList<>();
        // Starts after oldVersion because that version is already in place; oldVersion 19 with
        // actualVersion 21 yields TARGET_20 then TARGET_21, and any version without an entry adds
        // a NO_OP step.
        for (int i = oldVersion + 1; i <= actualVersion; i++) {
            UpgradeProcess upgradeProcess = ProcessVersionTable.fromVersion(i).generate(sqLiteDatabase, connectionSource);
            result.add(upgradeProcess);
        }
        return result;
    }

    public UpgradeProcess createDeleteAndCreateAllTable(final List<Class<? extends DatabaseObject>> tableList, final TableOperations tableOperations, final ConnectionSource connectionSource) {
        return new DeleteAndCreateAllTable(tableList, tableOperations, connectionSource);
    }
}
