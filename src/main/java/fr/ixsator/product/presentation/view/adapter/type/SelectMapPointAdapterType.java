/*
 * Lists the three search pages with their codes and page title strings, and turns a code back into
 * a page.
 */
package fr.ixsator.product.presentation.view.adapter.type;

import fr.ixsator.android_v2.alterneo.R;

public enum SelectMapPointAdapterType {
    STOP_AND_PLACE_SEARCH(
            0,
            R.string.map_search_view_pager__stop_and_place_page_name
    ),
    LINE_SEARCH(
            1,
            R.string.map_search_view_pager__line_page_name
    ),
    STATIONS_SCHEDULES(
            2,
            R.string.map_search_view_pager__stations_schedules_page_name
    );

    private final int code;
    private final int titleRes;

    SelectMapPointAdapterType(int code, int titleRes) {
        this.code = code;
        this.titleRes = titleRes;
    }

    /**
     * Matches on getCode; codes 0 to 2 follow declaration order, and any other code, such as -1,
     * returns STOP_AND_PLACE_SEARCH.
     */
    public static SelectMapPointAdapterType fromCode(int code) {
        for (SelectMapPointAdapterType type : values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        return STOP_AND_PLACE_SEARCH;
    }

    public int getCode() {
        return this.code;
    }

    public int getTitleRes() {
        return this.titleRes;
    }
}
