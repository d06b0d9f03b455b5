/*
 * Contract for a shape drawn on the map, exposing only its id and whether it is a polyline or
 * polygon.
 */
package fr.ixsator.mapwrapperlib.model;

public interface MapShapeModel {

    String getId();

    MapShapeModelType getType();

}
