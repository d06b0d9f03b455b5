/*
 * Immutable passing-time entry: a Date, a display label, a real-time flag and a restriction type.
 * The Date is stored and returned as the same mutable object, so changing it through any holder
 * changes what every reader sees.
 */
package fr.ixsator.product.domain.model;

import fr.ixsator.product.domain.type.RestrictionType;

import java.util.Date;

public class NextPassingTimeHours {

    private final String label;
    private final boolean realTime;
    private final Date time;
    private final RestrictionType restriction;

    public NextPassingTimeHours(Date time, String label, boolean realTime, RestrictionType restriction) {

        this.label = label;
        this.realTime = realTime;
        this.time = time;
        this.restriction = restriction;

    }

    public String getLabel() {
        return label;
    }

    public boolean isRealTime() {
        return realTime;
    }

    public Date getTime() {
        return time;
    }

    public RestrictionType getRestriction() {
        return restriction;
    }


}
