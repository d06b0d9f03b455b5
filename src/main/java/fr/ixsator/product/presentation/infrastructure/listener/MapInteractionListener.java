/*
 * Groups the seven map-library listener interfaces into one type, so a single object can receive
 * camera, click, long-click, info-window, item and shape events. EMPTY is a shared implementation
 * that ignores every event and can be registered where no real handling is wanted.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import fr.ixsator.mapwrapperlib.model.MapItemModelType;
import fr.ixsator.mapwrapperlib.model.MapShapeModelType;
import fr.ixsator.mapwrapperlib.model.Position;
import fr.ixsator.mapwrapperlib.model.PositionBounds;
import fr.ixsator.mapwrapperlib.view.MapItemView;
import fr.ixsator.mapwrapperlib.view.MapShapeView;
import fr.ixsator.mapwrapperlib.view.listener.OnCameraIdleListener;
import fr.ixsator.mapwrapperlib.view.listener.OnCameraMoveStartedListener;
import fr.ixsator.mapwrapperlib.view.listener.OnInfoWindowClickListener;
import fr.ixsator.mapwrapperlib.view.listener.OnMapClickListener;
import fr.ixsator.mapwrapperlib.view.listener.OnMapItemClickListener;
import fr.ixsator.mapwrapperlib.view.listener.OnMapLongClickListener;
import fr.ixsator.mapwrapperlib.view.listener.OnMapShapeClickListener;

public interface MapInteractionListener extends OnCameraIdleListener, OnCameraMoveStartedListener, OnInfoWindowClickListener, OnMapClickListener, OnMapItemClickListener, OnMapLongClickListener, OnMapShapeClickListener {

    /**
     * Every method does nothing, and onMapItemClick returns false where MainMapInteractionListener
     * always returns true.
     */
    MapInteractionListener EMPTY = new MapInteractionListener() {
        @Override
        public boolean onMapItemClick(final MapItemView item, MapItemModelType itemType) {
            return false;
        }

        @Override
        public void onCameraIdle(final float zoomLevel, final PositionBounds bounds) {

        }

        @Override
        public void onCameraMoveStarted(final int reason) {

        }

        @Override
        public void onInfoWindowClick(final MapItemView item) {

        }

        @Override
        public void onMapClick(final Position position) {

        }

        @Override
        public void onMapLongClick(final Position position) {

        }

        @Override
        public void onMapShapeClick(MapShapeView shape, MapShapeModelType shapeType) {
        }
    };
}
