/*
 * Contract for the source a FavoriteWidget reads trip points from: get the current points, attach
 * the widget and reset the points.
 */
package fr.ixsator.product.presentation.infrastructure.tool;

import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.presentation.view.appwidgets.FavoriteWidget;

import java.util.List;

public interface MyStopsWidgetController {
    List<TripPoint> getTripPoints();

    void setWidget(FavoriteWidget widget);

    void clear();
}
