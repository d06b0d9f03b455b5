/*
 * Rebuilds the schema from scratch: execute drops every listed table, then creates each one again
 * if it does not exist, so all stored rows are lost. A failed drop is logged and the loop moves
 * on, while a failure during creation stops the process with a CustomRuntimeException.
 */
package fr.ixsator.product.data.database.upgrade;

import android.util.Log;

import com.j256.ormlite.support.ConnectionSource;

import fr.ixsator.product.data.database.DatabaseObject;
import fr.ixsator.product.data.database.TableOperations;
import fr.ixsator.product.data.exception.CustomRuntimeException;

import java.sql.SQLException;
import java.util.List;

public class DeleteAndCreateAllTable implements UpgradeProcess {

    private final List<Class<? extends DatabaseObject>> tableList;
    private final TableOperations tableOperations;
    private final ConnectionSource connectionSource;
    private static final String TAG = DeleteAndCreateAllTable.class.getName();

    public DeleteAndCreateAllTable(final List<Class<? extends DatabaseObject>> tableList, final TableOperations tableOperations, final ConnectionSource connectionSource) {
        this.tableList = tableList;
        this.tableOperations = tableOperations;
        this.connectionSource = connectionSource;
    }

    /**
     * Takes the connection source as a parameter; execute passes its own field, so the drops and
     * the creates use the same source.
     */
    private void onCreate(ConnectionSource connectionSource) {
        try {
            for (Class<? extends  DatabaseObject> table : this.tableList) {
                this.tableOperations.createTableIfNotExists(connectionSource, table);
            }
        } catch (SQLException e) {
            // Wrapping the checked exception ends the loop, so tables after the failing one in the
            // list are not created.
            throw new CustomRuntimeException(e);
        }
    }

    @Override
    public void execute() {
        for (Class<? extends DatabaseObject> table : this.tableList) {
            try {
                this.tableOperations.dropTable(this.connectionSource, table, true);
            } catch (RuntimeException e) {
                // Logging instead of rethrowing lets the remaining tables still be dropped when
                // one drop fails.
                Log.e(TAG, e.getMessage(), e);
            } catch (SQLException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
        onCreate(connectionSource);
    }
}
