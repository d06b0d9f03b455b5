/*
 * Parcelable row for one line serving a physical stop: line identity and colour, stop and
 * direction names, numeric direction, upcoming passing times, transport mode and network. The
 * Parcel constructor reads exactly what writeToParcel writes and in the same order, so adding or
 * moving a field means editing both. equals and hashCode cover every field except direction. Two
 * rows that differ only in direction therefore compare equal and hash alike.
 */
package fr.ixsator.product.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.presentation.model.entity.NextPassingTimeEntity;

import java.util.List;

public class PhysicalStopLineViewModel implements Parcelable, PhysicalStopViewModel {

    public static final Creator<PhysicalStopLineViewModel> CREATOR = new Creator<PhysicalStopLineViewModel>() {
        @Override
        public PhysicalStopLineViewModel createFromParcel(Parcel source) {
            return new PhysicalStopLineViewModel(source);
        }

        @Override
        public PhysicalStopLineViewModel[] newArray(int size) {
            return new PhysicalStopLineViewModel[size];
        }
    };

    private final int lineId;
    private final int physicalStopId;
    private final String stopName;
    private final String lineNumber;
    private final String lineColor;
    private final String lineName;
    private final String directionName;
    /**
     * The numeric direction, kept separate from directionName; it is parcelled but left out of
     * equals and hashCode.
     */
    private final int direction;
    /**
     * May be null: writeTypedList records a null list, createTypedArrayList gives null back for
     * it, and equals and hashCode both handle null.
     */
    private final List<NextPassingTimeEntity> passingTimeEntityList;
    private final TransportModeType transportModeType;
    private final String networkName;

    public PhysicalStopLineViewModel(int lineId, int physicalStopId, String stopName, String lineNumber, String lineColor,
                                     String lineName, String directionName, int direction, List<NextPassingTimeEntity>
                                             passingTimeEntityList, TransportModeType transportModeType, String networkName) {
        this.lineId = lineId;
        this.physicalStopId = physicalStopId;
        this.stopName = stopName;
        this.lineNumber = lineNumber;
        this.lineColor = lineColor;
        this.lineName = lineName;
        this.directionName = directionName;
        this.direction = direction;
        this.passingTimeEntityList = passingTimeEntityList;
        this.transportModeType = transportModeType;
        this.networkName = networkName;
    }

    protected PhysicalStopLineViewModel(Parcel in) {
        this.lineId = in.readInt();
        this.physicalStopId = in.readInt();
        this.stopName = in.readString();
        this.lineNumber = in.readString();
        this.lineColor = in.readString();
        this.lineName = in.readString();
        this.directionName = in.readString();
        this.direction = in.readInt();
        // Rebuilds each element with NextPassingTimeEntity.CREATOR, the counterpart of
        // writeTypedList in writeToParcel, and returns them in a new ArrayList.
        this.passingTimeEntityList = in.createTypedArrayList(NextPassingTimeEntity.CREATOR);
        // The mode arrives as its int code and is decoded with fromCode, mirroring getCode on the
        // write side.
        this.transportModeType = TransportModeType.fromCode(in.readInt());
        this.networkName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PhysicalStopLineViewModel that = (PhysicalStopLineViewModel) o;

        if (lineId != that.lineId) return false;
        if (physicalStopId != that.physicalStopId) return false;
        if (stopName != null ? !stopName.equals(that.stopName) : that.stopName != null)
            return false;
        if (lineNumber != null ? !lineNumber.equals(that.lineNumber) : that.lineNumber != null)
            return false;
        if (lineColor != null ? !lineColor.equals(that.lineColor) : that.lineColor != null)
            return false;
        if (lineName != null ? !lineName.equals(that.lineName) : that.lineName != null)
            return false;
        if (directionName != null ? !directionName.equals(that.directionName) : that.directionName != null)
            return false;
        if (networkName != null ? !networkName.equals(that.networkName) : that.networkName != null)
            return false;
        // List equality depends on order, so the same passing times in a different order make two
        // rows unequal.
        if (passingTimeEntityList != null ? !passingTimeEntityList.equals(that.passingTimeEntityList) : that.passingTimeEntityList != null)
            return false;
        return transportModeType == that.transportModeType;
    }

    public int getDirection() {
        return direction;
    }

    public String getDirectionName() {
        return directionName;
    }

    public String getLineColor() {
        return lineColor;
    }

    public int getLineId() {
        return lineId;
    }

    public String getLineName() {
        return lineName;
    }

    public String getLineNumber() {
        return lineNumber;
    }

    public String getNetworkName() {
        return networkName;
    }

    public List<NextPassingTimeEntity> getPassingTimeEntityList() {
        return passingTimeEntityList;
    }

    public int getPhysicalStopId() {
        return physicalStopId;
    }

    public String getStopName() {
        return stopName;
    }

    public TransportModeType getTransportModeType() {
        return transportModeType;
    }

    @Override
    public int hashCode() {
        // Folds the same fields as equals with the 31 multiplier; direction is left out of both,
        // which keeps hashCode consistent with equals.
        int result = lineId;
        result = 31 * result + physicalStopId;
        result = 31 * result + (stopName != null ? stopName.hashCode() : 0);
        result = 31 * result + (lineNumber != null ? lineNumber.hashCode() : 0);
        result = 31 * result + (lineColor != null ? lineColor.hashCode() : 0);
        result = 31 * result + (lineName != null ? lineName.hashCode() : 0);
        result = 31 * result + (directionName != null ? directionName.hashCode() : 0);
        result = 31 * result + (networkName != null ? networkName.hashCode() : 0);
        result = 31 * result + (passingTimeEntityList != null ? passingTimeEntityList.hashCode()
                : 0);
        result = 31 * result + (transportModeType != null ? transportModeType.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is lineId, physicalStopId, stopName, lineNumber, lineColor, lineName,
        // directionName, direction, passing times, mode code, networkName; the Parcel constructor
        // reads in this same sequence.
        dest.writeInt(this.lineId);
        dest.writeInt(this.physicalStopId);
        dest.writeString(this.stopName);
        dest.writeString(this.lineNumber);
        dest.writeString(this.lineColor);
        dest.writeString(this.lineName);
        dest.writeString(this.directionName);
        dest.writeInt(this.direction);
        dest.writeTypedList(this.passingTimeEntityList);
        // Writing the mode code calls getCode on transportModeType, so the mode must be non-null
        // when the row is parcelled.
        dest.writeInt(this.transportModeType.getCode());
        dest.writeString(this.networkName);
    }
}
