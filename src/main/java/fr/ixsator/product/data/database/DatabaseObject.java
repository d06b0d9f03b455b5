package fr.ixsator.product.data.database;

import java.util.UUID;

/**
 * Object persisted in a table of the database (see DatabaseHelper's table list).
 */
public interface DatabaseObject extends Cloneable {

    /**
     * Key used by Dao.getById; null for tables keyed by something else than a UUID.
     */
    UUID getDatabaseId();

    DatabaseObject clone() throws CloneNotSupportedException;
}
