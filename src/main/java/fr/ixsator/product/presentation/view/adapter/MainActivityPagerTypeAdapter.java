/*
 * Defines the main screen's tabs, each pairing a page position id with a title string resource.
 * fromId maps a pager position back to its tab.
 */
package fr.ixsator.product.presentation.view.adapter;

import fr.ixsator.android_v2.alterneo.R;

public enum MainActivityPagerTypeAdapter {
    AROUND_ME(0, R.string.around_me_title_main_activity),
    FAVORITE(1, R.string.favorite_title_main_activity),
    MY_TRIPS(2, R.string.my_trips_title_main_activity),
    /**
     * Ids run 0 to 3 without gaps, so they line up with the positions produced by values().length.
     */
    SCHEDULES(3, R.string.schedules_title_main_activity);

    private final int id;
    private final int titleResId;

    MainActivityPagerTypeAdapter(int id, int titleResId) {
        this.id = id;
        this.titleResId = titleResId;
    }

    /**
     * This is a linear scan by id. An unmatched id, such as 7 or -1, returns AROUND_ME rather than
     * null.
     */
    public static MainActivityPagerTypeAdapter fromId(int id) {
        for (MainActivityPagerTypeAdapter adapter : values()) {
            if (adapter.id == id) {
                return adapter;
            }
        }

        return AROUND_ME;
    }

    public int getTitleResId() {
        return titleResId;
    }
}
