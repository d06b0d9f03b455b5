/*
 * Identifies the row kinds in the line search list: a line row or one of three section headers,
 * each with the string resource used for its title.
 */
package fr.ixsator.product.presentation.model.type;

import fr.ixsator.android_v2.alterneo.R;

public enum LineSearchItemType {

    LINE(0, R.string.map_search_fragment__line_section),
    RECENT_SECTION(1, R.string.map_search_fragment__recent_line_section),
    FAVORITE_SECTION(2, R.string.map_search_fragment__favorite_line_section),
    NEAR_BY_SECTION(3, R.string.map_search_fragment__near_by_line_section);

    private final int id;
    private final int sectionNameResourceId;

    LineSearchItemType(int id, int sectionNameResourceId) {
        this.id = id;
        this.sectionNameResourceId = sectionNameResourceId;
    }

    public int getId() {
        return id;
    }

    public int getSectionNameResourceId() {
        return sectionNameResourceId;
    }

    /**
     * An unknown id returns LINE. Note that LINE carries a section-name string of its own, so
     * callers still get a valid string resource.
     */
    public static LineSearchItemType fromId(int id) {
        for (LineSearchItemType type : values()) {
            if (type.getId() == id) {
                return type;
            }
        }
        return LINE;
    }
}
