/*
 * Matches a GPS position onto one section of a trip. calculateUserPosition walks every section's
 * coordinates and builds two maps keyed by section index. offsets holds the smallest
 * user-to-segment offset found under 150. distances holds the cumulative along-section distance at
 * the point where that offset was found. selectMatchedResult then keeps the caller's current
 * section if its entry is still acceptable, and otherwise findClosestPoint picks the section with
 * the smallest offset. The DistanceCalculator does all the geometry.
 */
package fr.ixsator.product.domain.infrastructure.strategy;

import fr.ixsator.product.domain.infrastructure.distance.DistanceCalculator;
import fr.ixsator.product.domain.model.Coordinate;
import fr.ixsator.product.domain.model.MapMatchingParam;
import fr.ixsator.product.domain.model.MapMatchingResult;
import fr.ixsator.product.domain.model.TripDetails;
import fr.ixsator.product.domain.model.TripDetailsSection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalculateUserPositionOnRouteStrategyImpl implements CalculateUserPositionOnRouteStrategy {

    private final DistanceCalculator distanceCalculator;

    public CalculateUserPositionOnRouteStrategyImpl(DistanceCalculator distanceCalculator) {
        this.distanceCalculator = distanceCalculator;
    }


    // Keeps the current section while it is still matched closely enough, otherwise falls back to the closest section
    private static MapMatchingResult selectMatchedResult(MapMatchingParam mapMatchingParam, Map<Integer, Integer> distances, Map<Integer, Integer> offsets) {
        MapMatchingResult mapMatchingResult;
        // The point index is looked up among the section-index keys of both maps, so it must hold
        // a section index.
        int mapMatchcurrentPoint = mapMatchingParam.getPointIndex();
        // The current section is kept only while its best offset is strictly below 50 and its
        // cumulative distance is at least minOffset. For example, with minOffset 100, distance 120
        // and offset 30 keep section 2. Distance 80 or offset 60 falls back to the closest
        // section.
        final int LIMITE = 50;

        final int minOffset = mapMatchingParam.getMinOffset();

        // A section gets no entry when none of its points came under the 150 offset cap, so it
        // cannot be kept.
        if (!distances.containsKey(mapMatchcurrentPoint) || !offsets.containsKey(mapMatchcurrentPoint))
            mapMatchingResult = findClosestPoint(offsets, distances);
        else {
            final Integer distance = distances.get(mapMatchcurrentPoint);
            final Integer offset = offsets.get(mapMatchcurrentPoint);

            if (distance < minOffset || offset >= LIMITE)
                mapMatchingResult = findClosestPoint(offsets, distances);
            else
                mapMatchingResult = new MapMatchingResult(mapMatchcurrentPoint, distance);
        }
        return mapMatchingResult;
    }

    /**
     * Returns the key with the strictly smallest offset, together with that key's distance. With
     * empty maps it returns (-1, -1). Equal offsets keep whichever key the HashMap iterates first.
     */
    private static MapMatchingResult findClosestPoint(Map<Integer, Integer> offsets, Map<Integer, Integer> distances) {

        int count = -1;
        int min = Integer.MAX_VALUE;
        int distanceAuMin = -1;
        for (final Integer key : offsets.keySet()) {
            final Integer offset = offsets.get(key);
            if (offset < min) {
                count = key;
                min = offset;
                distanceAuMin = distances.get(key);
            }
        }
        return new MapMatchingResult(count, distanceAuMin);
    }

    /**
     * A candidate must be under the 150 cap and strictly better than the best so far, so on a tie
     * the earlier point along the section wins.
     */
    private static boolean isBetterDistance(int bestOffset, int offset) {
        return offset < 150 && offset < bestOffset;
    }


    @Override
    public final MapMatchingResult calculateUserPosition(MapMatchingParam mapMatchingParam) {

        final TripDetails tripDetails = mapMatchingParam.getTripDetails();
        // Both maps are keyed by section index and always updated together, so a key is either in
        // both or in neither.
        final Map<Integer, Integer> distances = new HashMap<Integer, Integer>();
        final Map<Integer, Integer> offsets = new HashMap<Integer, Integer>();

        final Coordinate point = new Coordinate(mapMatchingParam.getLatitude(), mapMatchingParam.getLongitude());


        final List<TripDetailsSection> tripDetailsSections = tripDetails.getSections();
        int distanceCumul;

        for (int countSection = 0; countSection < tripDetailsSections.size(); countSection++) {

            final TripDetailsSection section = tripDetailsSections.get(countSection);
            // The cumulative distance and best offset restart for each section, so each recorded
            // distance is measured from the start of its own section.
            distanceCumul = 0;
            int bestOffset = Integer.MAX_VALUE;
            // lastPoint is reset per section but not per line, so the last point of one line and
            // the first point of the next line in the same section form a segment.
            Coordinate lastPoint = null;
            for (final List<Coordinate> line : section.getCoordinates()) {
                int segmentDistance;
                for (final Coordinate currentPoint : line) {
                    if (lastPoint != null) {
                        segmentDistance = distanceCalculator.computeDistance(currentPoint.getLatitude(), currentPoint.getLongitude(), lastPoint.getLatitude(), lastPoint.getLongitude());
                        // By this point distanceCumul includes the current segment, so a match on
                        // this segment records the distance up to currentPoint, the segment's far
                        // end.
                        distanceCumul += segmentDistance;

                        // The offset of the user point against the segment from lastPoint to
                        // currentPoint, as computed by the calculator.
                        final int offset = distanceCalculator.computeDistanceBetween(point, lastPoint, currentPoint);

                        if (isBetterDistance(bestOffset, offset)) {
                            distances.put(countSection, distanceCumul);
                            offsets.put(countSection, offset);
                            bestOffset = offset;

                        }

                    } else {

                        // The first point of a section has no segment yet, so the offset is the
                        // plain distance from that point to the user, recorded with a cumulative
                        // distance of 0.
                        final int offset = distanceCalculator.computeDistance(currentPoint.getLatitude(), currentPoint.getLongitude(), mapMatchingParam.getLatitude(), mapMatchingParam.getLongitude());

                        if (isBetterDistance(bestOffset, offset)) {

                            distances.put(countSection, distanceCumul);
                            offsets.put(countSection, offset);
                            bestOffset = offset;
                        }
                    }
                    lastPoint = currentPoint;
                }
            }

        }

        final MapMatchingResult mapMatchingResult = selectMatchedResult(mapMatchingParam, distances, offsets);

        return mapMatchingResult;
    }
}
