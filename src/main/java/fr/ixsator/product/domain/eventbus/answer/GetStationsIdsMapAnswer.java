/*
 * Carries an integer-to-integer map of station ids. getStationIdsMap returns the map reference
 * passed to the constructor.
 */
package fr.ixsator.product.domain.eventbus.answer;

import java.util.Map;

public class GetStationsIdsMapAnswer {

    final Map<Integer, Integer> stationIdsMap;

    public GetStationsIdsMapAnswer(Map<Integer, Integer> stationIdsMap) {
        this.stationIdsMap = stationIdsMap;
    }

    public Map<Integer, Integer> getStationIdsMap() {
        return stationIdsMap;
    }
}
