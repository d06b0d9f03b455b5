/*
 * One leg of a trip, serialized inside the sections list of TripDetailsDataBaseObject. It holds
 * the mode, timings, line and operator data, endpoints, geometry, steps, diversion, messages,
 * carpooling and on-demand transport details. equals and hashCode compare only a chosen subset of
 * these fields.
 */
package fr.ixsator.product.data.database.model;

import fr.ixsator.product.domain.model.Diversion;
import fr.ixsator.product.domain.model.Message;
import fr.ixsator.product.domain.type.SectionType;
import fr.ixsator.product.domain.type.TransportModeType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.UUID;

public class TripDetailsSectionSerializableObject implements Serializable {

    /**
     * id
     */
    public UUID id;

    /**
     * isPersonalTransportRide
     */
    public boolean personalTransportRide;

    /**
     * sectionType
     */
    public SectionType sectionType;

    /**
     * transportModeType
     */
    public TransportModeType transportModeType;

    /**
     * distanceInMeter
     */
    public int distanceInMeter;

    /**
     *  durationInSecond
     */
    public int durationInSecond;

    /**
     *  departureTime
     */
    public Date departureTime;

    /**
     *  arrivalTime
     */
    public Date arrivalTime;

    /**
     *  journeyId
     */
    public String journeyId;

    /**
     * lineId
     */
    public int lineId;

    /**
     *  lineName
     */
    public String lineName;

    /**
     *  lineNumber
     */
    public String lineNumber;

    /**
     *  lineColor
     */
    public String lineColor;

    /**
     *  lineOperatorName
     */
    public String lineOperatorName;

    /**
     *  lineOperatorId
     */
    public int lineOperatorId;

    /**
     *  lineOperatorCode
     */
    public String lineOperatorCode;

    /**
     *  direction
     */
    public int direction;

    /**
     * messages
     */
    public ArrayList<Message> messages;

    /**
     * isDepartureRealTime
     */
    public boolean departureRealTime;

    /**
     * isArrivalRealTime
     */
    public boolean arrivalRealTime;

    /**
     * departure
     */
    public TripDetailsSectionStepTripPointsSerializableObject departure;

    /**
     * arrival
     */
    public TripDetailsSectionStepTripPointsSerializableObject arrival;

    /**
     * sectionGeometry
     */
    public ArrayList<ArrayList<TripDetailsSectionCoordinateSerializableObject>> sectionGeometry;

    /**
     * diversion
     */
    public Diversion diversion;

    /**
     * steps
     */
    public ArrayList<TripDetailsSectionStepSerializableObject> steps;

    /**
     * disabledFriendly
     */
    public boolean disabledFriendly;

    /**
     * bikeFriendly
     */
    public boolean bikeFriendly;
    /**
     * Name shown as the destination of this leg; it takes part in equals and hashCode.
     */
    public String destinationName;

    /**
     * disruption
     */
    public boolean disruption;

    /**
     * Carpooling provider details, compared in equals along with the URL below.
     */
    public String carpoolingProviderName;

    public String carpoolingProviderUrl;

    /**
     * Nested contact object; equality delegates to its own equals, which compares all six text
     * fields.
     */
    public TODInformationSerializableObject todInformation;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TripDetailsSectionSerializableObject that = (TripDetailsSectionSerializableObject) o;
        // Compares only part of the state. journeyId, lineId, lineOperatorCode, direction,
        // messages, departureRealTime, arrivalRealTime and disruption are left out, so two
        // sections that differ only in, for example, direction 1 versus 2 are equal. Enums are
        // compared by identity, the int lineOperatorId is boxed and compared by value, and
        // sectionGeometry is compared list by list through the coordinate equals.
        return Objects.equals(id, that.id) &&
            personalTransportRide == that.personalTransportRide &&

            distanceInMeter == that.distanceInMeter &&
            durationInSecond == that.durationInSecond &&

            disabledFriendly == that.disabledFriendly &&
            bikeFriendly == that.bikeFriendly &&
            sectionType == that.sectionType &&
            transportModeType == that.transportModeType &&
            Objects.equals(departureTime, that.departureTime) &&
            Objects.equals(arrivalTime, that.arrivalTime) &&

            Objects.equals(lineName, that.lineName) &&
            Objects.equals(lineNumber, that.lineNumber) &&
            Objects.equals(lineColor, that.lineColor) &&
            Objects.equals(lineOperatorName, that.lineOperatorName) &&

            Objects.equals(lineOperatorId, that.lineOperatorId) &&
            Objects.equals(departure, that.departure) &&
            Objects.equals(arrival, that.arrival) &&

            Objects.equals(sectionGeometry, that.sectionGeometry) &&

            Objects.equals(diversion, that.diversion) &&
            Objects.equals(steps, that.steps) &&
            Objects.equals(destinationName, that.destinationName) &&
            Objects.equals(carpoolingProviderName, that.carpoolingProviderName) &&
            Objects.equals(carpoolingProviderUrl, that.carpoolingProviderUrl) &&
            Objects.equals(todInformation, that.todInformation);

    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so sections that are equal despite
        // differing messages or direction still land in the same hash bucket.
        return Objects.hash(id, personalTransportRide, sectionType, transportModeType, distanceInMeter, durationInSecond,
            departureTime, arrivalTime,
            lineName,lineNumber,lineColor,lineOperatorName, lineOperatorId,

            departure, arrival,
            sectionGeometry,
            diversion, steps, disabledFriendly, bikeFriendly, destinationName, carpoolingProviderName,
            carpoolingProviderUrl, todInformation);
    }
}
