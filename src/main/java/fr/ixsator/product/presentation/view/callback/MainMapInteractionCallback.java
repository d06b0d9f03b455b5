/*
 * Listener through which a main map view reports user gestures and camera changes: drawer opening,
 * recenter and zoom requests, bounds and zoom updates, taps and long presses on positions, text
 * searches, clicks, view changes, and selection of points, markers or structuring lines.
 */
package fr.ixsator.product.presentation.view.callback;

import fr.ixsator.mapwrapperlib.model.Position;
import fr.ixsator.mapwrapperlib.model.PositionBounds;
import fr.ixsator.product.domain.type.PointType;
import fr.ixsator.product.presentation.model.entity.MapMarkerEntity;
import fr.ixsator.product.presentation.model.entity.StructuringLineEntity;

public interface MainMapInteractionCallback {

    void onMapDrawerOpened();

    void onMapRecenterRequested();

    void onMapZoomRequested();

    /**
     * Bounds come with a float zoom level, while onMapZoomChanged reports an int.
     */
    void onMapBoundsChanged(float zoomLevel, PositionBounds bounds);

    void onMapPointSelected(int id, PointType pointType);

    void onMapSearchQuery(String query);

    void onMapPositionTapped(Position position);

    void onMapPositionLongPressed(Position position);

    void onMapZoomChanged(int zoomLevel);

    void onMapClicked();

    void onMapViewChanged();

    void onMarkerSelected(MapMarkerEntity markerEntity);

    void onStructuringLineSelected(StructuringLineEntity structuringLineEntity);
}
