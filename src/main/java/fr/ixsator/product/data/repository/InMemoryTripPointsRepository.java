/*
 * Holds trip points in memory, keyed by their geo point id, and returns them as a list ordered by
 * road end number. Saving never overwrites: the first point stored for an id stays until
 * clearTripPoints empties the map.
 */
package fr.ixsator.product.data.repository;

import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.TripPointsRepository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In memory repository for trip points
 *
 */
public class InMemoryTripPointsRepository implements TripPointsRepository {

    /**
     * Keys are geo point ids. ConcurrentHashMap lets separate threads save and read without extra
     * locking.
     */
    private final ConcurrentHashMap<Integer, TripPoint> tripPoints = new ConcurrentHashMap<>();

    private List<TripPoint> sortedTripPoints(Collection<TripPoint> tripPoints) {
        final ArrayList<TripPoint> tripPointsArray = new ArrayList<>(tripPoints);
        // Sorts a copy, ascending by road end number. For road ends 5 and 2, compare gives 5 - 2 =
        // 3, which is positive, so the point with 2 comes first.
        Collections.sort(tripPointsArray
                , new Comparator() {
                    @Override
                    public int compare(Object object1, Object object2) {
                        return compareTripPoints((TripPoint) object1, (TripPoint) object2);
                    }

                    public int compareTripPoints(TripPoint tripPoint1, TripPoint tripPoint2) {
                        return tripPoint1.getGeoPoint().getRoadEndNumber() - tripPoint2.getGeoPoint().getRoadEndNumber();
                    }
                }
        );
        return tripPointsArray;
    }

    @Override
    public TripPoint getTripPoint(int index) {
        // The index is used as a map key, that is a geo point id, not a position in the sorted
        // list. An unknown id returns null.
        return this.tripPoints.get(index);
    }

    @Override
    public List<TripPoint> getTripPoints() {
        return sortedTripPoints(this.tripPoints.values());
    }

    @Override
    public void saveTripPoints(List<TripPoint> tripPoints) {
        for (TripPoint point : tripPoints) {
            final int id = point.getGeoPoint().getId();
            // putIfAbsent keeps the point already stored under a repeated id and drops the later
            // one.
            this.tripPoints.putIfAbsent(id, point);
        }
    }

    @Override
    public void clearTripPoints() {
        this.tripPoints.clear();
    }
}
