/*
 * Represents a header row among trip results. Its only state is its TripResultHeaderType, and
 * every trip field required by TripResultEntity answers with a fixed placeholder constant.
 * Parcelling writes just the header type's integer id, and the Parcel constructor turns that id
 * back into a type through TripResultHeaderType.fromId.
 */
package fr.ixsator.product.presentation.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import fr.ixsator.product.domain.model.ServerTripId;
import fr.ixsator.product.presentation.model.type.TripResultHeaderType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class TripResultHeaderEntity implements Parcelable, TripResultEntity {

    /**
     * Placeholder values shared by all header instances. The strings are empty, the list and set
     * start empty, and the server id is null, so callers of getServerTripId get null for a header.
     */
    private static final List<SectionResultEntity> NO_SECTION = new ArrayList<>();
    private static final String NO_DEPARTURE_HOUR = "";
    private static final String NO_ARRIVAL_HOUR = "";
    private static final String NO_DEPARTURE_HOUR_SUFFIX = "";
    private static final String NO_ARRIVAL_HOUR_SUFFIX = "";
    private static final String NO_DURATION = "";
    private static final String NO_CARPOOLING_PROVIDER_URL = "";
    /**
     * Generated once when the class loads, so every header in the same process reports the same
     * id.
     */
    private static final UUID NO_UUID = UUID.randomUUID();
    private static final ServerTripId NO_SERVER_ID = null;
    private static final Set<String> NO_OPERATORS = new HashSet<>();
    /**
     * Both dates are captured once at class load, so they hold the load time rather than any trip
     * time.
     */
    private static final Date NO_DEPARTURE_DATE = new Date();
    private static final Date NO_ARRIVAL_DATE = new Date();
    private static final boolean NO_REAL_TIME = false;

    public static final Creator<TripResultHeaderEntity> CREATOR = new Creator<TripResultHeaderEntity>() {
        @Override
        public TripResultHeaderEntity createFromParcel(Parcel in) {
            return new TripResultHeaderEntity(in);
        }

        @Override
        public TripResultHeaderEntity[] newArray(int size) {
            return new TripResultHeaderEntity[size];
        }
    };

    private final TripResultHeaderType tripResultHeaderType;

    /**
     * Only the header type is stored; every other getter answers from the constants above.
     */
    public TripResultHeaderEntity(TripResultHeaderType tripResultHeaderType) {
        this.tripResultHeaderType = tripResultHeaderType;
    }

    /**
     * Reverses writeToParcel: the single int read here is the id written from getId.
     */
    protected TripResultHeaderEntity(Parcel in) {
        tripResultHeaderType = TripResultHeaderType.fromId(in.readInt());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tripResultHeaderType.getId());
    }

    @Override
    public Date getArrivalDate() {
        return NO_ARRIVAL_DATE;
    }

    @Override
    public String getArrivalHour() {
        return NO_ARRIVAL_HOUR;
    }

    @Override
    public String getArrivalHourSuffix() {
        return NO_ARRIVAL_HOUR_SUFFIX;
    }

    @Override
    public String getCarpoolingProviderUrl() {
        return NO_CARPOOLING_PROVIDER_URL;
    }

    @Override
    public Date getDepartureDate() {
        return NO_DEPARTURE_DATE;
    }

    @Override
    public String getDepartureHour() {
        return NO_DEPARTURE_HOUR;
    }

    @Override
    public String getDepartureHourSuffix() {
        return NO_DEPARTURE_HOUR_SUFFIX;
    }

    @Override
    public String getDuration() {
        return NO_DURATION;
    }

    @Override
    public UUID getId() {
        return NO_UUID;
    }

    @Override
    public Set<String> getOperators() {
        return NO_OPERATORS;
    }

    @Override
    public List<SectionResultEntity> getSectionResults() {
        return NO_SECTION;
    }

    @Override
    public ServerTripId getServerTripId() {
        return NO_SERVER_ID;
    }

    /**
     * Returns the class name as the key, which is identical for all headers and differs from the
     * key of carpooling results.
     */
    @Override
    public String getTripKey() {
        return this.getClass().getName();
    }

    public TripResultHeaderType getTripResultHeaderType() {
        return tripResultHeaderType;
    }

    @Override
    public boolean isRealTime() {
        return NO_REAL_TIME;
    }

}
