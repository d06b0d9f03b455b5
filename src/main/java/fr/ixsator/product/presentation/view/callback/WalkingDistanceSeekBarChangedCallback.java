package fr.ixsator.product.presentation.view.callback;

/**
 * Receives the new walking distance as i.
 */
public interface WalkingDistanceSeekBarChangedCallback {

    void onWalkingDistanceChanged(int i);

}
