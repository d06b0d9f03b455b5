/*
 * Maps list view-type numbers to the layout inflated for each trip section kind.
 */
package fr.ixsator.product.presentation.view.adapter.type;

import fr.ixsator.android_v2.alterneo.R;

public enum SectionViewHolderType {
    PUBLIC_TRANSPORT_SECTION(100, R.layout.trip_details__public_transport_section_item),
    PERSONAL_TRANSPORT_SECTION(200, R.layout.trip_details__personal_transport_section_item),
    HEADER_TRANSPORT_SECTION(300, R.layout.recycler_view_fares_footer),
    TOD_TRANSPORT_SECTION(400, R.layout.trip_details__tod_transport_section_item);

    private final int viewType;
    private final int layoutRes;

    SectionViewHolderType(int viewType, int layoutRes) {
        this.viewType = viewType;
        this.layoutRes = layoutRes;
    }

    /**
     * Returns the constant whose view type equals the argument. Values other than 100, 200, 300
     * and 400 fall back to PUBLIC_TRANSPORT_SECTION, so an unknown type still inflates that
     * layout.
     */
    public static SectionViewHolderType fromViewType(int viewType) {
        for (SectionViewHolderType sectionViewHolderType : values()) {
            if (sectionViewHolderType.viewType == viewType) {
                return sectionViewHolderType;
            }
        }
        return PUBLIC_TRANSPORT_SECTION;
    }

    public int getLayoutRes() {
        return this.layoutRes;
    }
}
