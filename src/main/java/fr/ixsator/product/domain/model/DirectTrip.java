/*
 * Holds one direct vehicle journey as fixed values. The constructor stores all fifteen arguments,
 * and each getter returns one field unchanged, with no checks or conversions. The scheduled
 * departure and arrival sit beside the expected ones. Two getters, getDate and getDepartureDate,
 * return the same scheduled departure.
 */
package fr.ixsator.product.domain.model;

import fr.ixsator.product.domain.type.TransportModeType;

import java.util.Date;

/**
 * One vehicle journey going straight from an origin to a destination. The expected departure and
 * arrival are null when the server sends no real-time times.
 */
public class DirectTrip {

    /**
     * The vehicle journey's id, returned by getId. It is a different value from lineId and
     * operatorId.
     */
    private final int vehicleJourneyId;
    private final Date departureTime;
    private final Date arrivalTime;
    private final String lineName;
    private final String lineNumber;
    private final String lineColor;
    private final int lineId;
    private final int operatorId;
    private final String operatorName;
    /**
     * Returned by getDurationMinutes. The constructor keeps the value as passed, so it is in
     * minutes only if the caller passed minutes.
     */
    private final int duration;
    private final TransportModeType transportMode;
    private final boolean disruption;
    /**
     * getRealDeparture returns this value and getDepartureDate returns the scheduled one. A null
     * here says nothing about departureTime, which the constructor does not check either.
     */
    private final Date expectedDepartureTime;
    private final Date expectedArrivalTime;
    private final String vehicleJourneyActivity;

    public DirectTrip(int vehicleJourneyId, Date departureTime, Date arrivalTime, String lineName, String lineNumber,
                      String lineColor, int lineId, int operatorId, String operatorName, int duration,
                      TransportModeType transportMode, boolean disruption, Date expectedDepartureTime,
                      Date expectedArrivalTime, String vehicleJourneyActivity) {
        // Stores every reference as given. The Date objects are not copied, so changing a Date
        // after passing it in changes this trip, and null arguments stay null.
        this.vehicleJourneyId = vehicleJourneyId;
        this.departureTime = departureTime;
        this.arrivalTime = arrivalTime;
        this.lineName = lineName;
        this.lineNumber = lineNumber;
        this.lineColor = lineColor;
        this.lineId = lineId;
        this.operatorId = operatorId;
        this.operatorName = operatorName;
        this.duration = duration;
        this.transportMode = transportMode;
        this.disruption = disruption;
        this.expectedDepartureTime = expectedDepartureTime;
        this.expectedArrivalTime = expectedArrivalTime;
        this.vehicleJourneyActivity = vehicleJourneyActivity;
    }

    public int getId() {
        return vehicleJourneyId;
    }

    /**
     * The scheduled departure, the same as getDepartureDate().
     */
    public Date getDate() {
        return departureTime;
    }

    public Date getDepartureDate() {
        return departureTime;
    }

    public Date getArrival() {
        return arrivalTime;
    }

    public Date getRealDeparture() {
        return expectedDepartureTime;
    }

    public Date getRealArrival() {
        return expectedArrivalTime;
    }

    public String getLineNumber() {
        return lineNumber;
    }

    public String getLineColor() {
        return lineColor;
    }

    public int getLineId() {
        return lineId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getLineName() {
        return lineName;
    }

    public int getDurationMinutes() {
        return duration;
    }

    public TransportModeType getTransportMode() {
        return transportMode;
    }

    public boolean hasDisruption() {
        return disruption;
    }

    public String getVehicleJourneyActivity() {
        return vehicleJourneyActivity;
    }
}
