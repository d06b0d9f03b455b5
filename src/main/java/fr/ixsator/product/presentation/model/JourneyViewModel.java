package fr.ixsator.product.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import fr.ixsator.product.presentation.model.entity.GeometrySectionEntity;
import fr.ixsator.product.presentation.model.entity.NextPassingTimeEntity;

import java.util.List;
import java.util.Objects;

/**
 * The type Journey view model.
 */
public class JourneyViewModel implements Parcelable, ViewModel {

    private final String journeyId;
    private final int direction;
    private final String variant;
    private final String destination;
    private final int indexOfJourneyInDay;
    private final int totalJourneysInDay;
    private final List<StopHourViewModel> stopHours;
    private final int departureStopId;
    private final int arrivalStopId;
    /**
     * The index and total of the day's journeys are taken as given. Nothing here checks the index
     * against the total or against the stop-hour list.
     */
    private final int nextDepartureIndex;
    private final int itineraryId;
    private final boolean isDisabledFriendly;
    private final boolean isBikeFriendly;
    private final NextPassingTimeEntity nextPassingTime;
    private final GeometrySectionEntity geometry;

    /**
     * The constant CREATOR.
     */
    public static final Creator<JourneyViewModel> CREATOR = new Creator<JourneyViewModel>() {
        @Override
        public JourneyViewModel createFromParcel(Parcel in) {
            return new JourneyViewModel(in);
        }

        @Override
        public JourneyViewModel[] newArray(int size) {
            return new JourneyViewModel[size];
        }
    };

    /**
     * Instantiates a new Journey view model.
     *
     * @param in the in
     */
    protected JourneyViewModel(Parcel in) {
        // Reads mirror writeToParcel field by field. A read added or moved without its matching
        // write shifts every later value.
        journeyId = in.readString();
        direction = in.readInt();
        variant = in.readString();
        destination = in.readString();
        indexOfJourneyInDay = in.readInt();
        totalJourneysInDay = in.readInt();
        // If a null list was written, the typed-list read returns null, not an empty list.
        stopHours = in.createTypedArrayList(StopHourViewModel.CREATOR);
        departureStopId = in.readInt();
        arrivalStopId = in.readInt();
        nextDepartureIndex = in.readInt();
        itineraryId = in.readInt();
        isDisabledFriendly = in.readByte() != 0;
        isBikeFriendly = in.readByte() != 0;
        // Read through this class loader so that the entity's own creator is found.
        nextPassingTime = in.readParcelable(NextPassingTimeEntity.class.getClassLoader());
        // Geometry is never written to the parcel, so every unparcelled journey carries NO_OP
        // here, whatever geometry the sender held.
        geometry = GeometrySectionEntity.NO_OP;
    }

    /**
     * Instantiates a new Journey view model.
     *
     * @param journeyId           the journey id
     * @param direction           the direction
     * @param variant             the variant
     * @param destination         the destination
     * @param indexOfJourneyInDay the index of journey in day
     * @param totalJourneysInDay  the total journeys in day
     * @param stopHours           the stop hours
     * @param departureStopId     the departure stop id
     * @param arrivalStopId       the arrival stop id
     * @param nextDepartureIndex  the next departure index
     * @param itineraryId         the itinerary id
     * @param isDisabledFriendly  the is disabled friendly
     * @param isBikeFriendly      the is bike friendly
     * @param nextPassingTime     the next passing time
     * @param geometry            the geometry
     */
    public JourneyViewModel(String journeyId, int direction,
                            String variant, String destination,
                            int indexOfJourneyInDay,
                            int totalJourneysInDay,
                            List<StopHourViewModel> stopHours,
                            int departureStopId,
                            int arrivalStopId,
                            int nextDepartureIndex,
                            int itineraryId,
                            boolean isDisabledFriendly,
                            boolean isBikeFriendly,
                            NextPassingTimeEntity nextPassingTime,
                            GeometrySectionEntity geometry) {

        this.journeyId = journeyId;
        this.direction = direction;
        this.variant = variant;
        this.destination = destination;
        this.indexOfJourneyInDay = indexOfJourneyInDay;
        this.totalJourneysInDay = totalJourneysInDay;
        this.stopHours = stopHours;
        this.departureStopId = departureStopId;
        this.arrivalStopId = arrivalStopId;
        this.nextDepartureIndex = nextDepartureIndex;
        this.itineraryId = itineraryId;
        this.isDisabledFriendly = isDisabledFriendly;
        this.isBikeFriendly = isBikeFriendly;
        this.nextPassingTime = nextPassingTime;
        this.geometry = geometry;
    }

    /**
     * Is disabled friendly boolean.
     *
     * @return true if journey is disabled friendly
     */
    public boolean isDisabledFriendly() {
        return isDisabledFriendly;
    }

    /**
     * Is bike friendly boolean.
     *
     * @return true if journey is bike friendly
     */
    public boolean isBikeFriendly() {
        return isBikeFriendly;
    }

    /**
     * Gets next passing time.
     *
     * @return the next passing time
     */
    public NextPassingTimeEntity getNextPassingTime() {
        return nextPassingTime;
    }

    /**
     * Gets journey id.
     *
     * @return the journey id
     */
    public String getJourneyId() {
        return journeyId;
    }

    /**
     * Gets direction.
     *
     * @return the direction
     */
    public int getDirection() {
        return direction;
    }

    /**
     * Gets variant.
     *
     * @return the variant
     */
    public String getVariant() {
        return variant;
    }

    /**
     * Gets destination.
     *
     * @return the destination
     */
    public String getDestination() {
        return destination;
    }

    /**
     * Gets index of journey in day.
     *
     * @return the index of journey in day
     */
    public int getIndexOfJourneyInDay() {
        return indexOfJourneyInDay;
    }

    /**
     * Gets total journeys in day.
     *
     * @return the total journeys in day
     */
    public int getTotalJourneysInDay() {
        return totalJourneysInDay;
    }

    /**
     * Gets stop hours.
     *
     * @return the stop hours
     */
    public List<StopHourViewModel> getStopHours() {
        return stopHours;
    }

    /**
     * Gets departure stop id.
     *
     * @return the departure stop id
     */
    public int getDepartureStopId() {
        return departureStopId;
    }

    /**
     * Gets arrival stop id.
     *
     * @return the arrival stop id
     */
    public int getArrivalStopId() {
        return arrivalStopId;
    }

    /**
     * Gets next departure index.
     *
     * @return the next departure index
     */
    public int getNextDepartureIndex() {
        return nextDepartureIndex;
    }

    /**
     * Gets itinerary id.
     *
     * @return the itinerary id
     */
    public int getItineraryId() {
        return itineraryId;
    }

    /**
     * Gets geometry.
     *
     * @return the geometry
     */
    public GeometrySectionEntity getGeometry() {
        return geometry;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a subclass instance never equals a JourneyViewModel.
        if (o == null || getClass() != o.getClass()) return false;
        JourneyViewModel that = (JourneyViewModel) o;
        // Equality rests on the journey id alone. Two journeys with the same id are equal even if
        // their stops, hours or flags differ, and two null ids are equal.
        return Objects.equals(getJourneyId(), that.getJourneyId());
    }

    @Override
    public int hashCode() {
        // Hashes only the id to match equals, so journeys behave consistently as keys in
        // hash-based collections.
        return Objects.hash(getJourneyId());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(journeyId);
        dest.writeInt(direction);
        dest.writeString(variant);
        dest.writeString(destination);
        dest.writeInt(indexOfJourneyInDay);
        dest.writeInt(totalJourneysInDay);
        dest.writeTypedList(stopHours);
        dest.writeInt(departureStopId);
        dest.writeInt(arrivalStopId);
        dest.writeInt(nextDepartureIndex);
        dest.writeInt(itineraryId);
        dest.writeByte((byte) (isDisabledFriendly ? 1 : 0));
        dest.writeByte((byte) (isBikeFriendly ? 1 : 0));
        // This is the last field written and geometry is left out, which matches the parcel
        // constructor reading nothing after this.
        dest.writeParcelable(nextPassingTime, flags);
    }
}
