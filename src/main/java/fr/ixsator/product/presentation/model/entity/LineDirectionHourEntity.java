/*
 * Groups the upcoming passing times for one line direction and can tie them to a physical stop id.
 * Both constructors store the given list as passed, without copying it, and every field is final
 * with a plain getter.
 */
package fr.ixsator.product.presentation.model.entity;

import fr.ixsator.product.domain.type.LineDirectionType;

import java.util.List;

public class LineDirectionHourEntity {

    /**
     * The two-argument constructor uses this value for physicalStopId, so getPhysicalStopId
     * returns an empty string there rather than null.
     */
    private static final String EMPTY = "";

    private final LineDirectionType lineDirection;
    private final List<NextPassingTimeEntity> nextPassingTimeHoursList;
    private final String physicalStopId;

    public LineDirectionHourEntity(final LineDirectionType lineDirection, final List<NextPassingTimeEntity> nextPassingTimeHoursList) {
        this.lineDirection = lineDirection;
        this.nextPassingTimeHoursList = nextPassingTimeHoursList;
        this.physicalStopId = EMPTY;
    }

    public LineDirectionHourEntity(final LineDirectionType lineDirection, final List<NextPassingTimeEntity> nextPassingTimeHoursList,
                                   final String physicalStopId) {
        this.lineDirection = lineDirection;
        this.nextPassingTimeHoursList = nextPassingTimeHoursList;
        this.physicalStopId = physicalStopId;
    }

    public LineDirectionType getLineDirection() {
        return lineDirection;
    }

    public List<NextPassingTimeEntity> getNextPassingTimeHoursList() {
        return nextPassingTimeHoursList;
    }

    public String getPhysicalStopId() {
        return physicalStopId;
    }
}
