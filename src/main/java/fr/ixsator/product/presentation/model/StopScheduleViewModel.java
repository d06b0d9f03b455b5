/*
 * Carries the schedule screen data for one stop and parcels it. The data covers the trip point's
 * ids and name, the city, a list of circular icons, line details, the direction index shown first,
 * one StopLineViewModel per line and a transport mode icon type. The Parcel constructor reads
 * fields in the order writeToParcel writes them. The icon list uses its own size-prefixed loop
 * because its elements are known only as Iconable, while the line list uses
 * StopLineViewModel.CREATOR. DEFAULT provides an empty placeholder.
 */
package fr.ixsator.product.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import fr.ixsator.product.presentation.view.controller.TransportModeDrawableType;
import fr.ixsator.product.presentation.view.custom.Iconable;

import java.util.ArrayList;
import java.util.List;

public class StopScheduleViewModel implements Parcelable, ViewModel {

    private final int tripPointId;
    private final int tripPointLogicalId;
    private final String tripPointLogicalName;
    private final String cityName;
    private final LineDetailsViewModel lineDetailsViewModel;
    private final int initialDirectionToDisplay;
    private final List<StopLineViewModel> stopLineViewModelList;
    private final List<Iconable> globalCircularIconList;
    private final TransportModeDrawableType transportModeDrawableType;

    /**
     * Placeholder with ids of -1, empty names and lists, no line details, direction 1 and the bus
     * mode. DEFAULT is a single static instance, so its two ArrayLists are the same objects
     * wherever it is used.
     */
    public static final StopScheduleViewModel DEFAULT = new StopScheduleViewModel(
            -1, -1, "", "",
            new ArrayList<>(), null, 1,
            new ArrayList<>(), TransportModeDrawableType.BUS
    );

    public StopScheduleViewModel(
            int tripPointId,
            int tripPointLogicalId,
            String tripPointLogicalName,
            String cityName,
            List<Iconable> globalCircularIconList,
            LineDetailsViewModel lineDetailsViewModel,
            int initialDirectionToDisplay,
            List<StopLineViewModel> stopLineViewModelList,
            TransportModeDrawableType transportModeDrawableType
    ) {
        this.tripPointId = tripPointId;
        this.tripPointLogicalId = tripPointLogicalId;
        this.tripPointLogicalName = tripPointLogicalName;
        this.cityName = cityName;
        this.globalCircularIconList = globalCircularIconList;
        this.lineDetailsViewModel = lineDetailsViewModel;
        this.initialDirectionToDisplay = initialDirectionToDisplay;
        this.stopLineViewModelList = stopLineViewModelList;
        this.transportModeDrawableType = transportModeDrawableType;
    }

    protected StopScheduleViewModel(Parcel in) {
        tripPointId = in.readInt();
        tripPointLogicalId = in.readInt();
        tripPointLogicalName = in.readString();
        cityName = in.readString();
        // The icon list sits between cityName and lineDetailsViewModel on both sides, and moving
        // it on one side only would shift every later read.
        globalCircularIconList = readIconableList(in);
        lineDetailsViewModel = in.readParcelable(LineDetailsViewModel.class.getClassLoader());
        initialDirectionToDisplay = in.readInt();
        stopLineViewModelList = in.createTypedArrayList(StopLineViewModel.CREATOR);
        // The mode comes back from the int written in writeToParcel, passed through
        // TransportModeDrawableType.fromCode.
        transportModeDrawableType = TransportModeDrawableType.fromCode(in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tripPointId);
        dest.writeInt(tripPointLogicalId);
        dest.writeString(tripPointLogicalName);
        dest.writeString(cityName);
        writeIconableList(dest, flags);
        dest.writeParcelable(lineDetailsViewModel, flags);
        dest.writeInt(initialDirectionToDisplay);
        dest.writeTypedList(stopLineViewModelList);
        // The code written is the one reached through getTransportType, and the reader hands this
        // int to TransportModeDrawableType.fromCode.
        dest.writeInt(transportModeDrawableType.getTransportType().getCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StopScheduleViewModel> CREATOR = new Creator<StopScheduleViewModel>() {
        @Override
        public StopScheduleViewModel createFromParcel(Parcel in) {
            return new StopScheduleViewModel(in);
        }

        @Override
        public StopScheduleViewModel[] newArray(int size) {
            return new StopScheduleViewModel[size];
        }
    };

    /**
     * Reads the element count, then that many parcelables using the Iconable class loader. For
     * example, if two icons were written, the parcel holds 2 followed by two entries and two items
     * come back. A count of 0 gives an empty list.
     */
    private List<Iconable> readIconableList(Parcel in) {
        List<Iconable> iconableList = new ArrayList<>();

        int size = in.readInt();

        for (int i = 0; i < size; i++) {
            iconableList.add(in.readParcelable(Iconable.class.getClassLoader()));
        }

        return iconableList;
    }

    /**
     * Writes the globalCircularIconList field, not a parameter, prefixed by its size, so that list
     * must be non-null. The Parcel named in is the one being written to.
     */
    private void writeIconableList(Parcel in, int flags) {
        in.writeInt(globalCircularIconList.size());

        for (Iconable iconable : globalCircularIconList) {
            in.writeParcelable(iconable, flags);
        }
    }

    public String getCityName() {
        return cityName;
    }

    public List<Iconable> getGlobalCircularIconList() {
        return globalCircularIconList;
    }

    public int getInitialDirectionToDisplay() {
        return initialDirectionToDisplay;
    }

    public LineDetailsViewModel getLineDetailsViewModel() {
        return lineDetailsViewModel;
    }

    public List<StopLineViewModel> getStopLineViewModelList() {
        return stopLineViewModelList;
    }

    public TransportModeDrawableType getTransportModeDrawableType() {
        return transportModeDrawableType;
    }

    public int getTripPointId() {
        return tripPointId;
    }

    public int getTripPointLogicalId() {
        return tripPointLogicalId;
    }

    public String getTripPointLogicalName() {
        return tripPointLogicalName;
    }
}
