/*
 * Represents one row of a trip point search list, either a section header or an entry carrying a
 * trip point, told apart by its item type.
 */
package fr.ixsator.product.presentation.model;

import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.presentation.model.type.TripPointSearchItemType;

public class TripPointSearchItemViewModel extends SearchItemViewModel {
    private final TripPoint tripPoint;
    private final TripPointSearchItemType tripPointSearchItemType;
    private final TripPointSearchItemType section;

    /**
     * Used for rows that have no trip point, such as section headers; section and tripPoint both
     * stay null.
     */
    public TripPointSearchItemViewModel(TripPointSearchItemType tripPointSearchItemType) {
        this.tripPointSearchItemType = tripPointSearchItemType;
        section = null;
        tripPoint = null;
    }

    public TripPointSearchItemViewModel(TripPointSearchItemType tripPointSearchItemType,
                                        TripPointSearchItemType section,
                                        TripPoint tripPoint) {
        this.tripPointSearchItemType = tripPointSearchItemType;
        this.section = section;
        this.tripPoint = tripPoint;
    }

    public TripPointSearchItemType getSection() {
        return section;
    }

    /**
     * Throws IllegalAccessError when the item type is a section, so callers should check isSection
     * first. Items built with the one-argument constructor that are not sections still return null
     * here.
     */
    public TripPoint getTripPoint() {
        if (tripPointSearchItemType.isSection()) {
            throw new IllegalAccessError("Section can't have a stop/place");
        }
        return tripPoint;
    }

    public TripPointSearchItemType getTripPointSearchItemType() {
        return tripPointSearchItemType;
    }
}
