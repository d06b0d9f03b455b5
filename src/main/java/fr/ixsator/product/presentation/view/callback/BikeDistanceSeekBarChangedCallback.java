/*
 * Listener that receives the new integer progress of a bike distance seek bar.
 */
package fr.ixsator.product.presentation.view.callback;

public interface BikeDistanceSeekBarChangedCallback {

    void onBikeDistanceChanged(int progress);
}
