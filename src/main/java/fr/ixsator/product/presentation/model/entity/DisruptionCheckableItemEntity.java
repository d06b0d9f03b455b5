/*
 * Checkable list entry for one disruption, with an id, a name shown as its description, an int
 * icon and a mutable checked flag, made Parcelable so it can be passed between Android components.
 */
package fr.ixsator.product.presentation.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DisruptionCheckableItemEntity implements ExpandableCheckableItemEntity{

    private final String id;
    private final String name;
    private final int icon;
    private boolean isChecked;

    public DisruptionCheckableItemEntity(String id, String name, int icon, boolean isChecked) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.isChecked = isChecked;
    }

    /**
     * Must read id, name, icon, then checked, mirroring writeToParcel; here that order also
     * matches the public constructor's parameters.
     */
    protected DisruptionCheckableItemEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        icon = in.readInt();
        // The flag travels as a byte holding 1 or 0; any non-zero value reads back as true.
        isChecked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<DisruptionCheckableItemEntity> CREATOR = new Parcelable.Creator<DisruptionCheckableItemEntity>() {
        @Override
        public DisruptionCheckableItemEntity createFromParcel(Parcel in) {
            return new DisruptionCheckableItemEntity(in);
        }

        @Override
        public DisruptionCheckableItemEntity[] newArray(int size) {
            return new DisruptionCheckableItemEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The id is exposed separately, since getItemDescription returns the name.
     */
    public String getId() {
        return id;
    }

    @Override
    public String getItemDescription() {
        return name;
    }

    @Override
    public int getItemIcon() {
        return icon;
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(icon);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }
}
