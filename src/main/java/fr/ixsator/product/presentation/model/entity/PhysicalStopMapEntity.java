/*
 * Describes a physical stop for the map: its id, an associated logical stop id, its coordinates,
 * the stop name and the locality name. It is Parcelable, so it can be carried in a Bundle or
 * Intent. writeToParcel and the parcel constructor must keep the same field order.
 */
package fr.ixsator.product.presentation.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PhysicalStopMapEntity implements Parcelable {

    private final int physicalStopId;
    private final int logicalStopId;
    private final double latitude;
    private final double longitude;
    private final String physicalStopName;
    private final String localityName;

    public PhysicalStopMapEntity(final int physicalStopId, final int logicalStopId, final double latitude, final double longitude, final String physicalStopName, final String localityName) {
        this.physicalStopId = physicalStopId;
        this.logicalStopId = logicalStopId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.physicalStopName = physicalStopName;
        this.localityName = localityName;
    }

    /**
     * Reads two ints, two doubles and two strings in the same order writeToParcel writes them.
     * Because both coordinates are doubles, swapping latitude and longitude on one side only would
     * silently swap them.
     */
    protected PhysicalStopMapEntity(Parcel in) {
        this.physicalStopId = in.readInt();
        this.logicalStopId = in.readInt();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.physicalStopName = in.readString();
        this.localityName = in.readString();
    }

    /**
     * Required by the Parcelable contract. newArray only allocates an array of nulls of the given
     * size.
     */
    public static final Creator<PhysicalStopMapEntity> CREATOR = new Creator<PhysicalStopMapEntity>() {
        @Override
        public PhysicalStopMapEntity createFromParcel(Parcel in) {
            return new PhysicalStopMapEntity(in);
        }

        @Override
        public PhysicalStopMapEntity[] newArray(int size) {
            return new PhysicalStopMapEntity[size];
        }
    };

    public double getLatitude() {
        return latitude;
    }

    public String getLocalityName() {
        return localityName;
    }

    public int getLogicalStopId() {
        return logicalStopId;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getPhysicalStopId() {
        return physicalStopId;
    }

    public String getPhysicalStopName() {
        return physicalStopName;
    }

    /**
     * Zero means no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.physicalStopId);
        dest.writeInt(this.logicalStopId);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.physicalStopName);
        dest.writeString(this.localityName);
    }
}
