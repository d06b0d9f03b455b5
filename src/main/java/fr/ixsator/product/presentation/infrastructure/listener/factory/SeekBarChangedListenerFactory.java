/*
 * Supplies seek bar change listeners for the walking, bike and car distance settings. Each is
 * typed as the platform OnSeekBarChangeListener, so callers can attach it directly to a SeekBar.
 * Every method pairs a mode-specific callback with a gapValue and returns a new listener, and the
 * factory holds no state.
 */
package fr.ixsator.product.presentation.infrastructure.listener.factory;

import android.widget.SeekBar;

import fr.ixsator.product.presentation.infrastructure.listener.BikeDistanceSeekBarChangerListener;
import fr.ixsator.product.presentation.infrastructure.listener.CarDistanceSeekBarChangerListener;
import fr.ixsator.product.presentation.infrastructure.listener.WalkingDistanceSeekBarChangerListener;
import fr.ixsator.product.presentation.view.callback.BikeDistanceSeekBarChangedCallback;
import fr.ixsator.product.presentation.view.callback.CarDistanceSeekBarChangedCallback;
import fr.ixsator.product.presentation.view.callback.WalkingDistanceSeekBarChangedCallback;

import javax.inject.Inject;

/**
 * A factory of {@link SeekBar.OnSeekBarChangeListener}
 */

public class SeekBarChangedListenerFactory {

    @Inject
    public SeekBarChangedListenerFactory() {
    }

    /**
     * gapValue is passed to the listener unchanged; any meaning it has is applied there, not in
     * this factory.
     */
    public SeekBar.OnSeekBarChangeListener createWalkingDistanceSeekBarChangerListener(WalkingDistanceSeekBarChangedCallback walkingDistanceSeekBarChangedCallback, int gapValue) {
        return new WalkingDistanceSeekBarChangerListener(walkingDistanceSeekBarChangedCallback, gapValue);
    }

    /**
     * Same shape as the walking variant, but with a bike-specific callback type.
     */
    public SeekBar.OnSeekBarChangeListener createBikeDistanceSeekBarChangerListener(BikeDistanceSeekBarChangedCallback bikeDistanceSeekBarChangedCallback, int gapValue) {
        return new BikeDistanceSeekBarChangerListener(bikeDistanceSeekBarChangedCallback, gapValue);
    }

    public SeekBar.OnSeekBarChangeListener createCarDistanceSeekBarChangerListener(CarDistanceSeekBarChangedCallback carDistanceSeekBarChangedCallback, int gapValue) {
        return new CarDistanceSeekBarChangerListener(carDistanceSeekBarChangedCallback, gapValue);
    }
}
