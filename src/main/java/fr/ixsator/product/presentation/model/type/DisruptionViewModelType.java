/*
 * Tells the two row kinds of a disruption list apart, each with an integer id and the layout
 * resource to inflate for it.
 */
package fr.ixsator.product.presentation.model.type;

import fr.ixsator.android_v2.alterneo.R;

public enum DisruptionViewModelType {

    HEADER(0, R.layout.service_update_disruption_header_item),
    ITEM(1, R.layout.service_update_disruption_item);

    private final int id;
    private final int viewResource;

    DisruptionViewModelType(int id, int viewResource) {
        this.id = id;
        this.viewResource = viewResource;
    }

    public int getId() {
        return id;
    }

    public int getViewResource() {
        return viewResource;
    }

    /**
     * Any id other than 0 or 1 returns HEADER, so an unknown id is inflated with the header
     * layout.
     */
    public static DisruptionViewModelType fromId(int id) {
        for (DisruptionViewModelType modelType : values()) {
            if (modelType.id == id) {
                return modelType;
            }
        }
        return DisruptionViewModelType.HEADER;
    }
}
