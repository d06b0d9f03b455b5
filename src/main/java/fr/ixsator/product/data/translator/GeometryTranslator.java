/*
 * Turns geometry text into coordinate lists in two ways. parseLineGeometry hands LINESTRING or
 * MULTILINESTRING text to the WKT parser with the NEAR zoom tolerance and joins all parts into one
 * list. parseMultiLine splits the text by hand and keeps each part as its own list. Parse failures
 * are logged or dropped, and both methods return an empty list rather than null.
 */
package fr.ixsator.product.data.translator;

import com.vividsolutions.jts.io.ParseException;

import fr.ixsator.product.data.log.LoggerFactory;
import fr.ixsator.product.data.parser.WKTParser;
import fr.ixsator.product.domain.infrastructure.LoggerWrapper;
import fr.ixsator.product.domain.model.Coordinate;
import fr.ixsator.product.domain.type.ZoomLevelStructuringLineType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Transform string parts containing coordinates into usable {@link Coordinate} lists.
 */

public class GeometryTranslator {

    /**
     * Log tag used for parse failures.
     */
    private static final String TAG = "MTX" + GeometryTranslator.class.getSimpleName();
    private WKTParser parser;
    private LoggerWrapper logger;

    @Inject
    public GeometryTranslator(WKTParser parser) {
        this.parser = parser;
        // The logger is built here rather than injected, from a factory created with false.
        this.logger = new LoggerFactory(false).createLogger();
    }

    /**
     * Null, empty or literal "null" text gives an empty list, and so does text with any other
     * prefix. On a ParseException the error is logged and the list is returned empty, because the
     * exception is thrown before anything is added.
     */
    public List<Coordinate> parseLineGeometry(String geometry) {
        List<Coordinate> coordinateList = new ArrayList<>();

        if (geometry != null && !geometry.equals("null") && !geometry.isEmpty()) {
            try {
                // "MULTILINESTRING" does not start with "LINESTRING", so the two checks never
                // overlap.
                if (geometry.startsWith("LINESTRING")) {
                    coordinateList.addAll(parser.parseLine(geometry, ZoomLevelStructuringLineType.NEAR.getTolerance()));
                } else if (geometry.startsWith("MULTILINESTRING")) {
                    List<List<Coordinate>> multiLine = parser.parseMultiLine(geometry, ZoomLevelStructuringLineType.NEAR.getTolerance());

                    if (multiLine != null) {
                        // Parts are joined end to end, so the breaks between line segments are
                        // lost.
                        for (List<Coordinate> coordinates : multiLine)
                            coordinateList.addAll(coordinates);
                    }
                }
            } catch (ParseException ex) {
                logger.logException(TAG, "Error while parsing POLYLINE" + geometry, ex);
            }
        }

        return coordinateList;
    }

    /**
     * For example, "MULTILINESTRING ((1 2, 3 4), (5 6))" splits into two parts, is stripped to "1
     * 2,3 4" and "5 6", and gives [[(2,1),(4,3)],[(6,5)]]. Unlike parseLineGeometry, it keeps each
     * part separate and applies no tolerance.
     */
    public List<List<Coordinate>> parseMultiLine(String geometry) {
        List<List<Coordinate>> lines = new ArrayList<>();

        if (geometry != null && !geometry.isEmpty()) {
            // Parts are split only where exactly "), (" appears; "),(" without a space is left in
            // one part.
            String[] linesStrings = geometry.split("\\), \\(");

            List<String> tmp = new ArrayList<>();
            for (String lineString : linesStrings)
                tmp.add(lineString.replace("MULTILINESTRING", "").
                        replace("LINESTRING", "").
                        replace("(", "").
                        replace(")", "").
                        replace(", ", ","));

            for (String line : tmp) {
                List<Coordinate> points = new ArrayList<>();
                String[] coordinates = line.split(",");

                for (String point : coordinates) {
                    String[] latlng = point.trim().split(" ");

                    try {
                        // Each pair is swapped, so the second number of the text becomes the
                        // Coordinate's first argument.
                        points.add(new Coordinate(Double.valueOf(latlng[1]), Double.valueOf(latlng[0])));
                    } catch (NumberFormatException | ArrayIndexOutOfBoundsException exception) {
                        //Drop this coordinate.
                    }
                }

                // A part is added even when all of its points were dropped, so the result can hold
                // empty lists.
                lines.add(points);
            }
        }

        return lines;
    }
}
