/*
 * Checkable list entry for one category, carrying a display name, an int icon, a type id and a
 * mutable checked flag, and made Parcelable so it can be passed between Android components.
 */
package fr.ixsator.product.presentation.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoryCheckableItemEntity implements ExpandableCheckableItemEntity {

    private final String categoryName;
    private final int categoryIcon;
    private final String categoryTypeId;
    private boolean isChecked;

    public CategoryCheckableItemEntity(String categoryName, int categoryIcon, boolean isChecked, String categoryTypeId) {
        this.categoryName = categoryName;
        this.categoryIcon = categoryIcon;
        this.isChecked = isChecked;
        this.categoryTypeId = categoryTypeId;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them (name, icon, checked, type
     * id), which differs from the public constructor's parameter order; changing one side without
     * the other scrambles the fields.
     */
    protected CategoryCheckableItemEntity(Parcel in) {
        categoryName = in.readString();
        categoryIcon = in.readInt();
        // Any non-zero byte reads back as checked; writeToParcel only ever writes 1 or 0.
        isChecked = in.readByte() != 0;
        categoryTypeId = in.readString();
    }

    /**
     * Android's Parcelable contract looks up this static CREATOR field to rebuild single instances
     * and typed arrays.
     */
    public static final Parcelable.Creator<CategoryCheckableItemEntity> CREATOR = new Parcelable.Creator<CategoryCheckableItemEntity>() {
        @Override
        public CategoryCheckableItemEntity createFromParcel(Parcel in) {
            return new CategoryCheckableItemEntity(in);
        }

        @Override
        public CategoryCheckableItemEntity[] newArray(int size) {
            return new CategoryCheckableItemEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    public String getCategoryTypeId() {
        return categoryTypeId;
    }

    @Override
    public String getItemDescription() {
        return categoryName;
    }

    @Override
    public int getItemIcon() {
        return categoryIcon;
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
        dest.writeString(categoryName);
        dest.writeInt(categoryIcon);
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeString(categoryTypeId);
    }
}
