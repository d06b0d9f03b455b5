/*
 * Holds a list of planned trips; the no-argument constructor starts with an empty list, while the
 * other keeps the given list itself, so later changes to that list show through
 * getPlannedTripEntities.
 */
package fr.ixsator.product.presentation.model;

import fr.ixsator.product.presentation.model.entity.PlannedTripEntity;

import java.util.ArrayList;
import java.util.List;

public class MyTripsViewModel implements ViewModel {

    private final List<PlannedTripEntity> plannedTripEntities;

    public MyTripsViewModel() {
        this.plannedTripEntities = new ArrayList<>();
    }

    public MyTripsViewModel(final List<PlannedTripEntity> plannedTripEntities) {
        this.plannedTripEntities = plannedTripEntities;
    }

    public List<PlannedTripEntity> getPlannedTripEntities() {
        return plannedTripEntities;
    }

}
