/*
 * Converts direct trip responses into DirectTrip domain objects and rebuilds a Trip from stored
 * trip points and coded settings. toDirectTrips loops over a response list and calls toDirectTrip
 * on each element. toDirectTrip parses the dates with DateTimeManager and converts the line color
 * with ColorTranslator. toTrip turns three serialized trip points into TripPoint objects with
 * TripPointTranslator. It then feeds them, together with the algorithm and date type resolved from
 * their codes, into a TripBuilder.
 */
package fr.ixsator.product.data.translator;

import fr.ixsator.product.data.database.model.TripPointSerializableObject;
import fr.ixsator.product.data.http.response.DirectTripResponse;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.model.DirectTrip;
import fr.ixsator.product.domain.model.Trip;
import fr.ixsator.product.domain.model.TripBuilder;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.PlanTripAlgorithmType;
import fr.ixsator.product.domain.type.PlanTripDateType;
import fr.ixsator.product.domain.type.TransportModeType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class TripTranslator {

    private final DateTimeManager dateTimeManager;
    private final TripPointTranslator tripPointTranslator;
    private final ColorTranslator colorTranslator;

    @Inject
    public TripTranslator(DateTimeManager dateTimeManager, TripPointTranslator tripPointTranslator, ColorTranslator colorTranslator) {
        this.dateTimeManager = dateTimeManager;
        this.tripPointTranslator = tripPointTranslator;
        this.colorTranslator = colorTranslator;
    }

    public DirectTrip toDirectTrip(DirectTripResponse mark) {
        int vehicleJourneyId = mark.vehicleJourneyId;

        // The expected departure and arrival times stay null when the response lacks them, so a
        // DirectTrip without a live estimate carries null here rather than a parsed date.
        Date departureTime = null;
        Date arrivalTime = null;

        if (mark.expectedDepartureTime != null) {
            departureTime = dateTimeManager.parseJsonDateOrNow(mark.expectedDepartureTime);
        }

        if (mark.expectedArrivalTime != null) {
            arrivalTime = dateTimeManager.parseJsonDateOrNow(mark.expectedArrivalTime);
        }

        // Unlike the expected times, the theoretical times are always handed to
        // parseJsonDateOrNow, without a null check first.
        Date theoreticalDepartureTime = dateTimeManager.parseJsonDateOrNow(mark.theoreticalDepartureTime);
        Date theoreticalArrivalTime = dateTimeManager.parseJsonDateOrNow(mark.theoreticalArrivalTime);

        String lineName = mark.lineName;
        String lineNumber = mark.lineNumber;
        // The raw line color from the response is converted to a hex string before it reaches
        // DirectTrip.
        String lineColor = colorTranslator.toHexColor(mark.lineColor);
        int operatorId = mark.operatorId;
        String operatorName = mark.operatorName;
        int lineId = mark.lineId;
        int duration = mark.duration;
        boolean disruption = mark.disruption;
        // The transport mode is looked up by value. Whatever fromValue returns for an unknown value
        // is what reaches DirectTrip.
        TransportModeType transportModeType = TransportModeType.fromValue(mark.transportMode);

        String vehicleJourneyActivity = mark.vehicleJourneyActivity;

        return new DirectTrip(vehicleJourneyId, theoreticalDepartureTime,
                theoreticalArrivalTime, lineName, lineNumber,
                lineColor, lineId, operatorId, operatorName, duration,
                transportModeType, disruption, departureTime, arrivalTime, vehicleJourneyActivity);
    }

    /**
     * Each of the three serialized points is translated separately, and whatever
     * fromSerializableObject returns for via is set on the builder as is; transferLimit becomes
     * the builder's transfer count.
     */
    public Trip toTrip(TripPointSerializableObject origin,
                       TripPointSerializableObject destination,
                       TripPointSerializableObject via,
                       String algorithmType,
                       String dateType,
                       int transferLimit) {
        TripPoint originTripPoint = tripPointTranslator.fromSerializableObject(origin);
        TripPoint destinationTripPoint = tripPointTranslator.fromSerializableObject(destination);
        TripPoint viaTripPoint = tripPointTranslator.fromSerializableObject(via);

        // The algorithm and date type strings are resolved with fromCode on their enum types, so
        // the Trip holds enum values, not the stored codes.
        return new TripBuilder()
                .setOrigin(originTripPoint)
                .setDestination(destinationTripPoint)
                .setVia(viaTripPoint)
                .setTransferCount(transferLimit)
                .setAlgorithm(PlanTripAlgorithmType.fromCode(algorithmType))
                .setDateType(PlanTripDateType.fromCode(dateType))
                .build();
    }

    public List<DirectTrip> toDirectTrips(List<DirectTripResponse> directTripResponseList) {
        List<DirectTrip> directTripList = new ArrayList<>();
        // A null list yields an empty list rather than null, and the output keeps the input order.
        if (directTripResponseList != null) {
            for (DirectTripResponse directTripResponse : directTripResponseList) {
                directTripList.add(this.toDirectTrip(directTripResponse));
            }
        }
        return directTripList;
    }
}
