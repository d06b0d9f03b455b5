/*
 * Pairs a status code with the line shapes list of a request.
 */
package fr.ixsator.product.domain.repository.response;

import fr.ixsator.product.domain.model.LineShape;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

import java.util.List;

public class GetLinesShapesReply {
    private final StatusCodeType status;
    private final List<LineShape> shapes;

    /**
     * Constructor with only a status
     *
     * @param status the status
     */
    public GetLinesShapesReply(StatusCodeType status) {
        this.status = status;
        // Shapes stays null, not empty, so getShapes callers must check for null before iterating.
        this.shapes = null;
    }

    public GetLinesShapesReply(List<LineShape> shapes, StatusCodeType status) {
        this.shapes = shapes;
        this.status = status;
    }

    public List<LineShape> getShapes() {
        return shapes;
    }

    public StatusCodeType getStatus() {
        return status;
    }
}
