/*
 * Describes the three display modes of the line-details screen: which of the bottom sheet, stop
 * pager or vehicle pager is visible, and how much bottom padding the map gets.
 */
package fr.ixsator.product.presentation.model.type;

import fr.ixsator.android_v2.alterneo.R;

public enum LineDetailsActivityVisualState {

    /**
     * Exactly one of the three display flags is true in each constant, so each state shows a
     * single panel.
     */
    BOTTOM_SHEET(true, false, false, R.dimen.line_detail__anchor_point_height),
    STOP_CARDS(false, true, false, R.dimen.line_detail__stop_card_height),
    VEHICLE_CARDS(false, false, true, R.dimen.line_detail__vehicle_card_height);

    private final boolean displayBottomSheet;
    private final boolean displayStopViewPager;
    private final boolean displayVehicleViewPager;
    /**
     * Holds a dimension resource id, not a pixel value; callers resolve it through Android
     * resources before applying it as padding.
     */
    private final int mapBottomPadding;

    LineDetailsActivityVisualState(boolean displayBottomSheet, boolean displayStopViewPager, boolean displayVehicleViewPager, int mapBottomPadding) {
        this.displayBottomSheet = displayBottomSheet;
        this.displayStopViewPager = displayStopViewPager;
        this.displayVehicleViewPager = displayVehicleViewPager;
        this.mapBottomPadding = mapBottomPadding;
    }

    public boolean isDisplayBottomSheet() {
        return displayBottomSheet;
    }

    public boolean isDisplayStopViewPager() {
        return displayStopViewPager;
    }

    public boolean isDisplayVehicleViewPager() {
        return displayVehicleViewPager;
    }

    public int getMapBottomPadding() {
        return mapBottomPadding;
    }
}
