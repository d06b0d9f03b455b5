/*
 * Read-only view of a trip point: its category icon, locality, name, int id and domain TripPoint.
 */
package fr.ixsator.product.presentation.model.entity;

import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.presentation.view.controller.CategoryIcon;

public interface TripPointEntity {
    CategoryIcon getCategoryIcon();
    String getLocalityName();
    String getName();
    int getId();
    TripPoint getTripPoint();
}
