/*
 * Common Parcelable and Bindable type for the physical-stop header, line and bottom rows.
 */
package fr.ixsator.product.presentation.model;

import android.os.Parcelable;

public interface PhysicalStopViewModel extends Parcelable, Bindable {


}
