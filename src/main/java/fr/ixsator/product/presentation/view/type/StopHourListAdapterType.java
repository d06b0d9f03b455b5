/*
 * Two list adapter modes, each carrying a fixed view type integer, 0 or 8, returned by
 * getViewType.
 */
package fr.ixsator.product.presentation.view.type;

public enum StopHourListAdapterType {
    LINE_DETAIL_STOP_HOURS(0), VEHICLE_STOP_HOURS(8);

    private final int viewType;

    StopHourListAdapterType(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }
}
