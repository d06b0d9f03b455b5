package fr.ixsator.product.data.database;

import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Class giving all basic operations to manipulate object from DB
 *
 * @param <T> Object type
 */
public interface Dao<T> {

    /**
     * Remove all object from database
     *
     * @throws SQLException
     */
    void deleteAll() throws SQLException;

    /**
     * Get all object from database
     *
     * @throws SQLException
     */
    List<T> getAll() throws SQLException;

    /**
     * Get all object from database by order
     *
     * @param columnName Name of column used for order
     * @param ascending True if column order is ascending, else false
     *
     * @throws SQLException
     */
    List<T> getAllOrderBy(String columnName, boolean ascending) throws SQLException;

    /**
     * Get all object from database with where filter
     *
     * @param columnName Name of column to filter result
     * @param value Value to filter result that must be contains in db
     *
     * @throws SQLException
     */
    List<T> getByExample(String columnName, Object value) throws SQLException;

    /**
     * Get all object from database with where filter
     *
     * @param fieldValueMap Hash map with filter in key and value to compare in
     * value
     *
     * @throws SQLException
     */
    List<T> getByExample(HashMap<String, Object> fieldValueMap) throws SQLException;

    /**
     * Get all object from database with ordered where filter
     *
     * @param columnName Name of column to filter result
     * @param value Value to filter result that must be contains in db
     * @param columnOrder Name of column used for order
     *
     * @throws SQLException
     */
    List<T> getByExampleOrderBy(String columnName, Object value, String columnOrder) throws SQLException;

    /**
     * Get all object from database with 2 ordered where filter
     *
     * @param firstColumnName Name of first column to filter result
     * @param firstValue First value to filter result that must be contains in db
     * @param firstColumnOrder Name of first column used for order
     * @param secondColumnName Name of second column to filter result
     * @param secondColumnOrder Name of second column used for order
     *
     * @throws SQLException
     */
    List<T> getByExampleOrderBy(String firstColumnName, Object firstValue, String firstColumnOrder, Object secondColumnName, String secondColumnOrder) throws SQLException;

    /**
     * Get single object from database with id
     *
     * @param object Object fill with id to compare in database
     *
     * @throws SQLException
     */
    T getById(T object) throws SQLException;

    /**
     * Persist object into database
     *
     * @param object Object to create
     *
     * @throws SQLException
     */
    void create(T object) throws SQLException;

    /**
     * Create or update object into database if exist else create it
     *
     * @param object Object to create or update
     *
     * @throws SQLException
     */
    void createOrUpdate(T object) throws SQLException;

    /**
     * Delete object into database
     *
     * @param object Object to delete, building criteria with equals and hashcode
     *
     * @throws SQLException
     */
    void delete(T object) throws SQLException;

    /**
     * Generate empty object with list foreign list initialise
     *
     * @param idObject Object with ID
     * @param foreignListName Name of the foreign list attribute to initialise
     *
     * @throws SQLException
     */
    void assignEmptyForeignCollection(T idObject, String foreignListName) throws SQLException;

    /**
     * Generate simple query builder without any constraint on object type
     */
    QueryBuilder<T, UUID> queryBuilder();

    /**
     * Generate update query builder without any constraint on object type
     */
    UpdateBuilder<T, UUID> updateBuilder();
}
