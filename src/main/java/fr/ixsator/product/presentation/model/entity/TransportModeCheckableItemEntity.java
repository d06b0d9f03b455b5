/*
 * Checkable list item for a transport mode, holding a display name, an icon int, a string mode id
 * and a mutable checked state toggled through setChecked. It is Parcelable and follows the same
 * pattern as the provider item, but carries a single id string instead of a list.
 */
package fr.ixsator.product.presentation.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TransportModeCheckableItemEntity implements ExpandableCheckableItemEntity {

    private final String transportModeName;
    private final int transportModeIcon;
    private final String transportModeId;
    private boolean isChecked;

    public TransportModeCheckableItemEntity(String transportModeName, int transportModeIcon, String transportModeId, boolean isChecked) {
        this.transportModeName = transportModeName;
        this.transportModeIcon = transportModeIcon;
        this.transportModeId = transportModeId;
        this.isChecked = isChecked;
    }


    /**
     * Must read name, icon, id and the checked byte in the order writeToParcel writes them; any
     * nonzero byte restores the item as checked.
     */
    protected TransportModeCheckableItemEntity(Parcel in) {
        transportModeName = in.readString();
        transportModeIcon = in.readInt();
        transportModeId = in.readString();
        isChecked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<TransportModeCheckableItemEntity> CREATOR = new Parcelable.Creator<TransportModeCheckableItemEntity>() {
        @Override
        public TransportModeCheckableItemEntity createFromParcel(Parcel in) {
            return new TransportModeCheckableItemEntity(in);
        }

        @Override
        public TransportModeCheckableItemEntity[] newArray(int size) {
            return new TransportModeCheckableItemEntity[size];
        }
    };

    @Override
    public String getItemDescription() {
        return transportModeName;
    }

    /**
     * Returns the mode id given to the constructor or read from the Parcel, which is separate from
     * the display name returned by getItemDescription.
     */
    public String getTransportModeId() {
        return transportModeId;
    }

    @Override
    public int getItemIcon() {
        return transportModeIcon;
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(transportModeName);
        parcel.writeInt(transportModeIcon);
        parcel.writeString(transportModeId);
        parcel.writeByte((byte) (isChecked ? 1 : 0));
    }
}
