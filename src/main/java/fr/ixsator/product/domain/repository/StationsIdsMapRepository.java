package fr.ixsator.product.domain.repository;

import java.util.Map;

/**
 * mapStationIds takes two parallel Integer arrays. getStationIdsMap returns an Integer-to-Integer
 * map.
 */
public interface StationsIdsMapRepository {
    /**
     * Return the saved ids table.
     * @return table saved
     */
    public Map<Integer, Integer> getStationIdsMap();

    /**
     * Map both id table.
     * @param networksIds networks ids table
     * @param stationsIds station ids table
     */
    public void mapStationIds(Integer[] networksIds, Integer[] stationsIds);

}
