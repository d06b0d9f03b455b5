/*
 * Immutable Parcelable trip result covering all transport sections. It holds a UUID, server trip
 * id, distance, an ordered section list, preformatted hour and duration strings, accessibility,
 * shortened and real-time flags, dates, operator names and a trip key. It serves TripResultEntity
 * consumers and reports a fixed carpooling URL constant. Writing to and reading from a Parcel work
 * as a pair whose field order must stay identical, and the nested sections go through
 * SectionResultEntity's own Parcelable code.
 */
package fr.ixsator.product.presentation.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import fr.ixsator.product.domain.model.ServerTripId;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class TripResultAllTransportEntity implements Parcelable, TripResultEntity {
    /**
     * Returned by getCarpoolingProviderUrl for every instance of this type.
     */
    private static final String NO_CARPOOLING_URL = "";
    private final UUID id;
    private final ServerTripId serverTripId;
    private final int distance;
    /**
     * Kept apart from the duration string; it is an int count of seconds passed in by the caller
     * and never derived here.
     */
    private final int filteredSectionDurationInSecond;
    private final List<SectionResultEntity> sectionResults;
    private final String departureHour;
    private final String arrivalHour;
    private final String departureHourSuffix;
    private final String arrivalHourSuffix;
    private final String duration;
    private final boolean isAccessibility;
    private final boolean isShorten;
    private final boolean isRealTime;
    private final Date departureDate;
    private final Date arrivalDate;
    /**
     * Insertion-ordered when rebuilt from a Parcel, because the reader copies the written list
     * into a LinkedHashSet.
     */
    private final Set<String> operators;
    private final String tripKey;

    public TripResultAllTransportEntity(UUID id, ServerTripId serverTripId, int distance, int filteredSectionDurationInSecond, List<SectionResultEntity> sectionResults, String departureHour,
                                        String arrivalHour, String departureHourSuffix, String arrivalHourSuffix, String duration,
                                        boolean isAccessibility, Set<String> operators, boolean isShorten, boolean isRealTime
            ,Date departureDate, Date arrivalDate, String tripKey) {
        this.id = id;
        this.serverTripId = serverTripId;
        this.distance = distance;
        this.filteredSectionDurationInSecond = filteredSectionDurationInSecond;
        this.sectionResults = sectionResults;
        this.departureHour = departureHour;
        this.arrivalHour = arrivalHour;
        this.departureHourSuffix = departureHourSuffix;
        this.arrivalHourSuffix = arrivalHourSuffix;
        this.duration = duration;
        this.isAccessibility = isAccessibility;
        this.operators = operators;
        this.isShorten = isShorten;
        this.isRealTime = isRealTime;
        this.departureDate = departureDate;
        this.arrivalDate = arrivalDate;
        this.tripKey = tripKey;
    }

    /**
     * Reads fields in writeToParcel's order, which is not the constructor's. The id and server
     * trip id come after the flags, and arrivalDate precedes departureDate, so changing the order
     * on one side only would put each date in the other's field.
     */
    protected TripResultAllTransportEntity(Parcel in) {
        distance = in.readInt();
        filteredSectionDurationInSecond = in.readInt();
        // Uses SectionResultEntity.CREATOR to rebuild each section, the counterpart of
        // writeTypedList in writeToParcel.
        sectionResults = in.createTypedArrayList(SectionResultEntity.CREATOR);
        departureHour = in.readString();
        arrivalHour = in.readString();
        departureHourSuffix = in.readString();
        arrivalHourSuffix = in.readString();
        duration = in.readString();
        isAccessibility = in.readByte() != 0;
        isShorten = in.readByte() != 0;
        isRealTime = in.readByte() != 0;
        // The UUID travels as its string form and is parsed back here.
        id = UUID.fromString(in.readString());
        serverTripId = (ServerTripId) in.readSerializable();
        arrivalDate = (Date) in.readSerializable();
        departureDate = (Date) in.readSerializable();
        // The cast holds because writeToParcel writes an ArrayList copy of the set. The
        // LinkedHashSet keeps the written order and would drop any duplicates.
        operators = new LinkedHashSet<>((List<String>) in.readSerializable());
        tripKey = in.readString();
    }

    public static final Creator<TripResultAllTransportEntity> CREATOR = new Creator<TripResultAllTransportEntity>() {
        @Override
        public TripResultAllTransportEntity createFromParcel(Parcel in) {
            return new TripResultAllTransportEntity(in);
        }

        @Override
        public TripResultAllTransportEntity[] newArray(int size) {
            return new TripResultAllTransportEntity[size];
        }
    };

    @Override
    public Date getArrivalDate() {
        return arrivalDate;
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
        return NO_CARPOOLING_URL;
    }

    @Override
    public Date getDepartureDate() {
        return departureDate;
    }

    @Override
    public String getDepartureHour() {
        return departureHour;
    }

    @Override
    public String getDepartureHourSuffix() {
        return departureHourSuffix;
    }

    public int getDistance() {
        return distance;
    }

    @Override
    public String getDuration() {
        return duration;
    }

    public int getFilteredSectionDurationInSecond() {
        return filteredSectionDurationInSecond;
    }

    @Override
    public UUID getId() {
        return id;
    }

    public boolean isAccessibility() {
        return isAccessibility;
    }

    @Override
    public Set<String> getOperators() {
        return operators;
    }

    @Override
    public boolean isRealTime() {
        return isRealTime;
    }

    public boolean isShorten() {
        return isShorten;
    }

    @Override
    public List<SectionResultEntity> getSectionResults() {
        return sectionResults;
    }

    @Override
    public ServerTripId getServerTripId() {
        return serverTripId;
    }

    @Override
    public String getTripKey() {
        return tripKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the two ints, then the sections, strings and flags, and finally the id, server trip
     * id, arrival and departure dates, operators and trip key, exactly as the Parcel constructor
     * reads them.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(distance);
        parcel.writeInt(filteredSectionDurationInSecond);
        parcel.writeTypedList(sectionResults);
        parcel.writeString(departureHour);
        parcel.writeString(arrivalHour);
        parcel.writeString(departureHourSuffix);
        parcel.writeString(arrivalHourSuffix);
        parcel.writeString(duration);
        parcel.writeByte((byte) (isAccessibility ? 1 : 0));
        parcel.writeByte((byte) (isShorten ? 1 : 0));
        parcel.writeByte((byte) (isRealTime ? 1 : 0));
        // Calls toString on the id, so an instance with a null id cannot be written.
        parcel.writeString(id.toString());
        parcel.writeSerializable(serverTripId);
        parcel.writeSerializable(arrivalDate);
        parcel.writeSerializable(departureDate);
        // Copies the set into an ArrayList so it can go through writeSerializable as a list; a
        // null operators set fails at this step.
        parcel.writeSerializable(new ArrayList<>(operators));
        parcel.writeString(tripKey);
    }

}
