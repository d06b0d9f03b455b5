/*
 * Holds, for one line direction, its destination, its list of passing times and a note.
 */
package fr.ixsator.product.domain.model;

import fr.ixsator.product.domain.type.LineDirectionType;

import java.util.List;

public class SingleLineDirectionHours {

	private final LineDirectionType lineDirection;
	private final String destination;
	private final List<NextPassingTimeHours> passingTimes;
	private final String note;

	/**
	 * Sets the note to an empty string rather than null, so getNote never returns null for objects
	 * built here; the four-argument form stores whatever note it is given, null included.
	 */
	public SingleLineDirectionHours(LineDirectionType lineDirection,String destination, List<NextPassingTimeHours> passingTimes) {
		this.lineDirection = lineDirection;
		this.destination = destination;
		this.passingTimes = passingTimes;
		this.note = "";
	}

	public SingleLineDirectionHours(LineDirectionType lineDirection , String destination, List<NextPassingTimeHours> passingTimes, String note) {
		this.lineDirection = lineDirection;
		this.destination = destination;
		this.passingTimes = passingTimes;
		this.note = note;
	}

	public LineDirectionType getLineDirection() {
		return lineDirection;
	}

	public List<NextPassingTimeHours> getPassingTimes() {
		return passingTimes;
	}

	public String getDestination() {
		return this.destination;
	}

	public String getNote() {
		return note;
	}
}
