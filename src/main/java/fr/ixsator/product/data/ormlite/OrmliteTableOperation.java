/*
 * Exposes OrmLite's static TableUtils operations as instance methods, so callers work through the
 * TableOperations interface. Each call forwards its arguments unchanged.
 */
package fr.ixsator.product.data.ormlite;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import fr.ixsator.product.data.database.TableOperations;

import java.sql.SQLException;

public class OrmliteTableOperation implements TableOperations {
    @Override
    public void clearTable(ConnectionSource connectionSource, Class<?> clazz) throws SQLException {
        TableUtils.clearTable(connectionSource, clazz);
    }

    @Override
    public void createTableIfNotExists(ConnectionSource connectionSource, Class<?> clazz) throws SQLException {
        TableUtils.createTableIfNotExists(connectionSource, clazz);
    }

    @Override
    public void dropTable(ConnectionSource connectionSource, Class<?> clazz, boolean ignoreErrors) throws SQLException {
        // ignoreErrors is passed through unchanged. When it is true, OrmLite suppresses errors
        // from the drop.
        TableUtils.dropTable(connectionSource, clazz, ignoreErrors);
    }
}
