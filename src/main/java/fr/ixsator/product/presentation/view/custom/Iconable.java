package fr.ixsator.product.presentation.view.custom;

import android.os.Parcelable;

/**
 * Represents an element able to give its icon.
 */
public interface Iconable extends Parcelable{

    /**
     * Retrieves the resource identifier of its icon.
     * Typically, it will be in form R.drawable.[myID].
     */
    int getIconId();

    /**
     * Retrieves the resource identifier of the drawable requested in the size requested.
     * Typically, it will be in form R.drawable.[myID] whatever the size (one resolution or multiple
     * resolutions).
     * @param sizeType The size requested
     * @return The resource identifier of the drawable for this size.
     */
    int getIconIdForSize(IconSizeType sizeType);
}
