/*
 * Pairs an int name identifier with a string value and parcels the pair as the int followed by the
 * string, which the Parcel constructor reads back in the same order.
 */
package fr.ixsator.product.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PublicAttributesViewModel implements Parcelable {
    public static final Creator<PublicAttributesViewModel> CREATOR = new Creator<PublicAttributesViewModel>() {
        @Override
        public PublicAttributesViewModel createFromParcel(Parcel source) {
            return new PublicAttributesViewModel(source);
        }

        @Override
        public PublicAttributesViewModel[] newArray(final int size) {
            return new PublicAttributesViewModel[size];
        }
    };

    private final int nameId;
    private final String value;

    public PublicAttributesViewModel(final int nameId, final String value) {

        this.nameId = nameId;

        this.value = value;
    }

    /**
     * Reads nameId before value, mirroring writeToParcel. The two methods must stay in step or the
     * string would be read where the int was written.
     */
    public PublicAttributesViewModel(final Parcel in) {

        nameId = in.readInt();

        value = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public int getNameId() {
        return nameId;
    }

    public String getValue() {
        return value;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(nameId);
        dest.writeString(value);
    }
}
