/*
 * Represents one upcoming passing time: a date, display text for the time and its unit, a
 * destination, flags for real-time, past and empty entries, and a restriction. It travels between
 * Android components as a Parcelable, and the parcel constructor reads fields in exactly the order
 * writeToParcel writes them. Instances sort by date through compareTo.
 */
package fr.ixsator.product.presentation.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import fr.ixsator.product.domain.type.RestrictionType;

import java.util.Date;

public class NextPassingTimeEntity implements Parcelable, Comparable {

    private static final String EMPTY_DESTINATION = "";
    private static final String EMPTY_HOUR = "-";
    private static final String EMPTY_UNIT = "";

    /**
     * Shared placeholder entry: the hour shows as a dash, the unit, description and destination
     * are empty, isEmpty is true and there is no restriction. Its date is taken once, when the
     * class is initialised, not each time the constant is read.
     */
    public static final NextPassingTimeEntity EMPTY_NEXT_PASSING_TIME = new NextPassingTimeEntity(new Date(), EMPTY_HOUR, EMPTY_UNIT,
            EMPTY_UNIT, EMPTY_DESTINATION, false, false, true, RestrictionType.NONE);

    public static final Parcelable.Creator<NextPassingTimeEntity> CREATOR = new Parcelable.Creator<NextPassingTimeEntity>() {
        @Override
        public NextPassingTimeEntity createFromParcel(Parcel source) {
            return new NextPassingTimeEntity(source);
        }

        @Override
        public NextPassingTimeEntity[] newArray(int size) {
            return new NextPassingTimeEntity[size];
        }
    };

    private final Date date;
    private final String arrivalTime;
    private final String arrivalTimeUnit;
    private final String arrivalTimeUnitDescription;
    private final String destination;
    private final boolean isRealTime;
    private final boolean isPastTime;
    private final boolean isEmpty;
    private final RestrictionType restriction;

    /**
     * Reads in the same order as writeToParcel: the date, four strings, three flag bytes, then the
     * restriction code. Changing either side without the other shifts every later field. Any
     * non-zero byte counts as true.
     */
    protected NextPassingTimeEntity(final Parcel parcel) {
        this.date = (Date) parcel.readSerializable();
        this.arrivalTime = parcel.readString();
        this.arrivalTimeUnit = parcel.readString();
        this.arrivalTimeUnitDescription = parcel.readString();
        this.destination = parcel.readString();
        this.isRealTime = parcel.readByte() != 0;
        this.isPastTime = parcel.readByte() != 0;
        this.isEmpty = parcel.readByte() != 0;
        // The restriction travels as its code string and is mapped back through fromCodeOrLabel.
        this.restriction = RestrictionType.fromCodeOrLabel(parcel.readString());

    }

    public NextPassingTimeEntity(final Date date, final String arrivalTime, final String arrivalTimeUnit, final String arrivalTimeUnitDescription,
                                 final String destination, final boolean isRealTime, final boolean isPastTime,
                                 final boolean isEmpty, final RestrictionType restriction) {
        super();
        this.date = date;
        this.arrivalTime = arrivalTime;
        this.arrivalTimeUnit = arrivalTimeUnit;
        this.arrivalTimeUnitDescription = arrivalTimeUnitDescription;
        this.destination = destination;
        this.isRealTime = isRealTime;
        this.isPastTime = isPastTime;
        this.isEmpty = isEmpty;
        this.restriction = restriction;
    }

    /**
     * Orders by date only, earliest first, so sorting a list puts the soonest passing at the
     * front. Any object that is not a NextPassingTimeEntity compares as equal, returning 0.
     */
    @Override
    public int compareTo(Object object) {
        if (object instanceof NextPassingTimeEntity) {
            return date.compareTo(((NextPassingTimeEntity) object).date);
        }
        return 0;
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getArrivalTimeUnit() {
        return arrivalTimeUnit;
    }

    public String getArrivalTimeUnitDescription() {
        return arrivalTimeUnitDescription;
    }

    public Date getDate() {
        return date;
    }

    public String getDestination() {
        return destination;
    }

    public RestrictionType getRestriction() {
        return restriction;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public boolean isPastTime() {
        return isPastTime;
    }

    public boolean isRealTime() {
        return isRealTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.date);
        dest.writeString(this.arrivalTime);
        dest.writeString(this.arrivalTimeUnit);
        dest.writeString(this.arrivalTimeUnitDescription);
        dest.writeString(this.destination);
        // Each boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (this.isRealTime ? 1 : 0));
        dest.writeByte((byte) (this.isPastTime ? 1 : 0));
        dest.writeByte((byte) (this.isEmpty ? 1 : 0));
        dest.writeString(this.restriction.getCode());
    }
}
