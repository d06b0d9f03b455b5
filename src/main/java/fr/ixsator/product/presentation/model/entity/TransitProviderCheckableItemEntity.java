/*
 * Checkable list item for a transit provider, holding a display name, an icon int, the list of
 * server ids for the provider and a mutable checked state. It is Parcelable, so a whole item,
 * checked state included, can be passed through a Parcel and rebuilt by CREATOR.
 */
package fr.ixsator.product.presentation.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TransitProviderCheckableItemEntity implements ExpandableCheckableItemEntity {

    private final String transitProviderName;
    private final int transitProviderIcon;
    private final List<String> transitProviderServerIds;
    /**
     * The only mutable field; setChecked changes it, and it is written to the Parcel, so a rebuilt
     * item keeps the state it had when written.
     */
    private boolean isChecked;

    public TransitProviderCheckableItemEntity(String transitProviderName, int transitProviderIcon, List<String> transitProviderServerIds, boolean isChecked) {
        this.transitProviderName = transitProviderName;
        this.transitProviderIcon = transitProviderIcon;
        this.transitProviderServerIds = transitProviderServerIds;
        this.isChecked = isChecked;
    }

    /**
     * Reads in writeToParcel's order. createStringArrayList pairs with writeStringList, so the
     * rebuilt ids form a new ArrayList, and a null list written out reads back as null.
     */
    protected TransitProviderCheckableItemEntity(Parcel in) {
        transitProviderName = in.readString();
        transitProviderIcon = in.readInt();
        transitProviderServerIds = in.createStringArrayList();
        isChecked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<TransitProviderCheckableItemEntity> CREATOR = new Parcelable.Creator<TransitProviderCheckableItemEntity>() {
        @Override
        public TransitProviderCheckableItemEntity createFromParcel(Parcel in) {
            return new TransitProviderCheckableItemEntity(in);
        }

        @Override
        public TransitProviderCheckableItemEntity[] newArray(int size) {
            return new TransitProviderCheckableItemEntity[size];
        }
    };

    @Override
    public String getItemDescription() {
        return transitProviderName;
    }

    public List<String> getTransitProviderServerIds() {
        return transitProviderServerIds;
    }

    @Override
    public int getItemIcon() {
        return transitProviderIcon;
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
        parcel.writeString(transitProviderName);
        parcel.writeInt(transitProviderIcon);
        parcel.writeStringList(transitProviderServerIds);
        // The checked flag is written as a single byte, 1 for true and 0 for false.
        parcel.writeByte((byte) (isChecked ? 1 : 0));
    }
}
