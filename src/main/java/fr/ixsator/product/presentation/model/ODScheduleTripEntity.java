/*
 * Carries one row of an origin-destination schedule: a vehicle journey with its departure and
 * arrival texts, line and operator details, duration texts, disruption and realtime flags, and the
 * departure as a Date. As a Parcelable, the Parcel constructor and writeToParcel must handle the
 * same fields in the same order, and CREATOR links the Parcel constructor to Android's
 * unparcelling. Identity is the vehicle journey id alone: equals and hashCode ignore every other
 * field, so two rows for the same journey with different times count as the same.
 */
package fr.ixsator.product.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import fr.ixsator.product.domain.type.TransportModeType;

import java.util.Date;
import java.util.Objects;

/**
 * Origin-destination schedule trip entity
 *
 */
public class ODScheduleTripEntity implements Parcelable {
    private final int vehicleJourneyId;
    private final String departureDate;
    private final String departureTime;
    private final String departureTimeExtension;
    private final String arrivalTime;
    private final String arrivalTimeExtension;
    private final TransportModeType transportModeType;
    private final String lineNumber;
    private final String lineId;
    private final String lineColor;
    private final String operatorName;
    private final String duration;
    private final String durationAccessbility;
    private final String lineName;
    private final boolean isDisruption;
    private final boolean isDepartureRealtime;
    private final boolean isArrivalRealtime;
    private final String vehicleJourneyActivity;
    private final Date departureDateTime;

    /**
     * The parameter order is not the field order: lineId follows lineNumber, then come
     * operatorName, duration, durationAccessbility, lineName and only then lineColor, so callers
     * passing many strings must follow this list exactly, since a swapped pair still type-checks.
     */
    public ODScheduleTripEntity(final int vehicleJourneyId,
                                final String departureDate,
                                final String departureTime,
                                final String departureTimeExtension,
                                final String arrivalTime,
                                final String arrivalTimeExtension,
                                final TransportModeType transportModeType,
                                final String lineNumber,
                                final String lineId,
                                final String operatorName,
                                final String duration,
                                final String durationAccessbility,
                                final String lineName,
                                final String lineColor,
                                final boolean isDisruption,
                                final boolean isDepartureRealtime,
                                final boolean isArrivalRealtime,
                                final String vehicleJourneyActivity,
                                final Date departureDateTime){
        this.vehicleJourneyId = vehicleJourneyId;
        this.departureDate = departureDate;
        this.departureTime = departureTime;
        this.departureTimeExtension = departureTimeExtension;
        this.arrivalTime = arrivalTime;
        this.arrivalTimeExtension = arrivalTimeExtension;
        this.transportModeType = transportModeType;
        this.lineNumber = lineNumber;
        this.lineId = lineId;
        this.lineColor = lineColor;
        this.operatorName = operatorName;
        this.duration = duration;
        this.durationAccessbility = durationAccessbility;
        this.lineName = lineName;
        this.isDisruption = isDisruption;
        this.isDepartureRealtime = isDepartureRealtime;
        this.isArrivalRealtime = isArrivalRealtime;
        this.vehicleJourneyActivity = vehicleJourneyActivity;
        this.departureDateTime = departureDateTime;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, which differs from the
     * constructor's order (lineColor before lineId here); reordering only one side would put
     * strings into the wrong fields without any error.
     */
    protected ODScheduleTripEntity(Parcel in) {

        vehicleJourneyId = in.readInt();
        departureDate = in.readString();
        departureTime = in.readString();
        departureTimeExtension = in.readString();
        arrivalTime = in.readString();
        arrivalTimeExtension = in.readString();
        // The mode travels as its int value and is turned back into a type with
        // TransportModeType.fromCode.
        transportModeType = TransportModeType.fromCode(in.readInt());
        lineNumber = in.readString();
        operatorName = in.readString();
        duration = in.readString();
        durationAccessbility = in.readString();
        lineName = in.readString();
        lineColor = in.readString();
        lineId = in.readString();
        // Each flag is one byte, written as 1 for true and 0 for false; any nonzero byte reads
        // back as true.
        isDisruption = in.readByte() != 0;
        isDepartureRealtime = in.readByte() != 0;
        isArrivalRealtime = in.readByte() != 0;
        vehicleJourneyActivity = in.readString();
        // The Date is written with writeSerializable, so it comes back as a Serializable and needs
        // this cast.
        departureDateTime = (Date) in.readSerializable();
    }

    /**
     * Android uses this to rebuild instances, including each row of the list that
     * ODScheduleViewModel writes with writeTypedList.
     */
    public static final Creator<ODScheduleTripEntity> CREATOR = new Creator<ODScheduleTripEntity>() {
        @Override
        public ODScheduleTripEntity createFromParcel(Parcel in) {
            return new ODScheduleTripEntity(in);
        }

        @Override
        public ODScheduleTripEntity[] newArray(int size) {
            return new ODScheduleTripEntity[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ODScheduleTripEntity that = (ODScheduleTripEntity) o;
        // Rows are equal whenever vehicleJourneyId matches; for example two rows with id 42 but
        // departures 08:00 and 08:05 are equal.
        return getVehicleJourneyId() == that.getVehicleJourneyId();
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getArrivalTimeExtension() {
        return arrivalTimeExtension;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getDepartureTimeExtension() {
        return departureTimeExtension;
    }

    public String getDuration() {
        return duration;
    }

    public String getDurationAccessbility() {
        return durationAccessbility;
    }

    public String getLineColor() {
        return lineColor;
    }

    public String getLineId() {
        return lineId;
    }

    public String getLineName() {
        return lineName;
    }

    public String getLineNumber() {
        return lineNumber;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public TransportModeType getTransportModeType() {
        return transportModeType;
    }

    public String getVehicleJourneyActivity() {
        return vehicleJourneyActivity;
    }

    public int getVehicleJourneyId() {
        return vehicleJourneyId;
    }

    @Override
    public int hashCode() {
        // Hashes only the journey id, matching equals, so equal rows always give equal hash codes.
        return Objects.hash(getVehicleJourneyId());
    }

    public boolean isArrivalRealtime() {
        return isArrivalRealtime;
    }

    public boolean isDepartureRealtime() {
        return isDepartureRealtime;
    }

    /**
     * The departure the row shows (the real one when known), as a Date.
     */
    public Date getDepartureDateTime() {
        return departureDateTime;
    }

    public boolean isDisruption() {
        return isDisruption;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(vehicleJourneyId);
        dest.writeString(departureDate);
        dest.writeString(departureTime);
        dest.writeString(departureTimeExtension);
        dest.writeString(arrivalTime);
        dest.writeString(arrivalTimeExtension);
        // The mode is written as its int code, and getCode is called on it, so transportModeType
        // must be non-null for the row to be parcelled.
        dest.writeInt(transportModeType.getCode());
        dest.writeString(lineNumber);
        dest.writeString(operatorName);
        dest.writeString(duration);
        dest.writeString(durationAccessbility);
        dest.writeString(lineName);
        dest.writeString(lineColor);
        dest.writeString(lineId);
        dest.writeByte((byte) (isDisruption ? 1 : 0));
        dest.writeByte((byte) (isDepartureRealtime ? 1 : 0));
        dest.writeByte((byte) (isArrivalRealtime ? 1 : 0));
        dest.writeString(vehicleJourneyActivity);
        dest.writeSerializable(departureDateTime);
    }
}
