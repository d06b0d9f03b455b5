/*
 * Adapts a typed OrmLite DAO keyed by UUID to the application's untyped Dao interface. Interface
 * methods that take Object cast the argument to T and pass it to a typed helper that calls the
 * wrapped DAO. The query methods build OrmLite queries from field names and values. The wrapped
 * DAO is the only state.
 */
package fr.ixsator.product.data.ormlite;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import fr.ixsator.product.data.database.Dao;
import fr.ixsator.product.data.database.DatabaseObject;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class OrmLiteDaoAdapter<T extends DatabaseObject> implements Dao {

    private final com.j256.ormlite.dao.Dao<T, UUID> dao;

    public OrmLiteDaoAdapter(com.j256.ormlite.dao.Dao<T, UUID> dao) {
        this.dao = dao;
    }

    public void createObject(T obj) throws SQLException {
        dao.create(obj);
    }

    public void assignEmptyCollection(T obj, String collectionName) throws SQLException {
        dao.assignEmptyForeignCollection(obj, collectionName);
    }

    @Override
    public void assignEmptyForeignCollection(Object obj, String collectionName) throws SQLException {
        // The cast is unchecked against T, so an object of another DatabaseObject subclass is not
        // rejected here and reaches the wrapped DAO as is.
        assignEmptyCollection((T)obj, collectionName);
    }

    public void createOrUpdateObject(T obj) throws SQLException {
        dao.createOrUpdate(obj);
    }

    public void deleteObject(T element) throws SQLException {
        dao.delete(element);
    }

    @Override
    public void create(Object element) throws SQLException {
        createObject((T)element);
    }

    @Override
    public void createOrUpdate(Object element) throws SQLException {
        createOrUpdateObject((T)element);
    }

    public T queryById(T obj) throws SQLException {
        // Fetches the row by the object's own database id and returns a newly loaded instance, or
        // null when no row has that id.
        return dao.queryForId(obj.getDatabaseId());
    }

    @Override
    public void delete(Object element) throws SQLException {
        deleteObject((T) element);
    }

    @Override
    public void deleteAll() throws SQLException {
        // Loads every row first, then deletes them one call at a time. Nothing here opens a
        // transaction, so a failure partway leaves the earlier rows deleted.
        for (T obj : getAll()) {
            dao.delete(obj);
        }
    }

    @Override
    public List<T> getAll() throws SQLException {
        return dao.queryForAll();
    }

    @Override
    public List<T> getAllOrderBy(String orderBy, boolean isReversed) throws SQLException {
        QueryBuilder<T, UUID> queryBuilder = dao.queryBuilder();
        // isReversed is passed as OrmLite's ascending argument, so true sorts ascending and false
        // sorts descending on the named column.
        queryBuilder.orderBy(orderBy, isReversed);
        PreparedQuery<T> preparedQuery = queryBuilder.prepare();
        return dao.query(preparedQuery);
    }

    @Override
    public List<T> getByExample(String fieldName, Object data) throws SQLException {
        return dao.queryForEq(fieldName, data);
    }

    @Override
    public List getByExample(HashMap map) throws SQLException {
        List list = null;
        // An empty map returns null rather than an empty list, because no where clause is built.
        if (!map.isEmpty()) {
            boolean first = true;
            Where where = dao.queryBuilder().where();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) map).entrySet()) {
                // Each value is bound as a SelectArg parameter rather than written into the SQL.
                // Entries are joined with AND, so {name: a, city: b} matches only rows where name
                // = a and city = b.
                SelectArg selectArg = new SelectArg(entry.getValue());
                if (first) {
                    first = false;
                    where = where.eq(entry.getKey(), selectArg);
                } else {
                    where = where.and().eq(entry.getKey(), selectArg);
                }
            }
            list = where.query();
        }
        return list;
    }

    @Override
    public List<T> getByExampleOrderBy(String fieldName, Object obj, String fieldToOrderBy)
            throws SQLException {
        // Sorts descending, because false is OrmLite's ascending flag, and keeps the rows where
        // fieldName equals obj.
        return dao.queryBuilder()
                .orderBy(fieldToOrderBy, false)
                .where().eq(fieldName, obj)
                .query();
    }

    @Override
    public List<T> getByExampleOrderBy(String fieldName, Object objX,
                                                   String fieldName2, Object objY,
                                                   String fieldToOrderBy) throws SQLException {
        // A row matches when either field equals its value, because the two conditions are joined
        // with OR. Results are sorted descending.
        return dao.queryBuilder()
                .orderBy(fieldToOrderBy, false)
                .where().eq(fieldName, objX)
                .or().eq(fieldName2, objY)
                .query();
    }

    @Override
    public Object getById(Object obj) throws SQLException {
        return queryById((T)obj);
    }

    @Override
    public QueryBuilder<T, UUID> queryBuilder() {
        return dao.queryBuilder();
    }

    @Override
    public UpdateBuilder<T, UUID> updateBuilder() {
        return dao.updateBuilder();
    }

}
