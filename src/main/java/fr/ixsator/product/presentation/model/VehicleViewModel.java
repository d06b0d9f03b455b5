/*
 * Wraps one vehicle's journey, line, direction, position and bearing as a map item for the map
 * wrapper library. The journeyId serves as both the map item id and the title, and it alone
 * decides equality and the hash.
 */
package fr.ixsator.product.presentation.model;

import com.google.common.base.Objects;

import fr.ixsator.mapwrapperlib.model.MapItemModel;
import fr.ixsator.mapwrapperlib.model.MapItemModelType;
import fr.ixsator.mapwrapperlib.model.Position;

public class VehicleViewModel implements MapItemModel {
    private final String journeyId;
    private final int lineId;
    private final int direction;
    private final Position position;
    private final float bearing;

    public VehicleViewModel(String journeyId,
                            int lineId,
                            int direction,
                            Position position,
                            float bearing) {
        this.journeyId = journeyId;
        this.lineId = lineId;
        this.direction = direction;
        this.position = position;
        this.bearing = bearing;
    }

    @Override
    public String getId() {
        return journeyId;
    }

    @Override
    public Position getPosition() {
        return position;
    }

    @Override
    public MapItemModelType getType() {
        // Every vehicle reports the same map item type, regardless of its line or direction.
        return MapItemModelType.BUNDLE;
    }

    @Override
    public float getSpeed() {
        // Speed is not tracked for vehicles, so this always reports 0 whatever the vehicle is
        // doing.
        return 0;
    }

    @Override
    public float getBearing() {
        return bearing;
    }

    public String getTitle() {
        return getId();
    }

    public int getLineId() {
        return lineId;
    }

    public int getDirection() {
        return direction;
    }

    public String getJourneyId() {
        return journeyId;
    }

    /**
     * Two vehicles are equal when their journeyIds match, even if their positions or bearings
     * differ. This matches hashCode, which also uses only journeyId.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        VehicleViewModel that = (VehicleViewModel) o;
        return journeyId.equals(that.journeyId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(journeyId);
    }
}
