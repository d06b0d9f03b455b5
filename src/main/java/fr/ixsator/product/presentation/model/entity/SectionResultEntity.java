/*
 * Immutable Parcelable value for one leg of a trip result: its duration in seconds, line identity
 * and colour, transport mode, departure and arrival points and dates, public-transport and
 * disruption flags, and a direction number. Instances are built through the public constructor or
 * rebuilt from a Parcel by CREATOR, which calls the protected Parcel constructor. writeToParcel
 * and that constructor work as a pair. They must write and read the same fields in the same order,
 * because a Parcel carries no field names.
 */
package fr.ixsator.product.presentation.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.presentation.model.TripPointViewModel;

import java.util.Date;

public class SectionResultEntity implements Parcelable {
    private final int durationInSecond;
    private final String lineNumber;
    private final String lineColor;
    private final TransportModeType transportModeType;
    private final TripPointViewModel departure;
    private final TripPointViewModel arrival;
    private final boolean isPublicTransport;
    private final boolean disruption;
    private final String lineName;
    private final String lineId;
    private final int direction;
    private final Date departureDate;
    private final Date arrivalDate;

    public SectionResultEntity(int durationInSecond, TransportModeType transportModeType, String lineNumber,
                               String lineColor, String lineName, String lineId, TripPointViewModel departure, TripPointViewModel arrival,
                               boolean isPublicTransport, boolean disruption, int direction, Date departureDate, Date arrivalDate) {
        this.durationInSecond = durationInSecond;
        this.transportModeType = transportModeType;
        this.lineNumber = lineNumber;
        this.lineColor = lineColor;
        this.lineName = lineName;
        this.lineId  = lineId;
        this.departure = departure;
        this.arrival = arrival;
        this.isPublicTransport = isPublicTransport;
        this.disruption = disruption;
        this.direction = direction;
        this.departureDate = departureDate;
        this.arrivalDate = arrivalDate;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, which differs from the public
     * constructor's argument order: lineNumber comes before the transport mode here, for example.
     * Adding or moving a field means changing both methods together.
     */
    protected SectionResultEntity(Parcel parcel) {
        durationInSecond = parcel.readInt();
        lineNumber = parcel.readString();
        // The transport mode travels as its string value and is turned back into the enum by
        // fromValue, the inverse of the getValue call in writeToParcel.
        transportModeType = TransportModeType.fromValue(parcel.readString());
        lineColor = parcel.readString();
        departure = parcel.readParcelable(TripPointViewModel.class.getClassLoader());
        arrival = parcel.readParcelable(TripPointViewModel.class.getClassLoader());
        // Booleans are stored as single bytes, so any nonzero byte reads back as true.
        isPublicTransport = parcel.readByte() != 0;
        disruption = parcel.readByte() != 0;
        lineName = parcel.readString();
        lineId = parcel.readString();
        direction = parcel.readInt();
        // Dates go through Java serialization, and the casts hold because writeToParcel writes a
        // Date or null into each of these two slots.
        departureDate = (Date) parcel.readSerializable();
        arrivalDate = (Date) parcel.readSerializable();
    }

    /**
     * Factory Android uses to rebuild instances and typed arrays from a Parcel;
     * TripResultAllTransportEntity reads its section list through it.
     */
    public static final Creator<SectionResultEntity> CREATOR = new Creator<SectionResultEntity>() {
        @Override
        public SectionResultEntity createFromParcel(Parcel in) {
            return new SectionResultEntity(in);
        }

        @Override
        public SectionResultEntity[] newArray(int size) {
            return new SectionResultEntity[size];
        }
    };

    public TripPointViewModel getArrival() {
        return arrival;
    }

    public Date getArrivalDate() {
        return arrivalDate;
    }

    public TripPointViewModel getDeparture() {
        return departure;
    }

    public Date getDepartureDate() {
        return departureDate;
    }

    public int getDirection() {
        return direction;
    }

    public int getDurationInSecond() {
        return durationInSecond;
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

    public TransportModeType getTransportModeType() {
        return transportModeType;
    }

    public boolean isDisruption() {
        return disruption;
    }

    public boolean isPublicTransport() {
        return isPublicTransport;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(durationInSecond);
        parcel.writeString(lineNumber);
        // Calls getValue on the mode, so an instance with a null transport mode cannot be written
        // to a Parcel.
        parcel.writeString(transportModeType.getValue());
        parcel.writeString(lineColor);
        // Nested trip points are written with their own Parcelable code and read back using
        // TripPointViewModel's class loader.
        parcel.writeParcelable(departure, flags);
        parcel.writeParcelable(arrival, flags);
        parcel.writeByte((byte) (isPublicTransport ? 1 : 0));
        parcel.writeByte((byte) (disruption ? 1 : 0));
        parcel.writeString(lineName);
        parcel.writeString(lineId);
        parcel.writeInt(direction);
        parcel.writeSerializable(departureDate);
        parcel.writeSerializable(arrivalDate);
    }

}
