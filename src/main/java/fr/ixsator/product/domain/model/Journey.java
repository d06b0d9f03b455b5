package fr.ixsator.product.domain.model;

import fr.ixsator.product.domain.type.LineDirectionType;

import java.util.List;

/**
 * One vehicle journey of a line with its stop hours. The stop hours are null when the journey has
 * no passing times. getName() is the journey name, which the journey mapper shows as the variant.
 */
public class Journey {

    private final long id;
    private final LineDirection lineDirection;
    private final List<JourneyStopHour> stopHours;
    private final String name;
    private final int indexInDay;
    private final int journeysInDay;
    private final String destination;
    private final int journeyId;
    private final boolean wheelChairAccess;
    private final boolean bikeAccess;

    public Journey(long id, LineDirection lineDirection, List<JourneyStopHour> stopHours, String name, int indexInDay,
                   int journeysInDay, String destination, int journeyId, boolean wheelChairAccess, boolean bikeAccess) {
        this.id = id;
        this.lineDirection = lineDirection;
        this.stopHours = stopHours;
        this.name = name;
        this.indexInDay = indexInDay;
        this.journeysInDay = journeysInDay;
        this.destination = destination;
        this.journeyId = journeyId;
        this.wheelChairAccess = wheelChairAccess;
        this.bikeAccess = bikeAccess;
    }

    public long getId() {
        return id;
    }

    /**
     * Null when the journey has no direction.
     */
    public LineDirectionType getDirectionType() {
        return lineDirection == null ? null : LineDirectionType.fromValue(lineDirection.getOrder());
    }

    public List<JourneyStopHour> getStopHours() {
        return stopHours;
    }

    public String getName() {
        return name;
    }

    public String getDestination() {
        return destination;
    }

    public int getJourneyIndex() {
        return indexInDay;
    }

    public int getJourneysInDay() {
        return journeysInDay;
    }

    public int getJourneyId() {
        return journeyId;
    }

    public boolean hasWheelChairAccess() {
        return wheelChairAccess;
    }

    public boolean hasBikeAccess() {
        return bikeAccess;
    }
}
