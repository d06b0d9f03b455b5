/*
 * Describes one physical stop with its upcoming passages: the stop and logical-stop IDs and names,
 * the locality, the coordinates, a list of next passing times and a trip-point model. It is
 * Parcelable with plain field-by-field writes. The Parcel constructor reads the fields back in the
 * same order writeToParcel emits them. Once built, every field is final and only exposed through
 * getters.
 */
package fr.ixsator.product.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import fr.ixsator.product.presentation.model.entity.NextPassingTimeEntity;

import java.util.List;

public class StopHourViewModel implements Parcelable, ViewModel {

    private final int stopId;
    private final int logicalStopId;
    private final String stopName;
    private final String logicalStopName;
    private final String localityName;
    private final double latitude;
    private final double longitude;
    private final List<NextPassingTimeEntity> nextPassingTimeList;
    private final TripPointViewModel tripPointViewModel;

    /**
     * Stores the references it is given as they are; the list is not copied here.
     */
    public StopHourViewModel(int stopId, int logicalStopId, String stopName, String logicalStopName, String localityName, double latitude, double longitude, List<NextPassingTimeEntity> nextPassingTimeList, TripPointViewModel tripPointViewModel) {
        this.stopId = stopId;
        this.logicalStopId = logicalStopId;
        this.stopName = stopName;
        this.logicalStopName = logicalStopName;
        this.localityName = localityName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.nextPassingTimeList = nextPassingTimeList;
        this.tripPointViewModel = tripPointViewModel;
    }

    /**
     * Must read in exactly the order writeToParcel writes: two ints, three strings, two doubles,
     * the typed list, then the trip-point model. Reordering either side misaligns every later
     * field.
     */
    protected StopHourViewModel(Parcel in) {
        stopId = in.readInt();
        logicalStopId = in.readInt();
        stopName = in.readString();
        logicalStopName = in.readString();
        localityName = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        // Rebuilt through NextPassingTimeEntity.CREATOR, so every element written must be a
        // NextPassingTimeEntity. A null list was written as -1 and reads back as null.
        nextPassingTimeList = in.createTypedArrayList(NextPassingTimeEntity.CREATOR);
        // Uses TripPointViewModel's class loader to resolve the concrete class written by
        // writeParcelable.
        tripPointViewModel = in.readParcelable(TripPointViewModel.class.getClassLoader());
    }

    public static final Creator<StopHourViewModel> CREATOR = new Creator<StopHourViewModel>() {
        @Override
        public StopHourViewModel createFromParcel(Parcel in) {
            return new StopHourViewModel(in);
        }

        @Override
        public StopHourViewModel[] newArray(int size) {
            return new StopHourViewModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLocalityName() {
        return localityName;
    }

    public int getLogicalStopId() {
        return logicalStopId;
    }

    public String getLogicalStopName() {
        return logicalStopName;
    }

    public double getLongitude() {
        return longitude;
    }

    public List<NextPassingTimeEntity> getNextPassingTimeList() {
        return nextPassingTimeList;
    }

    public int getStopId() {
        return stopId;
    }

    public String getStopName() {
        return stopName;
    }

    public TripPointViewModel getTripPointViewModel() {
        return tripPointViewModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(stopId);
        dest.writeInt(logicalStopId);
        dest.writeString(stopName);
        dest.writeString(logicalStopName);
        dest.writeString(localityName);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        // Typed-list form writes no class name per element, which is why the reader needs the
        // matching CREATOR.
        dest.writeTypedList(nextPassingTimeList);
        dest.writeParcelable(tripPointViewModel, flags);
    }
}
