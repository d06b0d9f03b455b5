package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class NextPassingTimeResponse {

	@SerializedName(value="LineId")
	public int lineId;
	@SerializedName(value="StopId")
	public int stopId;
	/**
	 * A long rather than an int, so journey ids beyond the int range still parse.
	 */
	@SerializedName(value="VehicleJourneyId")
	public long vehicleJourneyId;
	/**
	 * Theoric times are primitives and read as 0 when absent.
	 */
	@SerializedName(value="TheoricArrivalTime")
	public int theoricArrivalTime;
	@SerializedName(value="TheoricDepartureTime")
	public int theoricDepartureTime;
	/**
	 * Real, predicted and aimed times are boxed and null when absent, so unbox only after a null
	 * check.
	 */
	@SerializedName(value="RealArrivalTime")
	public Integer realArrivalTime;
	@SerializedName(value="RealDepartureTime")
	public Integer realDepartureTime;
	@SerializedName(value="PredictedArrivalTime")
	public Integer predictedArrivalTime;
	@SerializedName(value="PredictedDepartureTime")
	public Integer predictedDepartureTime;
	@SerializedName(value="AimedArrivalTime")
	public Integer aimedArrivalTime;
	@SerializedName(value="AimedDepartureTime")
	public Integer aimedDepartureTime;
	@SerializedName(value="Destination")
	public String destination;
	@SerializedName(value="Restriction")
	public String restriction;
}
