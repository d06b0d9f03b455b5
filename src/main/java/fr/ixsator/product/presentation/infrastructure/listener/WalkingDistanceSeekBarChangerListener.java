/*
 * Forwards each value that the gap-based seek bar listener passes to its snapped-value hook on to
 * a walking-distance callback.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import fr.ixsator.product.presentation.view.callback.WalkingDistanceSeekBarChangedCallback;

public class WalkingDistanceSeekBarChangerListener extends SeekBarWithGapChangerListener {
    private final WalkingDistanceSeekBarChangedCallback callback;

    public WalkingDistanceSeekBarChangerListener(WalkingDistanceSeekBarChangedCallback callback, int gap) {
        super(gap);
        this.callback = callback;
    }

    @Override
    void onSnappedValueChanged(int value) {
        this.callback.onWalkingDistanceChanged(value);
    }
}
