/*
 * A list and map item for a nearby stop served by one line: it bundles the stop identity,
 * locality, distance, category icon, transport mode and trip point with the line's ID, number and
 * colour and its per-direction hours. Items sort by distance through compareTo. Equality and
 * hashing are based on stop and line identity. Only the clicked flag can change after
 * construction; it is toggled through setClicked for map interaction and takes no part in
 * equality.
 */
package fr.ixsator.product.presentation.model;

import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.presentation.model.entity.AroundMeEntityMapInteraction;
import fr.ixsator.product.presentation.model.entity.LineDirectionHourEntity;
import fr.ixsator.product.presentation.model.entity.TripPointEntity;
import fr.ixsator.product.presentation.view.adapter.type.AroundMeType;
import fr.ixsator.product.presentation.view.controller.CategoryIcon;

import java.util.List;
import java.util.Objects;

public class StopLineHourAroundItemViewModel implements AroundMeItemViewModel, AroundMeEntityMapInteraction, TripPointEntity {

    /**
     * Kept as a string: getMapMarkerId returns it unchanged, while getId parses it as an integer.
     */
    private final String id;
    private final String name;
    private final String localityName;
    private final CategoryIcon categoryIcon;
    private final List<LineDirectionHourEntity> lineDirectionHourEntities;
    private final int distance;
    private final TransportModeType transportModeType;
    private final TripPoint tripPoint;
    private final String lineId;
    private final String lineNumber;
    private final String lineColor;

    /**
     * Mutable UI state, starts false and is left out of equals and hashCode so toggling it does
     * not change an item's identity in sets or maps.
     */
    private boolean isClicked;

    public StopLineHourAroundItemViewModel(List<LineDirectionHourEntity> lineDirectionHourEntities, String id, String name, String localityName,
                                           String lineId, String lineNumber, String lineColor, int distance, CategoryIcon categoryIcon,
                                           TransportModeType transportModeType, TripPoint tripPoint) {
        this.lineDirectionHourEntities = lineDirectionHourEntities;
        this.id = id;
        this.name = name;
        this.localityName = localityName;
        this.lineId = lineId;
        this.lineNumber = lineNumber;
        this.lineColor = lineColor;
        this.distance = distance;
        this.categoryIcon = categoryIcon;
        this.transportModeType = transportModeType;
        this.tripPoint = tripPoint;
        isClicked = false;
    }

    /**
     * Ascending by distance: a negative result puts this item first. Example: 120 compared with
     * 300 gives -180, so the nearer stop sorts ahead.
     */
    @Override
    public int compareTo(AroundMeItemViewModel viewModel) {
        return distance - viewModel.getDistance();
    }

    /**
     * Two items match when the stop ID, name, locality, line ID and line number are all equal.
     * Distance, colour, hours and the clicked flag are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StopLineHourAroundItemViewModel that = (StopLineHourAroundItemViewModel) o;
        // Goes through getId, which parses the string ID, so comparing items also parses both IDs.
        return Objects.equals(getId(), that.getId()) &&
                Objects.equals(getName(), that.getName()) &&
                Objects.equals(getLocalityName(), that.getLocalityName()) &&
                Objects.equals(getLineId(), that.getLineId()) &&
                Objects.equals(getLineNumber(), that.getLineNumber());
    }

    @Override
    public AroundMeType getAroundMeType() {
        return AroundMeType.STOP_LINE_HOURS;
    }

    @Override
    public CategoryIcon getCategoryIcon() {
        return categoryIcon;
    }

    @Override
    public int getDistance() {
        return distance;
    }

    /**
     * Integer.valueOf throws NumberFormatException when id is not a decimal integer, and this also
     * happens inside equals and hashCode.
     */
    @Override
    public int getId() {
        return Integer.valueOf(id);
    }

    public String getLineColor() {
        return lineColor;
    }

    public List<LineDirectionHourEntity> getLineDirectionHourEntities() {
        return lineDirectionHourEntities;
    }

    public String getLineId() {
        return lineId;
    }

    public String getLineNumber() {
        return lineNumber;
    }

    @Override
    public String getLocalityName() {
        return localityName;
    }

    /**
     * Returns the raw string ID with no parsing, so markers can be keyed without the integer
     * conversion.
     */
    @Override
    public String getMapMarkerId() {
        return this.id;
    }

    @Override
    public String getName() {
        return name;
    }

    public TransportModeType getTransportModeType() {
        return transportModeType;
    }

    @Override
    public TripPoint getTripPoint() {
        return tripPoint;
    }

    /**
     * Uses the same five values as equals, so equal items always produce equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getId(), getName(), getLocalityName(), getLineId(), getLineNumber());
    }

    @Override
    public boolean isClicked() {
        return isClicked;
    }

    @Override
    public void setClicked(boolean isClicked) {
        this.isClicked = isClicked;
    }
}
