/*
 * Persists a mapping between station ids as key/value rows and rebuilds it as a Map<Integer,
 * Integer> on read. Writes go pair by pair through the translator and writer; reads copy every row
 * into a fresh HashMap.
 */
package fr.ixsator.product.data.repository;

import fr.ixsator.product.data.database.accessor.StationsIdsMapDataReader;
import fr.ixsator.product.data.database.accessor.StationsIdsMapDataWriter;
import fr.ixsator.product.data.database.model.StationsIdsMapDataBaseObject;
import fr.ixsator.product.data.translator.StationsIdsMapTranslator;
import fr.ixsator.product.domain.repository.StationsIdsMapRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StationsIdsMapRepositoryImpl implements StationsIdsMapRepository {

    private final StationsIdsMapDataReader stationsIdsMapReader;
    private final StationsIdsMapDataWriter stationsIdsMapWriter;
    private final StationsIdsMapTranslator stationsIdsMapTranslator;

    public StationsIdsMapRepositoryImpl(StationsIdsMapDataReader stationsIdsMapReader, StationsIdsMapDataWriter stationsIdsMapWriter, StationsIdsMapTranslator stationsIdsMapTranslator){
        this.stationsIdsMapReader = stationsIdsMapReader;
        this.stationsIdsMapWriter = stationsIdsMapWriter;
        this.stationsIdsMapTranslator = stationsIdsMapTranslator;
    }

    @Override
    public Map<Integer, Integer> getStationIdsMap() {
        // A new map is built on each call, so callers' changes to it never reach the database. The
        // map is empty when the reader returns null.
        final Map<Integer, Integer> stationIdsMap = new HashMap<>();
        final List<StationsIdsMapDataBaseObject> data = this.stationsIdsMapReader.getStationsIdsMap();
        if(data != null){
            for(StationsIdsMapDataBaseObject dataBaseObject : data){
                // Because HashMap.put replaces, a key found in several rows keeps the value of the
                // last row read.
                stationIdsMap.put(dataBaseObject.key, dataBaseObject.value);
            }
        }
        return stationIdsMap;
    }

    @Override
    public void mapStationIds(Integer[] keys, Integer[] values) {
        // Keys and values are paired by position. values needs at least keys.length elements or an
        // ArrayIndexOutOfBoundsException is thrown; any extra values are ignored.
        for (int i = 0; i < keys.length; i++){
            final StationsIdsMapDataBaseObject dataBaseObject = this.stationsIdsMapTranslator.toDataBaseObject(keys[i], values[i]);
            this.stationsIdsMapWriter.storeStationIdsMap(dataBaseObject);
        }
    }
}
