/*
 * Lists the two kinds of shape a MapShapeModel can report.
 */
package fr.ixsator.mapwrapperlib.model;

public enum MapShapeModelType {
	POLYLINE,POLYGON
}
