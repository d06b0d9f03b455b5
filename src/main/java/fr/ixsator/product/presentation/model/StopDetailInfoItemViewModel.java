/*
 * Common type for stop-detail rows: each is parcelable and reports its own StopDetailInfoType,
 * which lets callers tell the row kinds apart.
 */
package fr.ixsator.product.presentation.model;

import android.os.Parcelable;

import fr.ixsator.product.presentation.view.adapter.type.StopDetailInfoType;

public interface StopDetailInfoItemViewModel extends Parcelable, ViewModel {

	StopDetailInfoType getStopDetailInfoType();
}
