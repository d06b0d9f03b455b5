package fr.ixsator.product.presentation.model.entity;

import android.os.Parcelable;

/**
 * A checkable child row of an ExpandableCheckableGroupEntity, parcelled with its group.
 */
public interface ExpandableCheckableItemEntity extends Parcelable {
    String getItemDescription();

    int getItemIcon();

    boolean isChecked();

    void setChecked(boolean checked);
}
