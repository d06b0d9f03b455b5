/*
 * One selectable line variant item, with a name, a color resource and flags for being selected or
 * standing for all variants. It can pass through a Parcel, with the Parcel constructor reading the
 * four fields in the order writeToParcel writes them. Equality and hashing look at the name alone.
 */
package fr.ixsator.product.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Objects;

public class LineVariantViewModel implements Parcelable, ViewModel {

    private final String lineVariantName;
    private final int colorRes;
    /**
     * The only mutable field, changed through setSelected, so one instance can be toggled in
     * place.
     */
    private boolean isSelected;
    private final boolean isAllVariantItem;

    /**
     * Reads name, color, selected byte, then all-variants byte, mirroring writeToParcel; both
     * orders must stay in step.
     */
    protected LineVariantViewModel(Parcel in) {
        lineVariantName = in.readString();
        colorRes = in.readInt();
        isSelected = in.readByte() != 0;
        isAllVariantItem = in.readByte() != 0;
    }

    public LineVariantViewModel(String lineVariantName, int colorRes, boolean isSelected, boolean isAllVariantItem) {
        this.lineVariantName = lineVariantName;
        this.colorRes = colorRes;
        this.isSelected = isSelected;
        this.isAllVariantItem = isAllVariantItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lineVariantName);
        dest.writeInt(colorRes);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (isAllVariantItem ? 1 : 0));
    }

    public static final Creator<LineVariantViewModel> CREATOR = new Creator<LineVariantViewModel>() {
        @Override
        public LineVariantViewModel createFromParcel(Parcel in) {
            return new LineVariantViewModel(in);
        }

        @Override
        public LineVariantViewModel[] newArray(int size) {
            return new LineVariantViewModel[size];
        }
    };

    public int getColorRes() {
        return colorRes;
    }

    public String getLineVariantName() {
        return lineVariantName;
    }

    /**
     * Hashes only the name, which keeps it consistent with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(lineVariantName);
    }

    /**
     * Two items with the same name are equal even if their color, selection or all-variants flag
     * differ, so in a set or a lookup a selected and an unselected copy count as the same item.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;

        if (!(o instanceof LineVariantViewModel)) return false;

        final LineVariantViewModel other = (LineVariantViewModel) o;

        return Objects.equal(lineVariantName, other.lineVariantName);
    }

    public boolean isAllVariantItem() {
        return isAllVariantItem;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
