/*
 * Holds the details shown for one point of interest (its trip point, favorite state, free spot and
 * vehicle counts as text, bike-station and parking status, distance, visual state and address) and
 * carries them across Android Parcel boundaries. The public constructor fills every field
 * directly. writeToParcel and the protected Parcel constructor must keep the same field order,
 * because a Parcel is read back by position. Enum-like values travel as ints or strings and are
 * mapped back through their fromCode, fromStatusText and fromLabel factories. Map markers are the
 * one field left out of the parcel, so a restored copy always has an empty marker list.
 */
package fr.ixsator.product.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import fr.ixsator.product.domain.model.ParkingStatusType;
import fr.ixsator.product.domain.type.BikeStationStatusType;
import fr.ixsator.product.domain.type.FavoriteType;
import fr.ixsator.product.presentation.model.entity.MapMarkerEntity;
import fr.ixsator.product.presentation.view.controller.PoiActivityVisualState;

import java.util.ArrayList;
import java.util.List;

public class PoiDetailsViewModel implements Parcelable, ViewModel {
    private final BikeStationStatusType bikeStationStatus;
    private final int distanceToUser;
    private final FavoriteType favoriteType;
    private final String freeSpot;
    private final String freeVehicle;
    private final List<MapMarkerEntity> mapMarkerEntityList;
    private final ParkingStatusType parkingStatusType;
    private final PoiActivityVisualState poiActivityVisualState;
    private final TripPointViewModel tripPoint;
    private final String tripPointAddress;
    /**
     * True when the model was built with its full data set; it is parceled as a single byte, 1 for
     * true and 0 for false.
     */
    private final boolean isFullDataModel;

    /**
     * Android uses this creator to rebuild an instance from a Parcel through the protected
     * constructor, or to allocate a typed array of the given size.
     */
    public final static Creator<PoiDetailsViewModel> CREATOR = new Creator<PoiDetailsViewModel>() {
        @Override
        public PoiDetailsViewModel createFromParcel(Parcel source) {
            return new PoiDetailsViewModel(source);
        }

        @Override
        public PoiDetailsViewModel[] newArray(int size) {
            return new PoiDetailsViewModel[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Reading them in any other order
     * would hand later fields the wrong values.
     */
    protected PoiDetailsViewModel(final Parcel in) {
        tripPoint = in.readParcelable(TripPointViewModel.class.getClassLoader());

        // The favorite type was written as its int code, so it is mapped back through
        // FavoriteType.fromCode.
        favoriteType = FavoriteType.fromCode(in.readInt());

        freeVehicle = in.readString();

        freeSpot = in.readString();

        bikeStationStatus = BikeStationStatusType.fromStatusText(in.readString());

        parkingStatusType = ParkingStatusType.fromLabel(in.readString());

        // Map markers are not parceled
        mapMarkerEntityList = new ArrayList<>();

        // Any non-zero byte counts as true, matching the 1 or 0 that writeToParcel writes.
        isFullDataModel = (in.readByte() != 0);

        distanceToUser = in.readInt();

        // The visual state was written as its int code and is mapped back the same way as the
        // favorite type.
        poiActivityVisualState = PoiActivityVisualState.fromCode(in.readInt());

        tripPointAddress = in.readString();
    }

    public PoiDetailsViewModel(final TripPointViewModel tripPointViewModel, final FavoriteType favoriteType,
                               final String freeVehicle, final String freeSpot,
                               final BikeStationStatusType bikeStationStatus, final ParkingStatusType parkingStatusType,
                               final List<MapMarkerEntity> mapMarkerEntityList, final boolean isFullDataModel,
                               final int distanceToUser, final PoiActivityVisualState poiActivityVisualState,
                               final String tripPointAddress) {
        this.tripPoint = tripPointViewModel;

        this.favoriteType = favoriteType;

        this.freeVehicle = freeVehicle;

        this.freeSpot = freeSpot;

        this.bikeStationStatus = bikeStationStatus;

        this.parkingStatusType = parkingStatusType;

        this.mapMarkerEntityList = mapMarkerEntityList;

        this.isFullDataModel = isFullDataModel;

        this.distanceToUser = distanceToUser;

        this.poiActivityVisualState = poiActivityVisualState;

        this.tripPointAddress = tripPointAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BikeStationStatusType getBikeStationStatus() {
        return bikeStationStatus;
    }

    public int getDistanceToUser() {
        return distanceToUser;
    }

    public FavoriteType getFavoriteType() {
        return favoriteType;
    }

    public String getFreeSpot() {
        return freeSpot;
    }

    public String getFreeVehicle() {
        return freeVehicle;
    }

    public List<MapMarkerEntity> getMapMarkerEntityList() {
        return mapMarkerEntityList;
    }

    public ParkingStatusType getParkingStatusType() {
        return parkingStatusType;
    }

    public PoiActivityVisualState getPoiActivityVisualState() {
        return poiActivityVisualState;
    }

    public TripPointViewModel getTripPoint() {
        return tripPoint;
    }

    public String getTripPointAddress() {
        return tripPointAddress;
    }

    public boolean isFullDataModel() {
        return isFullDataModel;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeParcelable(tripPoint, flags);
        dest.writeInt(favoriteType.getCode());
        dest.writeString(freeVehicle);
        dest.writeString(freeSpot);
        dest.writeString(bikeStationStatus.getStatusName());
        dest.writeString(parkingStatusType.getLabel());
        dest.writeByte((byte) (isFullDataModel ? 1 : 0));
        dest.writeInt(distanceToUser);
        dest.writeInt(poiActivityVisualState.getCode());
        dest.writeString(tripPointAddress);
    }
}
