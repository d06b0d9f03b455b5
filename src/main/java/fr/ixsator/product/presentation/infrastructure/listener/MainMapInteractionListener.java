/*
 * Translates map events from the wrapper library into MainMapInteractionCallback calls while
 * keeping the map's selection state: one marker entity flagged through setSelected, and one
 * highlighted structuring line held by the line adapter. Marker and polyline taps look up their
 * entities in adapters injected through setters, and until an adapter is set, the taps that need
 * it do nothing. A map tap clears the marker selection and a long press clears both kinds of
 * selection before reporting the position. A tap on a marker or on a line clears the other kind of
 * highlight first.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;

import fr.ixsator.mapwrapperlib.model.MapItemModelType;
import fr.ixsator.mapwrapperlib.model.MapShapeModelType;
import fr.ixsator.mapwrapperlib.model.Position;
import fr.ixsator.mapwrapperlib.model.PositionBounds;
import fr.ixsator.mapwrapperlib.view.MapItemView;
import fr.ixsator.mapwrapperlib.view.MapShapeView;
import fr.ixsator.mapwrapperlib.view.google.MarkerItemView;
import fr.ixsator.mapwrapperlib.view.google.PolylineShapeView;
import fr.ixsator.product.domain.type.PointType;
import fr.ixsator.product.presentation.infrastructure.map.DynamicMarkerType;
import fr.ixsator.product.presentation.model.entity.BikeStationMapMarkerEntity;
import fr.ixsator.product.presentation.model.entity.MapMarkerEntity;
import fr.ixsator.product.presentation.model.entity.PlaceMapMarkerEntity;
import fr.ixsator.product.presentation.model.entity.StopMapMarkerEntity;
import fr.ixsator.product.presentation.model.entity.StructuringLineEntity;
import fr.ixsator.product.presentation.view.adapter.MainMapDynamicMarkerAdapter;
import fr.ixsator.product.presentation.view.adapter.MainMapMarkerListAdapter;
import fr.ixsator.product.presentation.view.adapter.StructuringLineMapAdapter;
import fr.ixsator.product.presentation.view.adapter.type.AroundMeType;
import fr.ixsator.product.presentation.view.callback.MainMapInteractionCallback;

public class MainMapInteractionListener implements MapInteractionListener {

    private final MainMapInteractionCallback callback;
    private MainMapMarkerListAdapter markerListAdapter;
    private StructuringLineMapAdapter structuringLineAdapter;
    private MainMapDynamicMarkerAdapter dynamicMarkerAdapter;
    /**
     * Marker entity last passed to selectMarker as non-null.
     */
    private MapMarkerEntity selectedMarker;

    public MainMapInteractionListener(MainMapInteractionCallback callback) {
        this.callback = callback;
    }

    /**
     * Only resets the flag on the entity; selectedMarker keeps its reference, so getSelectedMarker
     * still returns the unflagged entity afterwards.
     */
    public void clearSelection() {
        if (selectedMarker != null) {
            selectedMarker.setSelected(false);
        }
    }

    @Override
    public void onCameraIdle(float zoomLevel, PositionBounds bounds) {
        callback.onMapBoundsChanged(zoomLevel, bounds);
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        // Every camera move start is reported as a zoom request, whatever its reason code.
        callback.onMapZoomRequested();
    }

    @Override
    public void onMapClick(Position position) {
        clearSelection();
        callback.onMapPositionTapped(position);
    }

    @Override
    public void onInfoWindowClick(MapItemView item) {
        // Stop markers report their id through onMapZoomChanged, and bike-station and place
        // markers report theirs through onMapPointSelected as a POI. Other entity types and
        // unknown ids are ignored. Integer.valueOf throws NumberFormatException when the marker id
        // is not a decimal integer.
        if (markerListAdapter != null) {
            MapMarkerEntity markerEntity = markerListAdapter.getEntityById(item.getId());
            if (markerEntity instanceof StopMapMarkerEntity) {
                StopMapMarkerEntity stopMapMarkerEntity = (StopMapMarkerEntity) markerEntity;
                callback.onMapZoomChanged(Integer.valueOf(stopMapMarkerEntity.getMapMarkerId()));
            } else if (markerEntity instanceof BikeStationMapMarkerEntity || markerEntity instanceof PlaceMapMarkerEntity) {
                callback.onMapPointSelected(Integer.valueOf(markerEntity.getMapMarkerId()), PointType.POI);
            }
        }
    }

    @Override
    public void onMapShapeClick(MapShapeView shape, MapShapeModelType shapeType) {
        // Only polylines are handled, and only once a line adapter is set.
        if (shapeType.equals(MapShapeModelType.POLYLINE) && structuringLineAdapter != null) {
            clearSelection();
            // The cast expects every POLYLINE shape to be a PolylineShapeView.
            Polyline polyline = ((PolylineShapeView) shape).getPolyline();
            // The line is identified by its first point; for example, a polyline starting at
            // (48.85, 2.35) resolves to whatever entity the adapter finds for that coordinate. An
            // empty point list makes get(0) throw IndexOutOfBoundsException.
            LatLng position = polyline.getPoints().get(0);
            StructuringLineEntity lineEntity = structuringLineAdapter.findEntity(position);
            // The highlight is cleared even when no entity matches, and only a match is reported
            // to the callback.
            selectStructuringLine(lineEntity);
            if (lineEntity != null) {
                callback.onStructuringLineSelected(lineEntity);
            }
        }
    }

    /**
     * Passing null clears the flag on the current marker without replacing it, so selectedMarker
     * keeps the old entity.
     */
    public void selectMarker(MapMarkerEntity markerEntity) {
        clearSelection();
        if (markerEntity != null) {
            selectedMarker = markerEntity;
            selectedMarker.setSelected(true);
        }
    }

    /**
     * Highlights by line id, and null only clears the current highlight. A non-null line needs the
     * line adapter to be set.
     */
    public void selectStructuringLine(StructuringLineEntity structuringLine) {
        clearLineHighlight();
        if (structuringLine != null) {
            structuringLineAdapter.setHighlightedLineId(structuringLine.getLine().getId());
        }
    }

    public void setDynamicMarkerAdapter(MainMapDynamicMarkerAdapter adapter) {
        dynamicMarkerAdapter = adapter;
    }

    public void setMarkerListAdapter(MainMapMarkerListAdapter adapter) {
        markerListAdapter = adapter;
    }

    public void setStructuringLineAdapter(StructuringLineMapAdapter adapter) {
        structuringLineAdapter = adapter;
    }

    @Override
    public boolean onMapItemClick(MapItemView item, MapItemModelType itemType) {
        if (itemType.equals(MapItemModelType.MARKER)) {
            MarkerItemView markerItemView = (MarkerItemView) item;
            if (markerListAdapter != null) {
                this.clearLineHighlight();
                MapMarkerEntity markerEntity = markerListAdapter.getEntityById(item.getId());
                selectMarker(markerEntity);
                String markerId = markerEntity != null ? markerEntity.getMapMarkerId() : null;
                if (markerEntity != null && markerEntity.getType() != null && markerEntity.getType() == AroundMeType.TRAFFIC_DISRUPTION) {
                    callback.onMarkerSelected(markerEntity);
                } else if (markerId != null) {
                    callback.onMapSearchQuery(markerId);
                } else if (DynamicMarkerType.PIN_ADDRESS.getValue().equals(markerItemView.getMarker().getTitle())) {
                    callback.onMapDrawerOpened();
                } else if (DynamicMarkerType.LINE_INFO_WINDOW.getValue().equals(markerItemView.getMarker().getTitle())) {
                    // Line info windows are resolved through the dynamic marker adapter, which
                    // must be set for this branch.
                    StructuringLineEntity lineEntity = dynamicMarkerAdapter.findEntityByMarkerId(item.getId());
                    selectStructuringLine(lineEntity);
                    if (lineEntity != null) {
                        callback.onStructuringLineSelected(lineEntity);
                    }
                }
            }
        }
        return true;
    }

    public void clearLineHighlight() {
        // Does nothing until the line adapter is set; clearing sets its highlighted id to -1.
        if (structuringLineAdapter != null) {
            structuringLineAdapter.setHighlightedLineId(-1);
        }
    }

    @Override
    public void onMapLongClick(Position position) {
        clearSelection();
        clearLineHighlight();
        callback.onMapPositionLongPressed(position);
    }

    public MapMarkerEntity getSelectedMarker() {
        return selectedMarker;
    }
}
