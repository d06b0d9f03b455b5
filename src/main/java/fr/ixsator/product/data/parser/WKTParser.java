/*
 * Declares parsing of WKT line and multi-line geometries into simplified coordinate lists, one
 * list per line.
 */
package fr.ixsator.product.data.parser;

import com.vividsolutions.jts.io.ParseException;

import fr.ixsator.product.domain.model.Coordinate;

import java.util.List;

public interface WKTParser {

    List<Coordinate> parseLine(String wkt, double tolerance) throws ParseException;

    List<List<Coordinate>> parseMultiLine(String wkt, double tolerance) throws ParseException;

}
