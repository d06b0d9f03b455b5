/*
 * Holds a planned trip: a local UUID, a server trip id, a trip type, and a summary time with its
 * unit. It also holds departure and arrival as both dates and formatted strings, stop and city
 * names for departure, arrival and a stop-over, the matching trip point view models, and real-time
 * flags. Everything is set once in the constructor and read through getters. equals and hashCode
 * compare only the identifying text and date fields. As a result, two entries that differ only in
 * server id, trip points or flags count as the same.
 */
package fr.ixsator.product.presentation.model.entity;

import fr.ixsator.product.domain.model.ServerTripId;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.view.adapter.type.PlannedTripType;

import java.util.Date;
import java.util.Objects;
import java.util.UUID;

public class PlannedTripEntity {

    /**
     * Local identifier, separate from serverId. It takes part in equality, while serverId does
     * not.
     */
    private final UUID id;
    private final PlannedTripType plannedTripType;
    private final ServerTripId serverId;
    /**
     * Held as the given text; nothing here parses or formats it.
     */
    private final String time;
    private final String timeUnit;

    /**
     * Each end of the trip is kept twice, as a Date and as a string. Nothing in this class checks
     * that the two agree.
     */
    private final Date departureDateTime;
    private final String departureTime;
    private final Date arrivalDateTime;
    private final String arrivalTime;

    private final String departureStopName;
    private final String departureCityName;
    private final String arrivalStopName;
    private final String arrivalCityName;
    private final String stopOverStopName;
    private final String stopOverCityName;

    private final boolean isDepartureRealTime;
    private final boolean isArrivalRealTime;
    /**
     * Set by the caller; nothing here derives it from the stop-over names or the stop-over trip
     * point.
     */
    private final boolean hasAValidStopOver;

    /**
     * Trip point view models are stored by reference and play no part in equals or hashCode.
     */
    private final TripPointViewModel departureTripPointViewModel;
    private final TripPointViewModel arrivalTripPointViewModel;
    private final TripPointViewModel stopOverTripPointViewModel;

    /**
     * The argument order differs from the field order. serverId comes before plannedTripType, and
     * the three trip point view models come before the three boolean flags, with hasAValidStopOver
     * ahead of the real-time flags. Many neighbouring arguments share a type (strings, dates,
     * booleans), so swapping two of them still compiles.
     */
    public PlannedTripEntity(final UUID id, final ServerTripId serverId,
                             final PlannedTripType plannedTripType,
                             final String time,
                             final String timeUnit,
                             final Date departureDateTime,
                             final String departureTime,
                             final Date arrivalDateTime, final String arrivalTime,
                             final String departureStopName, final String departureCityName,
                             final String arrivalStopName, final String arrivalCityName,
                             final String stopOverStopName, final String stopOverCityName,
                             final TripPointViewModel departureTripPointViewModel,
                             final TripPointViewModel arrivalTripPointViewModel,
                             final TripPointViewModel stopOverTripPointViewModel,
                             final boolean hasAValidStopOver,
                             final boolean isDepartureRealTime,
                             final boolean isArrivalRealTime) {
        this.id = id;
        this.serverId = serverId;
        this.plannedTripType = plannedTripType;
        this.time = time;
        this.timeUnit = timeUnit;
        this.departureDateTime = departureDateTime;
        this.departureTime = departureTime;
        this.arrivalDateTime = arrivalDateTime;
        this.arrivalTime = arrivalTime;
        this.departureStopName = departureStopName;
        this.departureCityName = departureCityName;
        this.arrivalStopName = arrivalStopName;
        this.arrivalCityName = arrivalCityName;
        this.stopOverStopName = stopOverStopName;
        this.stopOverCityName = stopOverCityName;
        this.departureTripPointViewModel = departureTripPointViewModel;
        this.arrivalTripPointViewModel = arrivalTripPointViewModel;
        this.stopOverTripPointViewModel = stopOverTripPointViewModel;
        this.hasAValidStopOver = hasAValidStopOver;
        this.isDepartureRealTime = isDepartureRealTime;
        this.isArrivalRealTime = isArrivalRealTime;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PlannedTripEntity that = (PlannedTripEntity) o;

        // Fourteen fields are compared null-safely through Objects.equals, with the trip type
        // compared by ==. serverId, the three trip point view models and the three boolean flags
        // are ignored. So two entries with the same UUID and texts but different real-time flags
        // are equal.
        return Objects.equals(getId(), that.getId()) &&
                getPlannedTripType() == that.getPlannedTripType() &&
                Objects.equals(getTime(), that.getTime()) &&
                Objects.equals(getTimeUnit(), that.getTimeUnit()) &&
                Objects.equals(getDepartureDateTime(), that.getDepartureDateTime()) &&
                Objects.equals(getDepartureTime(), that.getDepartureTime()) &&
                Objects.equals(getArrivalDateTime(), that.getArrivalDateTime()) &&
                Objects.equals(getArrivalTime(), that.getArrivalTime()) &&
                Objects.equals(getDepartureStopName(), that.getDepartureStopName()) &&
                Objects.equals(getDepartureCityName(), that.getDepartureCityName()) &&
                Objects.equals(getArrivalStopName(), that.getArrivalStopName()) &&
                Objects.equals(getArrivalCityName(), that.getArrivalCityName()) &&
                Objects.equals(getStopOverStopName(), that.getStopOverStopName()) &&
                Objects.equals(getStopOverCityName(), that.getStopOverCityName());
    }

    public String getArrivalCityName() {
        return arrivalCityName;
    }

    public Date getArrivalDateTime() {
        return arrivalDateTime;
    }

    public String getArrivalStopName() {
        return arrivalStopName;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public TripPointViewModel getArrivalTripPointViewModel() {
        return arrivalTripPointViewModel;
    }

    public String getDepartureCityName() {
        return departureCityName;
    }

    public Date getDepartureDateTime() {
        return departureDateTime;
    }

    public String getDepartureStopName() {
        return departureStopName;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public TripPointViewModel getDepartureTripPointViewModel() {
        return departureTripPointViewModel;
    }

    public UUID getId() {
        return id;
    }

    public PlannedTripType getPlannedTripType() {
        return plannedTripType;
    }

    public ServerTripId getServerId() {
        return serverId;
    }

    public String getStopOverCityName() {
        return stopOverCityName;
    }

    public String getStopOverStopName() {
        return stopOverStopName;
    }

    public TripPointViewModel getStopOverTripPointViewModel() {
        return stopOverTripPointViewModel;
    }

    public String getTime() {
        return time;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fourteen fields used by equals, so equal entries always share a hash.
        // Changing the field set in one of the two methods needs the same change in the other.
        return Objects.hash(getId(), getPlannedTripType(), getTime(), getTimeUnit(), getDepartureDateTime(),
                getDepartureTime(), getArrivalDateTime(), getArrivalTime(), getDepartureStopName(),
                getDepartureCityName(), getArrivalStopName(), getArrivalCityName(), getStopOverStopName(),
                getStopOverCityName());
    }

    public boolean isArrivalRealTime() {
        return isArrivalRealTime;
    }

    public boolean isDepartureRealTime() {
        return isDepartureRealTime;
    }

    public boolean isHasAValidStopOver() {
        return hasAValidStopOver;
    }
}
