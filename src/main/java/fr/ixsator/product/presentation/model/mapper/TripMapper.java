/*
 * Converts user trip choices into a domain Trip through TripBuilder, and converts DirectTrip
 * schedule results into ODScheduleTripEntity rows for display. The schedule path prefers real-time
 * departure and arrival times when they are present and formats them through DateTimeManager.
 * Context is used only for the minute labels. The list overload applies the single-trip conversion
 * to each element in order.
 */
package fr.ixsator.product.presentation.model.mapper;

import android.content.Context;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.model.DirectTrip;
import fr.ixsator.product.domain.model.Trip;
import fr.ixsator.product.domain.model.TripBuilder;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.PlanTripAlgorithmType;
import fr.ixsator.product.domain.type.PlanTripDateType;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.presentation.model.ODScheduleTripEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TripMapper {
	private final Context context;
	private final DateTimeManager dateTimeManager;

	@Inject
	public TripMapper(Context context, DateTimeManager dateTimeManager) {
		this.context = context;
		this.dateTimeManager = dateTimeManager;
	}

	/**
	 * Sets origin, destination, via point, maximum transfers, algorithm and date type on a fresh
	 * builder. The other overload leaves via and transfer count unset, so those take TripBuilder's
	 * defaults.
	 */
	public Trip translate(TripPoint tripStartPoint, TripPoint tripEndPoint, TripPoint tripViaPoint, PlanTripDateType tripDateType, PlanTripAlgorithmType planTripAlgorithmType, int maxTransfers) {
		return new TripBuilder()
				.setOrigin(tripStartPoint)
				.setDestination(tripEndPoint)
				.setVia(tripViaPoint)
				.setTransferCount(maxTransfers)
				.setAlgorithm(planTripAlgorithmType)
				.setDateType(tripDateType)
				.build();
	}

	public Trip translate(TripPoint tripStartPoint, TripPoint tripEndPoint, PlanTripDateType tripDateType, PlanTripAlgorithmType planTripAlgorithmType) {
		return new TripBuilder()
				.setOrigin(tripStartPoint)
				.setDestination(tripEndPoint)
				.setAlgorithm(planTripAlgorithmType)
				.setDateType(tripDateType)
				.build();
	}

	/**
	 * Each displayed time uses the real-time value when it is non-null and the scheduled one
	 * otherwise. For departure, the scheduled value is getDate(), not a separate departure getter.
	 */
	public ODScheduleTripEntity translate(DirectTrip directTrip) {

		int tripId = directTrip.getId();
		// These flags are computed once and reused both to choose the times and to tell the entity
		// which times are real.
		boolean hasRealDeparture = directTrip.getRealDeparture() != null;
		boolean hasRealArrival = directTrip.getRealArrival() != null;
		// The short date always comes from the scheduled getDate(), even when a real departure
		// exists.
		String date = dateTimeManager.formatShortDate(directTrip.getDate());
		String departureDate = dateTimeManager.formatDisplayTime(hasRealDeparture ? directTrip.getRealDeparture() : directTrip.getDate());
		String departureDateWithOffset = dateTimeManager.formatDateWithOffset(hasRealDeparture ? directTrip.getRealDeparture() : directTrip.getDate() , true);
		String arrivalDate = dateTimeManager.formatDisplayTime(hasRealArrival ? directTrip.getRealArrival() : directTrip.getArrival());
		String arrivalDateWithOffset = dateTimeManager.formatDateWithOffset(hasRealArrival ? directTrip.getRealArrival() : directTrip.getArrival(), true);
		TransportModeType transportMode = directTrip.getTransportMode();
		String lineNumber = directTrip.getLineNumber();
		String lineColor = directTrip.getLineColor();
		// getOperatorName() is passed as operatorName. The numeric line id is converted to a
		// string separately.
		String operatorName = directTrip.getOperatorName();
		// getDurationMinutes() is formatted twice: once as a bare number and once with the
		// singular and plural labels.
		String duration = dateTimeManager.formatMinutes(directTrip.getDurationMinutes());
		// Both the singular and plural minute labels come from resources and are passed to
		// formatMinutesWithLabels along with the duration.
		String formattedDuration = dateTimeManager.formatMinutesWithLabels(directTrip.getDurationMinutes(), context.getString(R.string.minute),
				context.getString(R.string.minutes));
		boolean disruption = directTrip.hasDisruption();
		String lineName = directTrip.getLineName();
		int lineId = directTrip.getLineId();
		String vehicleJourneyActivity = directTrip.getVehicleJourneyActivity();

		// The last argument repeats the chosen departure as an unformatted date, which is the real
		// one when present and the scheduled one otherwise.
		return new ODScheduleTripEntity(tripId, date, departureDate, departureDateWithOffset, arrivalDate, arrivalDateWithOffset,
				transportMode, lineNumber, String.valueOf(lineId), operatorName, duration, formattedDuration,
				lineName, lineColor, disruption, hasRealDeparture, hasRealArrival, vehicleJourneyActivity,
				hasRealDeparture ? directTrip.getRealDeparture() : directTrip.getDate());
	}

	/**
	 * The output keeps the input's order and size, and an empty list gives an empty list.
	 */
	public List<ODScheduleTripEntity> translate(List<DirectTrip> directTrips) {
		List<ODScheduleTripEntity> odScheduleTripEntities = new ArrayList<>();
		for (DirectTrip directTrip : directTrips) {
			odScheduleTripEntities.add(translate(directTrip));
		}
		return odScheduleTripEntities;
	}
}
