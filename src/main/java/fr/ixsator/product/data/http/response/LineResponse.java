/*
 * Gson model of a transit line: id, disruption flag, names, colour, directions, operator, company
 * and accessibility; TimeTableResponse and StructuringLineResponse reuse it.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LineResponse {

	@SerializedName(value="Id")
	public int id;
	/**
	 * Defaults to false when the key is missing.
	 */
	@SerializedName(value="IsDisrupted")
	public boolean disrupted;
	@SerializedName(value="Name")
	public String longName;
	@SerializedName(value="TransportMode")
	public String transportMode;
	/**
	 * Either key fills this list; if both keys appear, the one read last wins.
	 */
	@SerializedName(value="LineDirections", alternate="DirectionList")
	public List<LineDirectionResponse> directions;
	@SerializedName(value="Operator")
	public OperatorResponse operator;
	@SerializedName(value="LineColor", alternate="Color")
	public String color;
	@SerializedName(value="Number")
	public String number;
	@SerializedName(value="AccessibilityStatus")
	public AccessibilityResponse accessibility;
	@SerializedName(value="Company")
	public CompanyResponse company;
}
