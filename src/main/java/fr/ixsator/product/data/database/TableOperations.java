/*
 * Table-level schema actions that DatabaseHelper calls, each taking the connection source and the
 * entity class whose table is created, dropped or cleared.
 */
package fr.ixsator.product.data.database;

import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

/**
 * Database table operations used by DatabaseHelper
 *
 */
public interface TableOperations {

    void createTableIfNotExists(ConnectionSource connectionSource, Class<?> tClass) throws SQLException;

    void dropTable(ConnectionSource connectionSource, Class<?> tClass, boolean ifExists) throws SQLException;

    void clearTable(ConnectionSource connectionSource, Class<?> tClass) throws SQLException;
}
