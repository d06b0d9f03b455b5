/*
 * Pairs each domain zoom-level line type with an integer id and a dimension resource for the
 * polyline width. fromZoomLevel finds the entry whose domain type has the same code.
 */
package fr.ixsator.product.presentation.model.type;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.type.ZoomLevelStructuringLineType;

public enum ZoomLevelStructuringLineEntityType {

    NEAR(
            0,
            ZoomLevelStructuringLineType.NEAR,
            R.dimen.map_polyline_width
    ), FAR(
            2,
            ZoomLevelStructuringLineType.FAR,
            R.dimen.main_map_polyline_width
    );

    private final ZoomLevelStructuringLineType zoomLevelStructuringLineType;
    final int id;

    private final int widthResource;

    ZoomLevelStructuringLineEntityType(int id,
                                       ZoomLevelStructuringLineType zoomLevelStructuringLineType,
                                       int widthResource) {
        this.id = id;
        this.zoomLevelStructuringLineType = zoomLevelStructuringLineType;
        this.widthResource = widthResource;
    }

    public static ZoomLevelStructuringLineEntityType fromZoomLevel(
            ZoomLevelStructuringLineType structuringLineType) {

        for (ZoomLevelStructuringLineEntityType type : ZoomLevelStructuringLineEntityType.values()) {

            // Matches on getCode() values, not on enum identity, so two distinct domain constants
            // that share a code map to the first entry declared. A null argument throws
            // NullPointerException here.
            if (type.zoomLevelStructuringLineType.getCode() == structuringLineType.getCode()) {
                return type;
            }
        }

        // An unknown code falls back to NEAR, the thinner width resource, and never returns null.
        return NEAR;
    }

    public int getId() {
        return id;
    }

    public int getWidthResource() {
        return widthResource;
    }
}
