/*
 * Reads WKT text with JTS, simplifies the geometry with TopologyPreservingSimplifier at the given
 * tolerance, and converts each vertex to a Coordinate. A null string or a geometry of another type
 * yields an empty list. Malformed text makes WKTReader throw ParseException.
 */
package fr.ixsator.product.data.parser;

import com.vividsolutions.jts.geom.CoordinateSequence;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.MultiLineString;
import com.vividsolutions.jts.io.ParseException;
import com.vividsolutions.jts.io.WKTReader;
import com.vividsolutions.jts.simplify.TopologyPreservingSimplifier;

import fr.ixsator.product.domain.model.Coordinate;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class JTSWKTParser implements WKTParser {

    @Inject
    public JTSWKTParser() {
    }

    private List<Coordinate> toCoordinates(LineString lineString) {
        List<Coordinate> coordinates = new ArrayList<>();
        CoordinateSequence coordinateSequence = lineString.getCoordinateSequence();
        for (int idx = 0; idx < coordinateSequence.size(); idx++) {
            // WKT lists x before y, and Coordinate takes latitude first. So y becomes the latitude
            // and x the longitude: a vertex with x 3 and y 45 gives latitude 45, longitude 3.
            coordinates.add(new Coordinate(coordinateSequence.getY(idx), coordinateSequence.getX(idx)));
        }
        return coordinates;
    }

    @Override
    public List<Coordinate> parseLine(String wkt, double tolerance) throws ParseException {
        List<Coordinate> result = new ArrayList<>();
        if (wkt != null) {
            Geometry geometry = new WKTReader().read(wkt);
            if (geometry instanceof LineString) {
                new TopologyPreservingSimplifier(geometry);
                // The tolerance is in the geometry's own coordinate units. The simplified result
                // of a LineString input is cast back to LineString.
                LineString lineString = (LineString) TopologyPreservingSimplifier.simplify(geometry, tolerance);
                result = toCoordinates(lineString);
            }
        }
        return result;
    }

    @Override
    public List<List<Coordinate>> parseMultiLine(String wkt, double tolerance) throws ParseException {
        List<List<Coordinate>> result = new ArrayList<>();
        if (wkt != null) {
            Geometry geometry = new WKTReader().read(wkt);
            if (geometry instanceof MultiLineString) {
                new TopologyPreservingSimplifier(geometry);
                // The simplifier gives back a plain LineString for a one-line MultiLineString.
                Geometry multiLineString = TopologyPreservingSimplifier.simplify(geometry, tolerance);
                // getNumGeometries and getGeometryN also work on a plain LineString, which counts
                // as one part that is the line itself, so both result shapes go through this loop.
                // Every part is cast to LineString.
                for (int idx = 0; idx < multiLineString.getNumGeometries(); idx++) {
                    LineString lineString = (LineString) multiLineString.getGeometryN(idx);
                    result.add(toCoordinates(lineString));
                }
            }
        }
        return result;
    }
}
