/*
 * Maps the start of an animated camera move to the callback's onMapClicked and its end to
 * onMapViewChanged. overlayVisible is fixed at construction and only exposed through
 * isOverlayVisible; the listener's own handlers never read it.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import fr.ixsator.mapwrapperlib.view.listener.OnCameraMoveAnimationListener;
import fr.ixsator.product.presentation.view.callback.MainMapInteractionCallback;

public class MapOverlayAnimationListener implements OnCameraMoveAnimationListener {

    private final MainMapInteractionCallback callback;
    private final boolean overlayVisible;

    public MapOverlayAnimationListener(MainMapInteractionCallback callback, boolean overlayVisible) {
        this.callback = callback;
        this.overlayVisible = overlayVisible;
    }

    @Override
    public void onCameraMoveAnimationStarted() {
        callback.onMapClicked();
    }

    @Override
    public void onCameraMoveAnimationEnded() {
        callback.onMapViewChanged();
    }

    public boolean isOverlayVisible() {
        return overlayVisible;
    }
}
