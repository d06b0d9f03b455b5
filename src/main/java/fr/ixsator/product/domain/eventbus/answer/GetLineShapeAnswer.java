package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.LineShape;

import java.util.List;

/**
 * Shapes for one line. direction lets a receiver match this answer to the direction it asked about.
 */
public class GetLineShapeAnswer {

    private final int direction;

    private final List<LineShape> shapes;

    public GetLineShapeAnswer(int direction, List<LineShape> shapes) {
        this.direction = direction;
        this.shapes = shapes;
    }

    public int getDirection() {
        return direction;
    }

    public List<LineShape> getShapes() {
        return shapes;
    }
}
