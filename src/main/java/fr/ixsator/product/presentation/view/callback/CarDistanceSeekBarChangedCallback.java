/*
 * Listener that receives the new integer progress of a car distance seek bar.
 */
package fr.ixsator.product.presentation.view.callback;

public interface CarDistanceSeekBarChangedCallback {

    void onCarDistanceChanged(int progress);
}
