/*
 * A favorites table that reuses every mapped field of FavoritesDataBaseObject. It adds only the
 * DatabaseObject methods, exposing the inherited id and refusing clone.
 */
package fr.ixsator.product.data.database.model;

import fr.ixsator.product.data.database.DatabaseObject;

import java.util.UUID;

public class LocalFavoritesDataBaseObject extends FavoritesDataBaseObject implements DatabaseObject {

    public LocalFavoritesDataBaseObject() {
    }

    @Override
    public UUID getDatabaseId() {
        return id;
    }

    @Override
    public DatabaseObject clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }
}
