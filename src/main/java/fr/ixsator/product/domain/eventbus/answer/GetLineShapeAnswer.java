package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.LineShape;

import java.util.List;

/**
 * Shapes for one line. lineId lets a receiver match this answer to the line it asked about.
 */
public class GetLineShapeAnswer {

    private final int lineId;

    private final List<LineShape> shapes;

    public GetLineShapeAnswer(int lineId, List<LineShape> shapes) {
        this.lineId = lineId;
        this.shapes = shapes;
    }

    public int getLineId() {
        return lineId;
    }

    public List<LineShape> getShapes() {
        return shapes;
    }
}
