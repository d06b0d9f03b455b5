/*
 * Each constant carries its sort order, a label string, an icon drawable and a spoken description;
 * all but the sort order are Android resource ids, read through the getters.
 */
package fr.ixsator.product.presentation.view.adapter.type;

import fr.ixsator.android_v2.alterneo.R;

/**
 * The shortcut rows shown above the search results: the user's location, then the home and work
 * favorites. The sort order sets the row order.
 */
public enum MainFavoriteSearchItemType {
    /**
     * MY_LOCATION reuses its label string as its spoken description, while HOME and WORK have
     * their own accessibility strings.
     */
    MY_LOCATION(1, R.string.itinerary_panel_user_location_default_text, R.drawable.ic_pin_36dp,
            R.string.itinerary_panel_user_location_default_text),
    HOME(2, R.string.user_profile_search_type_home, R.drawable.ic_home_24dp,
            R.string.accessibility_home_favorite),
    WORK(3, R.string.user_profile_search_type_work, R.drawable.ic_work_24dp,
            R.string.accessibility_work_favorite);

    /**
     * The values 1 to 3 follow declaration order, so sorting by them gives the same order as
     * sorting by ordinal.
     */
    private final int sortOrder;
    private final int label;
    private final int iconRes;
    private final int descriptionRes;

    MainFavoriteSearchItemType(int sortOrder, int label, int iconRes, int descriptionRes) {
        this.sortOrder = sortOrder;
        this.label = label;
        this.iconRes = iconRes;
        this.descriptionRes = descriptionRes;
    }

    public int getSortOrder() {
        return this.sortOrder;
    }

    public int getLabel() {
        return this.label;
    }

    public int getIconRes() {
        return this.iconRes;
    }

    public int getDescriptionRes() {
        return this.descriptionRes;
    }
}
