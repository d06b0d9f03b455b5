/*
 * Bundles a line with one of its directions, an operator and a zoom level.
 */
package fr.ixsator.product.domain.model;

import fr.ixsator.product.domain.type.ZoomLevelStructuringLineType;

public class StructuringLine {

	private final Line line;
	private final LineDirection lineDirection;
	private final Operator operator;
	private final ZoomLevelStructuringLineType zoomLevel;

	public StructuringLine(Line line, LineDirection lineDirection, Operator operator, ZoomLevelStructuringLineType zoomLevel) {
		this.line = line;
		this.lineDirection = lineDirection;
		this.operator = operator;
		this.zoomLevel = zoomLevel;
	}

	public Line getLine() {
		return line;
	}

	/**
	 * Reads the long name from the line on each call; a null line makes this throw
	 * NullPointerException, though the other getters still work.
	 */
	public String getLineName() {
		return line.getLongName();
	}

	public LineDirection getLineDirection() {
		return lineDirection;
	}

	public ZoomLevelStructuringLineType getZoomLevel() {
		return zoomLevel;
	}

	public Operator getOperator() {
		return operator;
	}

}
