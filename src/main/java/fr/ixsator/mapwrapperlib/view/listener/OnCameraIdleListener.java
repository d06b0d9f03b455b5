/*
 * Receives the zoom level and visible map bounds when the camera goes idle; NO_OP is an empty
 * implementation that ignores both.
 */
package fr.ixsator.mapwrapperlib.view.listener;

import fr.ixsator.mapwrapperlib.model.PositionBounds;

public interface OnCameraIdleListener {

    OnCameraIdleListener NO_OP = new OnCameraIdleListener() {
        @Override
        public void onCameraIdle(float currentZoom, PositionBounds visibleMapAreaBounds) {

        }
    };

    void onCameraIdle(float currentZoom, PositionBounds visibleMapAreaBounds);
}
