/*
 * Holds the display data of one point along a trip (time, real-time flag, name, city, coordinates,
 * category and optional public fare and capacity attributes) and carries it between Android
 * components as a Parcelable. The public constructor builds the shown name from the street number
 * and the name. The Parcel constructor is reached only through CREATOR and restores the fields in
 * exactly the order writeToParcel writes them, so the two must always be changed together. Every
 * field is final, so an instance cannot change once it is built.
 */
package fr.ixsator.product.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import fr.ixsator.product.domain.type.CategoryType;

import java.util.Date;

public class TripPointDetailsViewModel implements Parcelable {
    /**
     * Goes between the street number and the name; an empty street number leaves a leading space,
     * which trim() then removes.
     */
    public final static String NAME_SEPRATOR = " ";

    private final int tripPoindId;
    private final String time;
    private final boolean isRealTime;
    private final String timeSuffix;
    private final String name;
    private final String cityName;
    private final LatLng latLng;
    private final int logicalStopId;
    private final Date date;
    private final CategoryType categoryType;
    private final PublicAttributesViewModel publicFare;
    private final PublicAttributesViewModel publicCapacity;

    /**
     * The no-op instance is null, so code that receives NO_OP must null-check it rather than call
     * methods on it.
     */
    public static final TripPointDetailsViewModel NO_OP = null;

    public TripPointDetailsViewModel(int tripPoindId, String time, Date date, boolean isRealTime,
                                     String timeSuffix, String name, String cityName, LatLng latLng,
                                     String streetNumber, CategoryType categoryType, int logicalStopId,
                                     PublicAttributesViewModel publicFare, PublicAttributesViewModel publicCapacity) {
        this.tripPoindId = tripPoindId;
        this.time = time;
        this.date = date;
        this.isRealTime = isRealTime;
        this.timeSuffix = timeSuffix;
        // Example: street number "12" and name "Rue Haute" give "12 Rue Haute"; an empty street
        // number gives " Rue Haute", which trims to "Rue Haute". Only this combined value is kept:
        // the street number itself is neither stored nor parcelled.
        this.name = (streetNumber + NAME_SEPRATOR + name).trim();
        this.cityName = cityName;
        this.latLng = latLng;
        this.categoryType = categoryType;
        this.logicalStopId = logicalStopId;
        this.publicFare = publicFare;
        this.publicCapacity = publicCapacity;
    }

    /**
     * Reads in the same order writeToParcel writes; the two doubles come back latitude first
     * because Java evaluates constructor arguments from left to right.
     */
    protected TripPointDetailsViewModel(Parcel in) {
        tripPoindId = in.readInt();
        time = in.readString();
        isRealTime = in.readByte() != 0;
        timeSuffix = in.readString();
        name = in.readString();
        cityName = in.readString();
        latLng = new LatLng(in.readDouble(), in.readDouble());
        // The category travels as its ordinal, so the int maps back to the constant at that
        // position in CategoryType.values(); a value outside that range throws.
        categoryType = CategoryType.values()[in.readInt()];
        logicalStopId = in.readInt();
        // The date travels as a Serializable, so a null date comes back as null.
        date = (Date) in.readSerializable();
        publicFare = in.readParcelable(PublicAttributesViewModel.class.getClassLoader());
        publicCapacity = in.readParcelable(PublicAttributesViewModel.class.getClassLoader());
    }

    public static final Creator<TripPointDetailsViewModel> CREATOR = new Creator<TripPointDetailsViewModel>() {
        @Override
        public TripPointDetailsViewModel createFromParcel(Parcel in) {
            return new TripPointDetailsViewModel(in);
        }

        @Override
        public TripPointDetailsViewModel[] newArray(int size) {
            return new TripPointDetailsViewModel[size];
        }
    };

    public CategoryType getCategoryType() {
        return categoryType;
    }

    public String getCityName() {
        return cityName;
    }

    public Date getDate() {
        return date;
    }

    /**
     * Returns the capacity text, or an empty string when there is no capacity attribute or it has
     * no value, so views can show it without a null check.
     */
    public String getGreenPCapacityValue() {
        if (publicCapacity != null && publicCapacity.getValue() != null) {
            return publicCapacity.getValue();
        }
        return "";
    }

    /**
     * Same fallback as the capacity getter: returns an empty string when the fare attribute or its
     * value is missing.
     */
    public String getGreenPFareValue() {
        if (publicFare != null && publicFare.getValue() != null) {
            return publicFare.getValue();
        }
        return "";
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public int getLogicalStopId() {
        return logicalStopId;
    }

    public String getName() {
        return name;
    }

    public PublicAttributesViewModel getPublicCapacity() {
        return publicCapacity;
    }

    public PublicAttributesViewModel getPublicFare() {
        return publicFare;
    }

    public String getTime() {
        return time;
    }

    public String getTimeSuffix() {
        return timeSuffix;
    }

    public int getTripPoindId() {
        return tripPoindId;
    }

    public boolean isRealTime() {
        return isRealTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Requires latLng and categoryType to be non-null, since their coordinates and ordinal are
     * read directly. The two attribute objects may be null, because writeParcelable records a null
     * and readParcelable returns it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tripPoindId);
        dest.writeString(time);
        dest.writeByte((byte) (isRealTime ? 1 : 0));
        dest.writeString(timeSuffix);
        dest.writeString(name);
        dest.writeString(cityName);
        dest.writeDouble(latLng.latitude);
        dest.writeDouble(latLng.longitude);
        dest.writeInt(categoryType.ordinal());
        dest.writeInt(logicalStopId);
        dest.writeSerializable(date);
        dest.writeParcelable(publicFare, flags);
        dest.writeParcelable(publicCapacity, flags);
    }
}
