/*
 * Builds a new StationsIdsMapDataBaseObject on every call from an id/value pair, storing the id in
 * the object's key field and the value unchanged.
 */
package fr.ixsator.product.data.translator;

import fr.ixsator.product.data.database.model.StationsIdsMapDataBaseObject;

public class StationsIdsMapTranslator {

    public StationsIdsMapDataBaseObject toDataBaseObject(int id, int value) {
        StationsIdsMapDataBaseObject stationsIdsMapDataBaseObject = new StationsIdsMapDataBaseObject();
        stationsIdsMapDataBaseObject.key = id;
        stationsIdsMapDataBaseObject.value = value;
        return stationsIdsMapDataBaseObject;
    }
}
