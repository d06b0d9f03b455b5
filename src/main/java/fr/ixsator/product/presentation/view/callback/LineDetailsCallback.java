/*
 * Keeps a map's padding in step with a bottom sheet that has an anchor point. On every slide and
 * state change, the map's top padding is the toolbar's measured height and its bottom padding is
 * the anchor offset minus the sheet's top, both converted from pixels to dp. When the sheet
 * reaches a state other than anchor, settling or dragging, it also posts a relayout of the sheet.
 */
package fr.ixsator.product.presentation.view.callback;

import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.Toolbar;
import android.view.View;

import fr.ixsator.mapwrapperlib.controller.MapWrapper;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceIndependentConverter;
import fr.ixsator.product.presentation.view.custom.behavior.bottomsheet.BottomSheetBehaviorWithAnchorPoint;

public class LineDetailsCallback extends BottomSheetBehaviorWithAnchorPoint.BottomSheetCallback {

    private final MapWrapper mapWrapper;
    private final DeviceIndependentConverter dipConverter;
    private final Toolbar toolbar;
    /**
     * Pixel position that the sheet's top is measured against to derive the bottom map padding.
     */
    private final int anchorOffset;


public LineDetailsCallback(final MapWrapper mapWrapper, final DeviceIndependentConverter dipConverter, final Toolbar toolbar, final int anchorOffset) {

        this.mapWrapper = mapWrapper;
        this.dipConverter = dipConverter;
        this.toolbar = toolbar;
        this.anchorOffset = anchorOffset;
    }

    private void updateMapPadding(final View bottomSheet) {

        // Example: with anchorOffset 800 px and the sheet top at 500 px, the bottom padding is
        // pxToDp(300); left and right padding stay 0.
        mapWrapper.setPadding(0, dipConverter.pxToDp(toolbar.getMeasuredHeight()), 0, dipConverter.pxToDp(anchorOffset - bottomSheet.getTop()));
    }

    @Override
    public void onStateChanged(@NonNull final View bottomSheet, final int newState) {

        updateMapPadding(bottomSheet);

        // 6 is the anchor point state
        if (newState != 6 && newState != BottomSheetBehavior.STATE_SETTLING && newState != BottomSheetBehavior.STATE_DRAGGING) {

            // Posting defers the relayout to the view's message queue, so it runs after this
            // callback returns rather than inside the behavior's state change.
            bottomSheet.post(new Runnable() {
                @Override
                public void run() {
                    bottomSheet.requestLayout();
                    bottomSheet.invalidate();
                }
            });
        }
    }

    @Override
    public void onSlide(@NonNull final View bottomSheet, final float slideOffset) {

        updateMapPadding(bottomSheet);
    }
}
