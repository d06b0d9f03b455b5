/*
 * Maps a target schema version to the upgrade step that brings the database to it, each constant
 * building its step from the database and connection source it receives. fromVersion scans the
 * constants and falls back to NO_OP for any version without its own entry.
 */
package fr.ixsator.product.data.database.upgrade;

import com.j256.ormlite.support.ConnectionSource;

import net.sqlcipher.database.SQLiteDatabase;

public enum ProcessVersionTable implements ProcessCreator{

    NO_OP(-1){
        @Override
        public UpgradeProcess generate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
            return new NoOpUpgradeProcess();
        }
    },
    TARGET_20(20){
        @Override
        public UpgradeProcess generate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
            return new Target20UpgradeProcess(sqLiteDatabase, connectionSource) ;
        }
    },
    TARGET_21(21){
        @Override
        public UpgradeProcess generate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
            return new Target21UpgradeProcess(sqLiteDatabase) ;
        }
    };

    private final int targetVersion;

    ProcessVersionTable(int targetVersion) {
        this.targetVersion = targetVersion;
    }

    /**
     * Linear search over the constants: fromVersion(21) returns TARGET_21, while fromVersion(22)
     * matches nothing and returns NO_OP.
     */
    public static ProcessVersionTable fromVersion(final int targetVersion) {
        for (ProcessVersionTable v : ProcessVersionTable.values()) {
            if (targetVersion == v.targetVersion) {
                return v;
            }
        }
        return NO_OP;
    }
}
