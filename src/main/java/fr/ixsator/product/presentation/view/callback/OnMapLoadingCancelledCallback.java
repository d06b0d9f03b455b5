package fr.ixsator.product.presentation.view.callback;

/**
 * Single-method listener asking for map loading to stop.
 */
public interface OnMapLoadingCancelledCallback {

    /**
     * Callback when the map loading must be cancelled.
     */
    void onMapLoadingAborted();
}
