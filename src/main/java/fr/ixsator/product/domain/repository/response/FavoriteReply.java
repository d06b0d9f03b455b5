package fr.ixsator.product.domain.repository.response;

import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.model.Trip;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

import java.util.ArrayList;
import java.util.List;

/**
 * Embed the data of a favorites request's reply.
 */
public class FavoriteReply {
    /**
     * Shared empty lists are returned instead of null. They are mutable ArrayLists shared by every
     * reply, so nothing may be added to them.
     */
    private static final ArrayList<TripPoint> EMPTY_TRIP_POINTS = new ArrayList<>();
    private static final ArrayList<Line> EMPTY_LINES = new ArrayList<>();
    private static final ArrayList<Trip> EMPTY_TRIPS = new ArrayList<>();
    private static final ArrayList<TripPoint> EMPTY_STOP_POINTS = new ArrayList<>();
    private static final ArrayList<TripPoint> EMPTY_BIKE_STATION_POINTS = new ArrayList<>();
    private static final ArrayList<TripPoint> EMPTY_POI_POINTS = new ArrayList<>();
    private static final ArrayList<TripPoint> EMPTY_PARKING_POINTS = new ArrayList<>();

    private final StatusCodeType status;
    private final List<TripPoint> tripPoints;
    private final List<Line> lines;
    private final List<Trip> trips;
    /**
     * -1 in every constructor except the count-only one, so -1 means no count was supplied.
     */
    private final int count;
    private final List<TripPoint> stopPoints;
    private final List<TripPoint> bikeStationPoints;
    private final List<TripPoint> poiPoints;
    private final List<TripPoint> parkingPoints;

    /**
     * Constructor with trip points, lines and trips
     * @param pStatus the status
     * @param pTripPoints the TripPoints details
     * @param pLines the lines details
     * @param pTrips the trips details
     */
    public FavoriteReply(final StatusCodeType pStatus, final List<TripPoint> pTripPoints, final List<Line> pLines,
                         final List<Trip> pTrips) {
        // Lists are stored as given, nulls included. The four grouped lists stay empty.
        status = pStatus;
        tripPoints = pTripPoints;
        lines = pLines;
        trips = pTrips;
        count = -1;
        stopPoints = EMPTY_STOP_POINTS;
        bikeStationPoints = EMPTY_BIKE_STATION_POINTS;
        poiPoints = EMPTY_POI_POINTS;
        parkingPoints = EMPTY_PARKING_POINTS;
    }

    /**
     * Constructor where favorite's details are not needed
     * @param pCount the number of favorites
     * @param pStatus the status
     */
    public FavoriteReply(final StatusCodeType pStatus, final int pCount) {
        // Count-only reply: every list is one of the shared empty lists.
        status = pStatus;
        tripPoints = EMPTY_TRIP_POINTS;
        lines = EMPTY_LINES;
        trips = EMPTY_TRIPS;
        count = pCount;
        stopPoints = EMPTY_STOP_POINTS;
        bikeStationPoints = EMPTY_BIKE_STATION_POINTS;
        poiPoints = EMPTY_POI_POINTS;
        parkingPoints = EMPTY_PARKING_POINTS;
    }

    /**
     * Grouped reply: only the stop, bike station, POI and parking lists carry data. tripPoints, lines and
     * trips stay empty.
     */
    public FavoriteReply(final List<TripPoint> pStopPoints, final List<TripPoint> pBikeStationPoints,
                         final List<TripPoint> pPoiPoints, final List<TripPoint> pParkingPoints,
                         final StatusCodeType pStatus) {
        status = pStatus;
        tripPoints = EMPTY_TRIP_POINTS;
        lines = EMPTY_LINES;
        trips = EMPTY_TRIPS;
        count = -1;
        stopPoints = pStopPoints;
        bikeStationPoints = pBikeStationPoints;
        poiPoints = pPoiPoints;
        parkingPoints = pParkingPoints;
    }

    /**
     * Constructor with only TripPoints
     * @param pStatus the status
     * @param pTripPoints the tripPoints data
     */
    public FavoriteReply(final StatusCodeType pStatus, final List<TripPoint> pTripPoints) {
        // The given points go into poiPoints, not tripPoints, so getTripPoints returns the shared
        // empty list.
        status = pStatus;
        tripPoints = EMPTY_TRIP_POINTS;
        lines = EMPTY_LINES;
        trips = EMPTY_TRIPS;
        count = -1;
        stopPoints = EMPTY_STOP_POINTS;
        bikeStationPoints = EMPTY_BIKE_STATION_POINTS;
        poiPoints = pTripPoints;
        parkingPoints = EMPTY_PARKING_POINTS;
    }

    /**
     * Constructor with only a status
     * @param pStatus the status
     */
    public FavoriteReply(final StatusCodeType pStatus) {
        // Status-only reply: every list is empty and count is -1.
        status = pStatus;
        tripPoints = EMPTY_TRIP_POINTS;
        lines = EMPTY_LINES;
        trips = EMPTY_TRIPS;
        count = -1;
        stopPoints = EMPTY_STOP_POINTS;
        bikeStationPoints = EMPTY_BIKE_STATION_POINTS;
        poiPoints = EMPTY_POI_POINTS;
        parkingPoints = EMPTY_PARKING_POINTS;
    }

    /**
     * Get the status
     * @return the status
     */
    public StatusCodeType getStatus() {
        return status;
    }

    /**
     * Get the tripPoints
     * @return the tripPoints
     */
    public List<TripPoint> getTripPoints() {
        return tripPoints;
    }

    /**
     * Get the lines
     * @return the lines
     */
    public List<Line> getLines() {
        return lines;
    }

    /**
     * Get the trips
     * @return the trips
     */
    public List<Trip> getTrips() {
        return trips;
    }

    /**
     * Get the number of favorites
     * @return the count
     */
    public int getCount() {
        return count;
    }

    public List<TripPoint> getStopPoints() {
        return stopPoints;
    }

    public List<TripPoint> getBikeStationPoints() {
        return bikeStationPoints;
    }

    public List<TripPoint> getPoiPoints() {
        return poiPoints;
    }

    public List<TripPoint> getParkingPoints() {
        return parkingPoints;
    }
}
