/*
 * Merges favorite sets. The two-Favorites overload reconciles the trip point, line and trip lists
 * with mergeLists, which mutates both inputs. The five-argument overload walks the server trip
 * points in order and replaces each one by its counterpart, matched by geo point id, in the
 * supplied stop, cycle park or parking list. Anything unmatched or of another type passes through
 * unchanged.
 */
package fr.ixsator.product.domain.infrastructure.strategy;

import fr.ixsator.product.domain.model.Favorites;
import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.model.Trip;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.CategoryType;
import fr.ixsator.product.domain.type.SpecificFavoriteType;
import fr.ixsator.product.domain.type.TripPointType;

import java.util.ArrayList;
import java.util.List;

public class MergeFavoriteStrategyImpl implements MergeFavoriteStrategy {

    /**
     * Gathers every stop in stopsList that shares the server point's geo id and folds the lines of
     * all later matches into the first match, whose lines list is modified in place. When nothing
     * matches, the server point is returned unchanged. When something matches, the returned point
     * is the instance from stopsList, not the server point.
     */
    private static TripPoint mergeSameStopPoint(TripPoint serverTripPoint, List<TripPoint> stopsList) {

        final int DepId = serverTripPoint.getGeoPoint().getId();

        final List<TripPoint> tmpTripPoints = new ArrayList<TripPoint>();
        for (final TripPoint tp : stopsList) {

            if (tp.getGeoPoint().getId() == DepId)
                tmpTripPoints.add(tp);
        }

        TripPoint currentTP;
        if (!tmpTripPoints.isEmpty()) {

            currentTP = tmpTripPoints.get(0);
            // The loop starts at 1 because the first match is the accumulator. Calling this again
            // with the same list appends the same lines a second time.
            for (int subCount = 1; subCount < tmpTripPoints.size(); subCount++) {
                final TripPoint nextTripPoint = tmpTripPoints.get(subCount);
                currentTP.getLinesHours().getLines().addAll(nextTripPoint.getLinesHours().getLines());
            }

        } else
            currentTP = serverTripPoint;

        return currentTP;
    }

    /*
    THE FIRST LIST KEEPS ONLY THE ELEMENTS ALSO FOUND IN THE SECOND ONE; THESE ELEMENTS ARE THEN
    MOVED, AS INSTANCES OF THE FIRST LIST, TO THE END OF THE SECOND LIST
     */
    private static void mergeLists(List dbList, List serverList) {

        // Equality comes from each element's equals, which is id-only for Line. For example, with
        // dbList [A,B,C] and serverList [B,D,A], dbList becomes [A,B] and serverList ends as
        // [D,A,B].
        dbList.retainAll(serverList); //keeps in dbList only elements also found in serverList
        serverList.removeAll(dbList); //removes from serverList the elements kept in dbList
        serverList.addAll(dbList);    //appends them back from dbList
    }

    /**
     * Returns the first cycle park with the same geo id. If the server point's favorite has a
     * specific type other than NONE, it returns a rebuilt copy that keeps the park's type, geo
     * point and dockable data but carries the server favorite. Otherwise it returns the park
     * instance itself. With no match it returns the server point unchanged.
     */
    private static TripPoint matchCyclePark(TripPoint serverTripPoint, List<TripPoint> serverCycleParkPoints) {

        final int DepId = serverTripPoint.getGeoPoint().getId();

        // getFavorite is called on every server point before any match is searched, so the point
        // needs a non-null favorite even when the list is empty.
        final boolean localFavoriteIsSpecific = serverTripPoint.getFavorite().getSpecificFavoriteType() != SpecificFavoriteType.NONE;
        TripPoint updatedCycleParkPoint;
        for (final TripPoint cyclPoint : serverCycleParkPoints) { //search for matching field in cycle parks list

            if (cyclPoint.getGeoPoint().getId() == DepId) {
                if (localFavoriteIsSpecific) {
                    //copies the cycle park point with the favorite of the given trip point
                    updatedCycleParkPoint = new TripPoint.TripPointBuilder(cyclPoint.getType())
                            .setGeoPoint(cyclPoint.getGeoPoint())
                            .setDockable(cyclPoint.getDockable())
                            .setFavorite(serverTripPoint.getFavorite())
                            .build();
                } else {
                    updatedCycleParkPoint = cyclPoint;

                }

                return updatedCycleParkPoint;
            }
        }

        return serverTripPoint;
    }

    /**
     * Same rule as matchCyclePark, applied to the parking list: the first id match wins, and a
     * specific favorite forces a rebuilt copy.
     */
    private static TripPoint matchParking(TripPoint serverTripPoint, List<TripPoint> serverParksPoints) {
        final int DepId = serverTripPoint.getGeoPoint().getId();

        final boolean localFavoriteIsSpecific = serverTripPoint.getFavorite().getSpecificFavoriteType() != SpecificFavoriteType.NONE;
        TripPoint updatedParkingPoint;
        for (final TripPoint parkPoint : serverParksPoints) { //search for matching field in parkings list

            if (parkPoint.getGeoPoint().getId() == DepId) {
                if (localFavoriteIsSpecific) {
                    //copies the parking point with the favorite of the given trip point
                    updatedParkingPoint = new TripPoint.TripPointBuilder(parkPoint.getType())
                            .setGeoPoint(parkPoint.getGeoPoint())
                            .setDockable(parkPoint.getDockable())
                            .setFavorite(serverTripPoint.getFavorite())
                            .build();
                } else {
                    updatedParkingPoint = parkPoint;

                }

                return updatedParkingPoint;
            }
        }

        return serverTripPoint; //no change, no matching parking
    }

    /**
     * Runs mergeLists with the first argument's lists as the filter and the second's as the
     * target, for trip points, lines and trips, so both input Favorites are mutated. The result
     * uses the second argument's reordered lists. Elements found only in those lists come first,
     * followed by the common elements as instances from the first argument.
     */
    @Override
    public Favorites mergeFavorites(Favorites serverFavorites, Favorites localFavorites) {

        final List<TripPoint> serverFavoritesCommunTripPointsList = serverFavorites.getTripPoints();
        final List<TripPoint> localFavoritesCommunTripPointsList = localFavorites.getTripPoints();
        mergeLists(serverFavoritesCommunTripPointsList, localFavoritesCommunTripPointsList);

        final List<Line> serverFavoritesLinesList = serverFavorites.getLines();
        final List<Line> localFavoritesLinesList = localFavorites.getLines();
        mergeLists(serverFavoritesLinesList, localFavoritesLinesList);

        final List<Trip> serverFavoritesTripsList = serverFavorites.getTrips();
        final List<Trip> localFavoritesTripsList = localFavorites.getTrips();
        mergeLists(serverFavoritesTripsList, localFavoritesTripsList);

        // The other trip points come only from the first argument. The second argument's other
        // trip points are dropped.
        return new Favorites(localFavoritesCommunTripPointsList, localFavoritesLinesList, localFavoritesTripsList, serverFavorites.getOtherTripPoints());
    }

    /**
     * Builds a new trip point list with the same size and order as the server trip points. Lines
     * and trips are passed through as the same list instances. otherTripPointsList replaces the
     * server's own other trip points.
     */
    @Override
    public Favorites mergeFavorites(Favorites serverFavoritesList, List<TripPoint> cycleParkPointsList, List<TripPoint> parkingPointsLst, List<TripPoint> stopsList, List<TripPoint> otherTripPointsList) {

        final List<TripPoint> mergedTPList = new ArrayList<TripPoint>();
        final List<Line> lines = serverFavoritesList.getLines();
        final List<Trip> trips = serverFavoritesList.getTrips();

        for (TripPoint serverFavoriteTripPoint : serverFavoritesList.getTripPoints()) {

            // The checks are tried in order. LOGICAL_STOP goes to stop merging, a POI with
            // CYCLE_PARK goes to cycle park matching, and a POI with PARKING or PARK_RIDE goes to
            // parking matching. Every other point is kept as is.
            if (serverFavoriteTripPoint.getType() == TripPointType.LOGICAL_STOP) {
                TripPoint updatedStopPoint = mergeSameStopPoint(serverFavoriteTripPoint, stopsList);
                mergedTPList.add(updatedStopPoint);

            } else if (serverFavoriteTripPoint.getType() == TripPointType.POI
                    && serverFavoriteTripPoint.getGeoPoint().getCategoryType() == CategoryType.CYCLE_PARK) {

                TripPoint updatedCyclePark = matchCyclePark(serverFavoriteTripPoint, cycleParkPointsList);
                mergedTPList.add(updatedCyclePark);

            } else if (serverFavoriteTripPoint.getType() == TripPointType.POI
                    && (serverFavoriteTripPoint.getGeoPoint().getCategoryType() == CategoryType.PARKING || serverFavoriteTripPoint.getGeoPoint().getCategoryType() == CategoryType.PARK_RIDE)) {

                TripPoint updatedParkingPoint = matchParking(serverFavoriteTripPoint, parkingPointsLst);
                mergedTPList.add(updatedParkingPoint);

            } else
                mergedTPList.add(serverFavoriteTripPoint);

        }

        return new Favorites(mergedTPList, lines, trips, otherTripPointsList);
    }

}
