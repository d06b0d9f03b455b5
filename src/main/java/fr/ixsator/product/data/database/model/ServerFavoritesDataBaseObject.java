/*
 * A favorites table that reuses every mapped field of FavoritesDataBaseObject. It adds only the
 * DatabaseObject methods, exposing the inherited id and always throwing from clone.
 */
package fr.ixsator.product.data.database.model;

import fr.ixsator.product.data.database.DatabaseObject;

import java.util.UUID;

public class ServerFavoritesDataBaseObject extends FavoritesDataBaseObject implements DatabaseObject {

    public ServerFavoritesDataBaseObject() {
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
