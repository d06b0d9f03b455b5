package fr.ixsator.product.data.controller;

import fr.ixsator.product.domain.infrastructure.StructuringLineController;
import fr.ixsator.product.domain.model.Coordinate;
import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.model.LineDirection;
import fr.ixsator.product.domain.model.Operator;
import fr.ixsator.product.domain.model.StructuringLine;
import fr.ixsator.product.domain.type.ZoomLevelStructuringLineType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class StructuringLineControllerImpl implements StructuringLineController {

    /**
     * Tells if a geo point is inside the box between the lower and upper corners, with a margin.
     * When the lower corner longitude is beyond the upper one, the point only has to be on the inner side of one of them.
     *
     * @param geoPoint point to check
     * @param lowerGeoPoint lower corner of the box
     * @param upperGeoPoint upper corner of the box
     * @param margin tolerance added to each bound
     *
     * @return true if the point is inside the box
     */
    private static boolean boxesOverlap(Coordinate geoPoint, Coordinate lowerGeoPoint, Coordinate upperGeoPoint, double margin) {
        boolean aboveLowerLatitude = lowerGeoPoint.getLatitude().doubleValue() <= geoPoint.getLatitude().doubleValue() + margin;
        boolean belowUpperLatitude = geoPoint.getLatitude().doubleValue() <= upperGeoPoint.getLatitude().doubleValue() + margin;
        boolean orderedLongitudes = lowerGeoPoint.getLongitude().doubleValue() <= upperGeoPoint.getLongitude().doubleValue() + margin;
        boolean afterLowerLongitude = lowerGeoPoint.getLongitude().doubleValue() <= geoPoint.getLongitude().doubleValue() + margin;
        boolean beforeUpperLongitude = geoPoint.getLongitude().doubleValue() <= upperGeoPoint.getLongitude().doubleValue() + margin;

        if (!aboveLowerLatitude || !belowUpperLatitude) {
            return false;
        }
        if (orderedLongitudes) {
            return afterLowerLongitude && beforeUpperLongitude;
        }
        return afterLowerLongitude || beforeUpperLongitude;
    }

    /**
     * Tells if geo points segment is into the corner
     *
     * @param lowerGeoPoint lower corner
     * @param upperGeoPoint upper corner
     * @param geoPoints points of the segment
     *
     * @return true if one of the points is inside the corners
     */
    private static boolean isNearSegment(Coordinate lowerGeoPoint, Coordinate upperGeoPoint, List<Coordinate> geoPoints) {
        // Margin to take geoPoints very near to a corner.
        double margin = 0.02;

        boolean found = false;
        for (int index = 0; index < geoPoints.size(); index++) {
            // Check if geoPoint is inside the box, with a margin
            if (boxesOverlap(geoPoints.get(index), lowerGeoPoint, upperGeoPoint, margin)) {
                found = true;
                break;
            }
        }

        return found;
    }

    @Override
    public Collection<? extends StructuringLine> findStructuringLines(Line line, ZoomLevelStructuringLineType zoomLevel, LineDirection lineDirection) {
        List<StructuringLine> result = new ArrayList<>();
        List<Coordinate> trajectories = lineDirection.getCoordinates();
        
        int length = trajectories.size();
        int coordinatesLimit = zoomLevel.getPointLimit();

        for (int index = 1; index < length; index += coordinatesLimit) {
            int actualCoordinatesLimit = Math.min(coordinatesLimit, length - index);
            List<Coordinate> sublist = trajectories.subList(index - 1, index + actualCoordinatesLimit);
            LineDirection subDirection = new LineDirection(lineDirection.getOrder(), lineDirection.getName(), sublist);
            Operator subOperator = new Operator(line.getNumber(), line.getNetwork(), line.getOrder());
            StructuringLine subStructuringLine = new StructuringLine(line, subDirection, subOperator, zoomLevel);
            result.add(subStructuringLine);
        }
        
        return result;
    }

    @Override
    public List<StructuringLine> filterStructuringLines(List<StructuringLine> structuringLines, Coordinate leftCorner, Coordinate rightCorner, ZoomLevelStructuringLineType zoomLevel) {
        List<StructuringLine> structuringLinesOnScreen = new ArrayList<>();

        for (StructuringLine structuringLine : structuringLines) {
            // Check all elements to be sure of added
            if (structuringLine.getZoomLevel().getCode() == zoomLevel.getCode()) {
                LineDirection lineDirection = structuringLine.getLineDirection();
                if (isNearSegment(leftCorner, rightCorner, lineDirection.getCoordinates())) {
                    structuringLinesOnScreen.add(structuringLine);
                }
            }
        }

        return structuringLinesOnScreen;
    }
    
}
