/*
 * Parcelable header row for a physical stop: its id, name, transport mode, a list of mode and
 * accessibility icons, and the distance to the user. writeToParcel and the Parcel constructor are
 * a pair that must keep the same field order: id, name, mode code, icon list, distance. The icon
 * list travels as a count followed by each element, through writeIconableList and
 * readIconableList. equals and hashCode cover all five fields, so equal headers hash alike.
 */
package fr.ixsator.product.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.presentation.view.custom.Iconable;

import java.util.ArrayList;
import java.util.List;

public class PhysicalStopHeaderViewModel implements PhysicalStopViewModel {

    public static final Creator<PhysicalStopHeaderViewModel> CREATOR = new Creator<PhysicalStopHeaderViewModel>() {
        @Override
        public PhysicalStopHeaderViewModel createFromParcel(Parcel source) {
            return new PhysicalStopHeaderViewModel(source);
        }

        @Override
        public PhysicalStopHeaderViewModel[] newArray(int size) {
            return new PhysicalStopHeaderViewModel[size];
        }
    };

    private final int physicalStopId;
    private final String physicalName;
    private final TransportModeType transportModeType;
    /**
     * Element order matters: the list is compared with List.equals, and unparcelling rebuilds it
     * in the order it was written.
     */
    private final List<Iconable> transportModeAndAccessibilityList;
    private final int distanceToUser;

    public PhysicalStopHeaderViewModel(int physicalStopId, String physicalName, TransportModeType transportModeType,
                                       List<Iconable> transportModeAndAccessibilityList, int distanceToUser) {
        this.physicalStopId = physicalStopId;
        this.physicalName = physicalName;
        this.transportModeType = transportModeType;
        this.transportModeAndAccessibilityList = transportModeAndAccessibilityList;
        this.distanceToUser = distanceToUser;
    }

    protected PhysicalStopHeaderViewModel(Parcel in) {
        this.physicalStopId = in.readInt();
        this.physicalName = in.readString();
        // The mode travels as its code through fromCode and getCode. Both sides must use the same
        // pair.
        this.transportModeType = TransportModeType.fromCode(in.readInt());
        transportModeAndAccessibilityList = this.readIconableList(in);
        this.distanceToUser = in.readInt();
    }

    private List<Iconable> readIconableList(Parcel source) {
        // Reads a count n and then n parcelables, so a count of 0 yields an empty list; a fresh
        // ArrayList is returned in every case.
        List<Iconable> list = new ArrayList<>();
        int size = source.readInt();
        for (int i = 0; i < size; i++) {
            // readParcelable needs a class loader that can load the concrete Iconable class that
            // writeParcelable recorded.
            Iconable iconable = source.readParcelable(Iconable.class.getClassLoader());
            list.add(iconable);
        }
        return list;
    }

    private void writeIconableList(Parcel dest, int flags) {
        // The size goes first so readIconableList knows how many elements follow; with three icons
        // the parcel holds 3 and then three parcelables.
        dest.writeInt(this.transportModeAndAccessibilityList.size());
        for (Iconable iconable : this.transportModeAndAccessibilityList) {
            dest.writeParcelable(iconable, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PhysicalStopHeaderViewModel that = (PhysicalStopHeaderViewModel) o;

        if (physicalStopId != that.physicalStopId) return false;
        if (distanceToUser != that.distanceToUser) return false;
        if (physicalName != null ? !physicalName.equals(that.physicalName) : that.physicalName != null)
            return false;
        // Enum constants are singletons, so comparing references is enough for the mode.
        if (transportModeType != that.transportModeType) return false;
        return transportModeAndAccessibilityList != null ? transportModeAndAccessibilityList.equals(that.transportModeAndAccessibilityList)
                : that.transportModeAndAccessibilityList == null;

    }

    public int getDistanceToUser() {
        return distanceToUser;
    }

    public String getPhysicalName() {
        return physicalName;
    }

    public int getPhysicalStopId() {
        return physicalStopId;
    }

    public List<Iconable> getTransportModeAndAccessibilityList() {
        return transportModeAndAccessibilityList;
    }

    public TransportModeType getTransportModeType() {
        return transportModeType;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination of the same five fields that equals compares, with 0
        // standing in for a null reference.
        int result = physicalStopId;
        result = 31 * result + (physicalName != null ? physicalName.hashCode() : 0);
        result = 31 * result + (transportModeType != null ? transportModeType.hashCode() : 0);
        result = 31 * result + (transportModeAndAccessibilityList != null ? transportModeAndAccessibilityList.hashCode() : 0);
        result = 31 * result + distanceToUser;
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.physicalStopId);
        dest.writeString(this.physicalName);
        // The mode is written as its int code, which requires transportModeType to be set when the
        // header is parcelled.
        dest.writeInt(this.transportModeType.getCode());
        writeIconableList(dest, flags);
        dest.writeInt(this.distanceToUser);
    }
}
