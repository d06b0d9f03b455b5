/*
 * A stop-detail row of the amenities kind that holds one accessibility drawable type. It reports
 * AMENITIES as its info type and carries the drawable type in the parcel as a nested Parcelable.
 * Equality and hashing depend only on that drawable type, so two rows with the same type are
 * treated as equal in collections.
 */
package fr.ixsator.product.presentation.model;

import android.os.Parcel;

import fr.ixsator.product.presentation.view.adapter.type.StopDetailInfoType;
import fr.ixsator.product.presentation.view.controller.AccessibilityDrawableType;

public class StopDetailAmenityItemViewModel implements StopDetailInfoItemViewModel {

	private final AccessibilityDrawableType accessibilityDrawableType;
	public static final Creator<StopDetailAmenityItemViewModel> CREATOR = new Creator<StopDetailAmenityItemViewModel>() {
		@Override
		public StopDetailAmenityItemViewModel createFromParcel(final Parcel in) {
			return new StopDetailAmenityItemViewModel(in);
		}

		@Override
		public StopDetailAmenityItemViewModel[] newArray(final int size) {
			return new StopDetailAmenityItemViewModel[size];
		}
	};

	public StopDetailAmenityItemViewModel(final AccessibilityDrawableType accessibilityDrawableType) {
		this.accessibilityDrawableType = accessibilityDrawableType;
	}

	public StopDetailAmenityItemViewModel(final Parcel in) {
		// The class loader of AccessibilityDrawableType lets Parcel find its CREATOR; this mirrors
		// the writeParcelable call in writeToParcel.
		accessibilityDrawableType = in.readParcelable(AccessibilityDrawableType.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeParcelable(accessibilityDrawableType, 0);
	}

	public AccessibilityDrawableType getAccessibilityDrawableType() {
		return accessibilityDrawableType;
	}

	@Override
	public StopDetailInfoType getStopDetailInfoType() {
		return StopDetailInfoType.AMENITIES;
	}

	@Override
	public boolean equals(final Object obj) {
		if (obj instanceof StopDetailAmenityItemViewModel) {
			// Equal only when the other object is this class or a subclass and the two drawable
			// types are equal. A null argument fails instanceof and returns false.
			return ((StopDetailAmenityItemViewModel)obj).getAccessibilityDrawableType().equals(accessibilityDrawableType);
		}
		return false;
	}

	@Override
	public int hashCode() {
		// The hash uses the same single value as equals, so equal rows get equal hashes.
		return accessibilityDrawableType.hashCode();
	}
}
