/*
 * A stop-detail row that holds no data and only reports the DEFAULT info type. Because it has no
 * fields, nothing is written to or read from its parcel.
 */
package fr.ixsator.product.presentation.model;

import android.os.Parcel;

import fr.ixsator.product.presentation.view.adapter.type.StopDetailInfoType;

public class StopDetailDefaultInfoItemViewMode implements StopDetailInfoItemViewModel {

	public static final Creator<StopDetailDefaultInfoItemViewMode> CREATOR = new Creator<StopDetailDefaultInfoItemViewMode>() {
		@Override
		public StopDetailDefaultInfoItemViewMode createFromParcel(final Parcel in) {
			return new StopDetailDefaultInfoItemViewMode(in);
		}

		@Override
		public StopDetailDefaultInfoItemViewMode[] newArray(final int size) {
			return new StopDetailDefaultInfoItemViewMode[size];
		}
	};

	public StopDetailDefaultInfoItemViewMode() {}

	/**
	 * Reads nothing because writeToParcel writes nothing. Any field added later must be read here
	 * in the same order it is written.
	 */
	public StopDetailDefaultInfoItemViewMode(final Parcel in) {
		//Empty
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		//Empty
	}

	@Override
	public StopDetailInfoType getStopDetailInfoType() {
		return StopDetailInfoType.DEFAULT;
	}
}
