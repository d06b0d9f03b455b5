package fr.ixsator.product.presentation.model;

import fr.ixsator.product.presentation.model.entity.GeometrySectionEntity;

/**
 * One shape of a line direction drawn on the line map, with the order of its direction.
 */
public class LineShapeViewModel {
    private final int order;
    private final GeometrySectionEntity geometrySection;

    public LineShapeViewModel(int order, GeometrySectionEntity geometrySection) {
        this.order = order;
        this.geometrySection = geometrySection;
    }

    public int getOrder() {
        return order;
    }

    public GeometrySectionEntity getGeometrySection() {
        return geometrySection;
    }
}
