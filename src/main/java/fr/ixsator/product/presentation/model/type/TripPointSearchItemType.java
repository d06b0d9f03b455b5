/*
 * Lists the kinds of rows in the trip point search list, telling section headers apart from stop
 * place items and giving each a title string and, for items, a row layout.
 */
package fr.ixsator.product.presentation.model.type;

import fr.ixsator.android_v2.alterneo.R;

public enum TripPointSearchItemType {

    NO_TYPE(-1, R.string.map_search_fragment__trippoint_section, false, R.layout.fragment__search_list_item),
    RECENT_STOP_PLACE(0, R.string.map_search_fragment__trippoint_section, false, R.layout.fragment__search_list_item),
    NEAR_BY_STOP_PLACE(1, R.string.map_search_fragment__trippoint_section, false, R.layout.fragment__search_list_item_nearby),
    /**
     * Section entries pass 0 as layout, which is not a valid resource id, so getLayout is usable
     * only where isSection is false.
     */
    RECENT_SECTION(2, R.string.map_search_fragment__recent_trippoint_section, true, 0),
    FAVORITE_SECTION(3, R.string.map_search_fragment__favorite_trippoint_section, true, 0),
    NEAR_BY_SECTION(4, R.string.map_search_fragment__near_by_trippoint_section, true, 0),
    /**
     * Shares its section name with FAVORITE_SECTION but is an item with the standard row layout.
     */
    FAVORITE_STOP_PLACE(5, R.string.map_search_fragment__favorite_trippoint_section, false, R.layout.fragment__search_list_item);


    private final int id, sectionNameResourceId, layout;
    private final boolean isSection;

    TripPointSearchItemType(int id, int sectionNameResourceId, boolean isSection, int layout) {
        this.id = id;
        this.sectionNameResourceId = sectionNameResourceId;
        this.isSection = isSection;
        this.layout = layout;
    }

    /**
     * Unmatched ids give NO_TYPE, whose id is -1 and which uses the plain item layout.
     */
    public static TripPointSearchItemType fromId(int id) {

        for (TripPointSearchItemType type : values()) {
            if (type.getId() == id) {
                return type;
            }
        }

        return NO_TYPE;
    }

    public int getId() {
        return id;
    }

    public int getLayout() {
        return layout;
    }

    public int getSectionNameResourceId() {
        return sectionNameResourceId;
    }

    public boolean isSection() {
        return isSection;
    }
}
