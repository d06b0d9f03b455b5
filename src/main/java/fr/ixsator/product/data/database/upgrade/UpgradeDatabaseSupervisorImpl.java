/*
 * Chooses how to upgrade: databases older than version 20 are wiped and rebuilt, while newer ones
 * run one step per version in ascending order.
 */
package fr.ixsator.product.data.database.upgrade;

import com.j256.ormlite.support.ConnectionSource;

import fr.ixsator.product.data.database.DatabaseObject;
import fr.ixsator.product.data.database.TableOperations;

import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class UpgradeDatabaseSupervisorImpl implements UpgradeDatabaseSupervisor {

    /**
     * Databases below this version are not kept: their tables are dropped and recreated instead of
     * being migrated.
     */
    static final int MINIMUN_VERSION_TO_KEEP_DATABASE = 20;

    private final UpgradeProcessFactory upgradeProcessFactory;

    public UpgradeDatabaseSupervisorImpl(final UpgradeProcessFactory upgradeProcessFactory) {
        this.upgradeProcessFactory = upgradeProcessFactory;
    }

    @Override
    public void upgrade(final List<Class<? extends DatabaseObject>> tableList, final TableOperations tableOperations, final SQLiteDatabase sqLiteDatabase, final ConnectionSource connectionSource, int oldVersion, int actualVersion) {
        if (oldVersion < MINIMUN_VERSION_TO_KEEP_DATABASE) {
            this.upgradeProcessFactory.createDeleteAndCreateAllTable(tableList, tableOperations, connectionSource).execute();
        }
        else {
            // Example: oldVersion 20 with actualVersion 21 gives a single TARGET_21 step; when
            // oldVersion is not below actualVersion the list is empty and nothing runs.
            List<UpgradeProcess> upgradeProcessList = this.upgradeProcessFactory.createAllUpgrades(sqLiteDatabase, connectionSource, oldVersion, actualVersion);
            for (final UpgradeProcess upgradeProcess : upgradeProcessList) {
                upgradeProcess.execute();
            }
        }
    }
}
