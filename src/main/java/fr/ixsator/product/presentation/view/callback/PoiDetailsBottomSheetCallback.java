/*
 * Reacts to state changes of a details bottom sheet: it posts a relayout when the sheet rests in a
 * visible state, and it refits the map camera to its items on every change. Slides are ignored.
 */
package fr.ixsator.product.presentation.view.callback;

import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

import fr.ixsator.mapwrapperlib.controller.MapWrapper;
import fr.ixsator.product.presentation.view.custom.behavior.bottomsheet.ViewPagerBottomSheetBehavior;

public class PoiDetailsBottomSheetCallback extends ViewPagerBottomSheetBehavior.BottomSheetCallback {


    private final MapWrapper mapWrapper;

    public PoiDetailsBottomSheetCallback(final MapWrapper mapWrapper) {

        this.mapWrapper = mapWrapper;
    }

    @Override
    public void onStateChanged(@NonNull final View bottomSheet, final int newState) {

        // Hidden, settling and dragging skip the relayout; resting visible states such as
        // collapsed or expanded get it.
        if (newState != BottomSheetBehavior.STATE_HIDDEN && newState != BottomSheetBehavior.STATE_SETTLING && newState != BottomSheetBehavior.STATE_DRAGGING) {

            bottomSheet.post(new Runnable() {
                @Override
                public void run() {
                    bottomSheet.requestLayout();
                    bottomSheet.invalidate();
                }
            });
        }

        // Outside the condition, so every reported state, dragging and settling included, triggers
        // a camera refit.
        mapWrapper.fitCameraToItems(true);
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

    }
}
