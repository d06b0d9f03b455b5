/*
 * Wraps the list of upcoming stop hours for a trip point as a ViewModel. NO_OP is one shared
 * instance that the private constructor builds around an empty list, so it stands for "no hours"
 * instead of null.
 */
package fr.ixsator.product.presentation.model;

import java.util.ArrayList;
import java.util.List;

public class TripPointNextStopHoursEntity implements ViewModel {
    private final List<StopHourViewModel> stopHours;
    public static final TripPointNextStopHoursEntity NO_OP = new TripPointNextStopHoursEntity();

    public TripPointNextStopHoursEntity(List<StopHourViewModel> stopHours) {
        this.stopHours = stopHours;
    }

    private TripPointNextStopHoursEntity() {
        this.stopHours = new ArrayList<>();
    }

    public List<StopHourViewModel> getStopHours() {
        return stopHours;
    }
}
