/*
 * Singleton link between trip-point results and the favorite widget. onTripPointsReady stores the
 * latest list and asks the attached widget to refresh, and getTripPoints hands that list back.
 * clear resets the list to empty without refreshing the widget.
 */
package fr.ixsator.product.presentation.infrastructure.tool;

import fr.ixsator.product.domain.callback.WidgetCallback;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.presentation.view.appwidgets.FavoriteWidget;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MyStopsWidgetControllerImpl implements WidgetCallback, MyStopsWidgetController {

    //region ATTRIBUTES
    private List<TripPoint> tripPoints = Collections.emptyList();
    private FavoriteWidget widget;
    //endregion

    //region CONSTRUCTOR
    @Inject
    public MyStopsWidgetControllerImpl() {
    }
    //endregion

    //region OVERRIDE METHODS
    @Override
    public List<TripPoint> getTripPoints() {
        return tripPoints;
    }
    //endregion

    //region PUBLIC METHODS
    @Override
    public void setWidget(FavoriteWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onTripPointsReady(List<TripPoint> tripPoints) {
        this.tripPoints = tripPoints;
        updateWidget();
    }

    @Override
    public void clear() {
        tripPoints = Collections.emptyList();
    }

    public void updateWidget() {
        // With no widget attached, the new points are only stored until read through
        // getTripPoints.
        if(widget != null) {
            widget.refreshWidget();
        }
    }
    //endregion
}
