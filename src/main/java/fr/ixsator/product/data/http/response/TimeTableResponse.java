/*
 * Gson model of a timetable: passing times, lines, stops, line-stop orders and vehicle journeys,
 * plus two ints read from IndexOfFirstVehicleJourney and TotalVehicleJourneys.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TimeTableResponse {
	
	/**
	 * Each list is null when its key is absent.
	 */
	@SerializedName(value = "Hours")
	public List<NextPassingTimeResponse> hours;
	@SerializedName(value = "Lines")
	public List<LineResponse> lines;
	@SerializedName(value = "Stops")
	public List<TripPointResponse> stops;
	@SerializedName(value = "LineStops")
	public List<LineStopResponse> lineStops;
	@SerializedName(value = "VehicleJourneys")
	public List<VehicleJourneyResponse> vehicleJourneys;
	@SerializedName(value = "IndexOfFirstVehicleJourney")
	public int linePrevious;
	@SerializedName(value = "TotalVehicleJourneys")
	public int lineId;
	
}
