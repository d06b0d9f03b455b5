package fr.ixsator.product.presentation.view.callback;

/**
 * Receives the new walking distance.
 */
public interface WalkingDistanceSeekBarChangedCallback {

    void onWalkingDistanceChanged(int distance);

}
