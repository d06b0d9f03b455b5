/*
 * Holds one carpooling trip result in final fields and lets it pass between Android components as
 * a Parcel. The public constructor stores the values as given. writeToParcel flattens every field
 * in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order. Getters return the stored values. Section results and the trip key come from
 * constants rather than fields, so a carpooling result never has sections.
 */
package fr.ixsator.product.presentation.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import fr.ixsator.product.domain.model.ServerTripId;
import fr.ixsator.product.presentation.model.TripPointViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class TripResultCarpoolingEntity implements Parcelable, TripResultEntity {
    /**
     * Android finds this static field by name when it rebuilds instances. createFromParcel hands
     * off to the Parcel constructor, and newArray only allocates an empty array of the requested
     * size.
     */
    public static final Creator<TripResultCarpoolingEntity> CREATOR = new Creator<TripResultCarpoolingEntity>() {
        @Override
        public TripResultCarpoolingEntity createFromParcel(Parcel in) {
            return new TripResultCarpoolingEntity(in);
        }

        @Override
        public TripResultCarpoolingEntity[] newArray(int size) {
            return new TripResultCarpoolingEntity[size];
        }
    };

    /**
     * Shared by every instance and returned by getSectionResults, so all carpooling results hand
     * out the same empty list object.
     */
    private static final List<SectionResultEntity> NO_SECTION = new ArrayList<>();

    private final UUID id;
    private final ServerTripId serverTripId;
    private final int distance;
    private final TripPointViewModel departure;
    private final TripPointViewModel arrival;
    private final String departureHour;
    private final String arrivalHour;
    private final String departureHourSuffix;
    private final String arrivalHourSuffix;
    private final String duration;
    /**
     * Kept as a Set in memory but crosses the Parcel as a List; see writeToParcel and the Parcel
     * constructor.
     */
    private final Set<String> operators;
    private final boolean isRealTime;
    private final Date departureDate;
    private final Date arrivalDate;
    private final String carpoolingProviderUrl;

    public TripResultCarpoolingEntity(UUID id, ServerTripId serverTripId, int distance, TripPointViewModel departure,
                                      TripPointViewModel arrival, String departureHour, String arrivalHour,
                                      String departureHourSuffix, String arrivalHourSuffix, String duration,
                                      Set<String> operators, boolean isRealTime, Date departureDate, Date arrivalDate,
                                      String carpoolingProviderUrl) {
        this.id = id;
        this.serverTripId = serverTripId;
        this.distance = distance;
        this.departure = departure;
        this.arrival = arrival;
        this.departureHour = departureHour;
        this.arrivalHour = arrivalHour;
        this.departureHourSuffix = departureHourSuffix;
        this.arrivalHourSuffix = arrivalHourSuffix;
        this.duration = duration;
        this.operators = operators;
        this.isRealTime = isRealTime;
        this.departureDate = departureDate;
        this.arrivalDate = arrivalDate;
        this.carpoolingProviderUrl = carpoolingProviderUrl;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or moving one read
     * without the matching write shifts every later value into the wrong field.
     */
    protected TripResultCarpoolingEntity(Parcel in) {
        // The id travels as its string form, so it must be non-null when written, because
        // writeToParcel calls toString on it.
        id = UUID.fromString(in.readString());
        serverTripId = (ServerTripId) in.readSerializable();
        distance = in.readInt();
        departure = in.readParcelable(TripPointViewModel.class.getClassLoader());
        arrival = in.readParcelable(TripPointViewModel.class.getClassLoader());
        departureHour = in.readString();
        arrivalHour = in.readString();
        departureHourSuffix = in.readString();
        arrivalHourSuffix = in.readString();
        duration = in.readString();
        // The operators arrive as the ArrayList written by writeToParcel. Copying them into a
        // LinkedHashSet keeps the list order: written as [A, B], they come back iterating A then
        // B.
        operators = new LinkedHashSet<>((List<String>) in.readSerializable());
        // The flag is one byte, and any non-zero value reads back as true.
        isRealTime = in.readByte() != 0;
        departureDate = (Date) in.readSerializable();
        arrivalDate = (Date) in.readSerializable();
        carpoolingProviderUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the layout the Parcel constructor expects.
        dest.writeString(id.toString());
        dest.writeSerializable(serverTripId);
        dest.writeInt(distance);
        dest.writeParcelable(departure, flags);
        dest.writeParcelable(arrival, flags);
        dest.writeString(departureHour);
        dest.writeString(arrivalHour);
        dest.writeString(departureHourSuffix);
        dest.writeString(arrivalHourSuffix);
        dest.writeString(duration);
        // Copied into an ArrayList first so the Parcel constructor can read it back as a List.
        dest.writeSerializable(new ArrayList<>(operators));
        // Encoded as 1 or 0 because it is written as a single byte.
        dest.writeByte((byte) (isRealTime ? 1 : 0));
        dest.writeSerializable(departureDate);
        dest.writeSerializable(arrivalDate);
        dest.writeString(carpoolingProviderUrl);
    }

    public TripPointViewModel getArrival() {
        return arrival;
    }

    @Override
    public Date getArrivalDate() {
        return this.arrivalDate;
    }

    @Override
    public String getArrivalHour() {
        return arrivalHour;
    }

    @Override
    public String getArrivalHourSuffix() {
        return arrivalHourSuffix;
    }

    @Override
    public String getCarpoolingProviderUrl() {
        return carpoolingProviderUrl;
    }

    public TripPointViewModel getDeparture() {
        return this.departure;
    }

    @Override
    public Date getDepartureDate() {
        return this.departureDate;
    }

    @Override
    public String getDepartureHour() {
        return departureHour;
    }

    @Override
    public String getDepartureHourSuffix() {
        return departureHourSuffix;
    }

    @Override
    public String getDuration() {
        return duration;
    }

    @Override
    public UUID getId() {
        return this.id;
    }

    @Override
    public Set<String> getOperators() {
        return operators;
    }

    @Override
    public List<SectionResultEntity> getSectionResults() {
        return NO_SECTION;
    }

    @Override
    public ServerTripId getServerTripId() {
        return this.serverTripId;
    }

    /**
     * Returns the class name, so every carpooling result shares one key. TripResultHeaderEntity
     * does the same with its own class, so the two kinds get different keys.
     */
    @Override
    public String getTripKey() {
        return this.getClass().getName();
    }

    @Override
    public boolean isRealTime() {
        return isRealTime;
    }
}
