/*
 * A stop-detail row that carries a header title and reports the HEADER info type. The title is the
 * only value in its parcel.
 */
package fr.ixsator.product.presentation.model;

import android.os.Parcel;

import fr.ixsator.product.presentation.view.adapter.type.StopDetailInfoType;

public class StopDetailInfoHeaderItemViewModel implements StopDetailInfoItemViewModel {

	private final String headerTitle;

	public static final Creator<StopDetailInfoHeaderItemViewModel> CREATOR = new Creator<StopDetailInfoHeaderItemViewModel>() {
		@Override
		public StopDetailInfoHeaderItemViewModel createFromParcel(final Parcel in) {
			return new StopDetailInfoHeaderItemViewModel(in);
		}

		@Override
		public StopDetailInfoHeaderItemViewModel[] newArray(final int size) {
			return new StopDetailInfoHeaderItemViewModel[size];
		}
	};

	public StopDetailInfoHeaderItemViewModel(final String headerTitle) {
		this.headerTitle = headerTitle;
	}

	public StopDetailInfoHeaderItemViewModel(final Parcel in) {
		// Reads the one string that writeToParcel writes. A null title comes back as null, since
		// Parcel strings allow null.
		headerTitle = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeString(headerTitle);
	}

	public String getHeaderTitle() {
		return headerTitle;
	}

	@Override
	public StopDetailInfoType getStopDetailInfoType() {
		return StopDetailInfoType.HEADER;
	}
}
