package fr.ixsator.product.data.translator;

import fr.ixsator.product.data.http.response.GetLinesShapesResponse;
import fr.ixsator.product.data.http.response.LineShapeResponse;
import fr.ixsator.product.domain.model.Coordinate;
import fr.ixsator.product.domain.model.LineShape;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import javax.inject.Inject;

/**
 * Builds map line shapes from a line shape response by splitting its geometry into separate parts.
 */
public class ItineraryTranslator {

    private final TripPointTranslator tripPointTranslator;
    private final GeometryTranslator geometryTranslator;

    @Inject
    public ItineraryTranslator(TripPointTranslator tripPointTranslator, GeometryTranslator geometryTranslator) {
        this.tripPointTranslator = tripPointTranslator;
        this.geometryTranslator = geometryTranslator;
    }

    /**
     * response.data must hold at least one entry, because get(0) throws on an empty list.
     */
    public List<LineShape> buildLineShapes(GetLinesShapesResponse response) {
        // we assume that we have only 1 line shape response
        LineShapeResponse lineShapeResponse = response.data.get(0);

        // Uses the hand-split parser, so each part keeps its own coordinate list and no tolerance
        // is applied.
        List<List<Coordinate>> coordinates = geometryTranslator.parseMultiLine(lineShapeResponse.geometry);
        List<LineShape> lineShapes = new ArrayList<>();
        for (ListIterator<List<Coordinate>> it = coordinates.listIterator(); it.hasNext(); ) {
            List<Coordinate> coordinateList = it.next();
            lineShapes.add(new LineShape(buildShapeId(lineShapeResponse, it.previousIndex()), lineShapeResponse.lineId, lineShapeResponse.direction, coordinateList, lineShapeResponse.color));
        }

        return lineShapes;
    }

    /**
     * The section number keeps ids unique among the shapes built for one line and direction.
     */
    private String buildShapeId(LineShapeResponse lineShape, int section) {
        return String.format("%s-%s-%s", lineShape.lineId, lineShape.direction, section);
    }
}
