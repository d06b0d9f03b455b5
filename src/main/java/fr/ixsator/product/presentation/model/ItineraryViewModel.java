package fr.ixsator.product.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import fr.ixsator.product.presentation.view.controller.IdenticalTripPointType;
import fr.ixsator.product.presentation.view.controller.ItineraryPanelState;

/**
 * The type Itinerary view model.
 */
public class ItineraryViewModel implements Parcelable, ViewModel {

    /**
     * The constant CREATOR.
     */
    public static final Creator<ItineraryViewModel> CREATOR = new Creator<ItineraryViewModel>() {
        @Override
        public ItineraryViewModel createFromParcel(Parcel in) {
            return new ItineraryViewModel(in);
        }

        @Override
        public ItineraryViewModel[] newArray(int size) {
            return new ItineraryViewModel[size];
        }
    };

    private final TripPointViewModel departureTripPoint;
    private final TripPointViewModel arrivalTripPoint;
    private final TripPointViewModel stopOverTripPoint;

    private final ItineraryPanelState itineraryPanelState;
    /**
     * The stop-over flag is stored apart from the stop-over point, and nothing here keeps the two
     * consistent.
     */
    private final boolean hasAStopOver;
    private final int stopOverDuration;

    /**
     * Instantiates a new Itinerary view model.
     *
     * @param in the in
     */
    protected ItineraryViewModel(Parcel in) {
        // Reads follow the same order writeToParcel writes. A trip point comes back null if null
        // was written.
        departureTripPoint = in.readParcelable(TripPointViewModel.class.getClassLoader());
        arrivalTripPoint = in.readParcelable(TripPointViewModel.class.getClassLoader());
        stopOverTripPoint = in.readParcelable(TripPointViewModel.class.getClassLoader());
        // The panel state travels as its code, so fromCode must map every code back to the same
        // constant.
        itineraryPanelState = ItineraryPanelState.fromCode(in.readInt());
        hasAStopOver = in.readByte() != 0;
        stopOverDuration = in.readInt();
    }

    /**
     * Instantiates a new Itinerary view model.
     *
     * @param departureTripPoint    the departure trip point
     * @param arrivalTripPoint      the arrival trip point
     * @param stopOverTripPoint     the stop over trip point
     * @param itineraryPanelState   the itinerary panel state
     * @param hasAStopOver          the has a stop over
     * @param stopOverDuration      the stop over duration
     */
    public ItineraryViewModel(TripPointViewModel departureTripPoint,
                              TripPointViewModel arrivalTripPoint,
                              TripPointViewModel stopOverTripPoint,
                              ItineraryPanelState itineraryPanelState,
                              boolean hasAStopOver,
                              int stopOverDuration){
        this.departureTripPoint = departureTripPoint;
        this.arrivalTripPoint = arrivalTripPoint;
        this.stopOverTripPoint = stopOverTripPoint;
        this.itineraryPanelState = itineraryPanelState;
        this.hasAStopOver = hasAStopOver;
        this.stopOverDuration = stopOverDuration;
    }

    /**
     * Check if identical tripPoint identical trip point type.
     *
     * @return the identical trip point type
     */
    public IdenticalTripPointType checkIfIdenticalTripPoint() {
        // Checks run in a fixed order and the first match wins, so if all three points are equal,
        // DEPARTURE_AND_ARRIVAL is reported. Departure and arrival must be non-null because equals
        // is called on them. The stop-over is only ever passed as an argument.
        if (getDepartureTripPoint().equals(getArrivalTripPoint())){
            return IdenticalTripPointType.DEPARTURE_AND_ARRIVAL;
        } else if (getDepartureTripPoint().equals(getStopOverTripPoint())){
            return IdenticalTripPointType.DEPARTURE_AND_STOPOVER;
        } else if (getArrivalTripPoint().equals(getStopOverTripPoint())) {
            return IdenticalTripPointType.ARRIVAL_AND_STOPOVER;
        } else {
            return IdenticalTripPointType.NO_IDENTICAL_TRIPPOINT;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gets arrival trip point.
     *
     * @return the arrival trip point
     */
    public TripPointViewModel getArrivalTripPoint() {
        return arrivalTripPoint;
    }

    /**
     * Gets departure trip point.
     *
     * @return the departure trip point
     */
    public TripPointViewModel getDepartureTripPoint() {
        return departureTripPoint;
    }

    /**
     * Gets itinerary panel state.
     *
     * @return the itinerary panel state
     */
    public ItineraryPanelState getItineraryPanelState() {
        return itineraryPanelState;
    }

    /**
     * Gets stop over duration.
     *
     * @return the stop over duration
     */
    public int getStopOverDuration() {
        return stopOverDuration;
    }

    /**
     * Gets stop over trip point.
     *
     * @return the stop over trip point
     */
    public TripPointViewModel getStopOverTripPoint() {
        return stopOverTripPoint;
    }

    /**
     * Is has a stop over boolean.
     *
     * @return the boolean
     */
    public boolean isHasAStopOver() {
        return hasAStopOver;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(departureTripPoint, flags);
        dest.writeParcelable(arrivalTripPoint, flags);
        dest.writeParcelable(stopOverTripPoint, flags);
        // The panel state is dereferenced, so it must not be null when the model is parcelled.
        dest.writeInt(itineraryPanelState.getCode());
        // Written as 0 or 1. The reader takes any non-zero byte as true.
        dest.writeByte((byte) (hasAStopOver ? 1 : 0));
        dest.writeInt(stopOverDuration);
    }
}
