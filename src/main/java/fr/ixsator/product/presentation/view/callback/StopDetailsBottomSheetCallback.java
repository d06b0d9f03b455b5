/*
 * Keeps a map's padding and camera in step with a bottom sheet. While the sheet slides, bottom
 * padding is the distance from the fixed anchorTop to the sheet's current top. On collapse, the
 * peek height is reset from the tab layout and used as bottom padding instead. Top padding is
 * always the toolbar's measured height, and both values go through pxToDp. Every state change also
 * fits the camera to the map items, and settled states post a re-layout of the sheet.
 */
package fr.ixsator.product.presentation.view.callback;

import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import fr.ixsator.mapwrapperlib.controller.MapWrapper;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceIndependentConverter;

public class StopDetailsBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    private final int anchorTop;
    private final MapWrapper mapWrapper;
    private final DeviceIndependentConverter converter;
    private final Toolbar toolbar;
    private final TabLayout tabLayout;
    private final BottomSheetBehavior bottomSheetBehavior;

    public StopDetailsBottomSheetCallback(final MapWrapper mapWrapper, BottomSheetBehavior bottomSheetBehavior,
                                          final DeviceIndependentConverter converter, int anchor, Toolbar toolbar, TabLayout tabLayout) {

        this.mapWrapper = mapWrapper;
        this.converter = converter;
        this.toolbar = toolbar;
        this.anchorTop = anchor;
        this.bottomSheetBehavior = bottomSheetBehavior;
        this.tabLayout = tabLayout;
    }


    private int updatePeekHeight() {

        int height = tabLayout.getHeight();
        bottomSheetBehavior.setPeekHeight(height);

        return height;
    }


    private void updateMapPadding(@NonNull View bottomSheet) {

        // Example: anchorTop 1200 and sheet top 900 give 300 px; a sheet dragged below the anchor
        // gives a negative offset.
        int vOffset = anchorTop - bottomSheet.getTop();

        mapWrapper.setPadding(0,
                converter.pxToDp(toolbar.getMeasuredHeight()),
                0,
                converter.pxToDp(vOffset));
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        updateMapPadding(bottomSheet);
    }

    @Override
    public void onStateChanged(@NonNull final View bottomSheet, int newState) {

        switch (newState) {
            case BottomSheetBehavior.STATE_COLLAPSED:
                // in case the tabs height changed
                int bottomSheetPeekHeight = updatePeekHeight();
                // Padding uses the height just read from the tab layout, not the sheet's top as in
                // onSlide.
                mapWrapper.setPadding(0,
                        converter.pxToDp(toolbar.getMeasuredHeight()),
                        0,
                        converter.pxToDp(bottomSheetPeekHeight));
                break;
            default:
                break;
        }


        if (newState != BottomSheetBehavior.STATE_HALF_EXPANDED &&
                newState != BottomSheetBehavior.STATE_SETTLING &&
                newState != BottomSheetBehavior.STATE_DRAGGING) {

            // Posted so the re-layout and redraw run after this callback returns, not inside the
            // state change.
            bottomSheet.post(new Runnable() {
                @Override
                public void run() {
                    bottomSheet.requestLayout();
                    bottomSheet.invalidate();
                }
            });
        }

        // Runs for every state, including dragging and settling.
        mapWrapper.fitCameraToItems(true);
    }
}
