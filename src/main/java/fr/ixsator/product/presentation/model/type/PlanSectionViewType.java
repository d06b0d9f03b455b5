/*
 * Pairs each kind of row in a plan section list with the layout resource that renders it, and
 * turns a stored id back into that kind.
 */
package fr.ixsator.product.presentation.model.type;

import fr.ixsator.android_v2.alterneo.R;

public enum PlanSectionViewType {

    HEADER(0, R.layout.plan_section_header_item),
    ITEM(1, R.layout.plan_section_item);

    private final int id;
    private final int viewResource;

    PlanSectionViewType(int id, int viewResource) {
        this.id = id;
        this.viewResource = viewResource;
    }
    /**
     * Unknown ids fall back to HEADER; ids 0 and 1 match the ordinals.
     */
    public static PlanSectionViewType fromId(int id) {
        for (PlanSectionViewType type : values()) {
            if (type.id == id) {
                return type;
            }
        }

        return HEADER;
    }

    public int getId() {
        return id;
    }

    public int getViewResource() {
        return viewResource;
    }
}
