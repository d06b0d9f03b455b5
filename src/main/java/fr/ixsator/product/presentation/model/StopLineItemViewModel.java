/*
 * Marker type for stop-line rows that are parcelable view models.
 */
package fr.ixsator.product.presentation.model;

import android.os.Parcelable;

public interface StopLineItemViewModel extends Parcelable, ViewModel {

}
