/*
 * Gson model of one vehicle journey passing a stop on a line. It holds theoretical, real,
 * predicted and aimed arrival and departure times, plus destination and restriction text.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class NextPassingTimeResponse {

	@SerializedName(value="LineId")
	public int lineId;
	@SerializedName(value="StopId")
	public int stopId;
	@SerializedName(value="VehicleJourneyId")
	public long vehicleJourneyId;
	/**
	 * Primitive ints such as this one read 0 when their key is absent.
	 */
	@SerializedName(value="TheoricArrivalTime")
	public int theoreticalArrivalTime;
	@SerializedName(value="TheoricDepartureTime")
	public int theoreticalDepartureTime;
	/**
	 * Boxed Integer fields stay null when the key is missing, so callers can tell an absent time
	 * from zero.
	 */
	@SerializedName(value="RealArrivalTime")
	public Integer realTimeArrivalTime;
	@SerializedName(value="RealDepartureTime")
	public Integer realTimeDepartureTime;
	@SerializedName(value="PredictedArrivalTime")
	public Integer forecastArrivalTime;
	@SerializedName(value="PredictedDepartureTime")
	public Integer forecastDepartureTime;
	@SerializedName(value="AimedArrivalTime")
	public Integer plannedArrivalTime;
	@SerializedName(value="AimedDepartureTime")
	public Integer plannedDepartureTime;
	@SerializedName(value="Destination")
	public String label;
	@SerializedName(value="Restriction")
	public String restriction;
}
