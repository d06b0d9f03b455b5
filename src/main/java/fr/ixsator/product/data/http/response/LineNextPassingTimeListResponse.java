/*
 * Gson model of one line's upcoming passing times at a stop, grouped by direction, plus the line's
 * id, number, colour, mode, name, operator and network; StopDataResponse holds a list of these.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LineNextPassingTimeListResponse {

	@SerializedName(value="DirectionNextPassingTimeList")
	public List<DirectionNextPassingTimeListResponse> directionNextPassingTimes;
	@SerializedName(value="LineId")
	public int lineId;
	@SerializedName(value="LineNumber")
	public String lineNumber;
	@SerializedName(value="LineColor", alternate="Color")
	public String lineColor;
	/**
	 * The key is matched literally, so changing its spelling here leaves this field null.
	 */
	@SerializedName(value="LineTranportMode")
	public String lineTransportMode;
	@SerializedName(value="LineName")
	public String lineName;
	@SerializedName(value="LineOperatorId")
	public int lineOperatorId;
	@SerializedName(value="LineOperatorName")
	public String lineOperatorName;
	@SerializedName(value="LineNetworkName")
	public String lineNetworkName;
}
