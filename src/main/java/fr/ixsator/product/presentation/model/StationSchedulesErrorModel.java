/*
 * Carries the status type of a failed schedule load together with a direction int. Only the status
 * is exposed; both values travel through the parcel, status first as its HTTP code.
 */
package fr.ixsator.product.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

public class StationSchedulesErrorModel implements Parcelable, ViewModel {

	private final StatusCodeType statusCodeType;
	private final int currentDirection;
	/**
	 * A shared fallback holding an unknown-error status and direction 1. Its fields are final, so
	 * every user sees the same values.
	 */
	public static final StationSchedulesErrorModel DEFAULT = new StationSchedulesErrorModel(StatusCodeType.UNKNOWN_ERROR , 1);

	public static final Creator<StationSchedulesErrorModel> CREATOR = new Creator<StationSchedulesErrorModel>() {
		@Override
		public StationSchedulesErrorModel createFromParcel(final Parcel in) {
			return new StationSchedulesErrorModel(in);
		}

		@Override
		public StationSchedulesErrorModel[] newArray(final int size) {
			return new StationSchedulesErrorModel[size];
		}
	};

	public StationSchedulesErrorModel(final StatusCodeType statusCodeType, final int currentDirection) {
		this.statusCodeType = statusCodeType;
		this.currentDirection = currentDirection;
	}

	protected StationSchedulesErrorModel(final Parcel in) {
		// The status is rebuilt from the HTTP code that writeToParcel wrote with getHttpCode. The
		// read order must match the write order.
		statusCodeType = StatusCodeType.fromHttpCode(in.readInt());
		currentDirection = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeInt(statusCodeType.getHttpCode());
		dest.writeInt(currentDirection);
	}

	public StatusCodeType getStatusCodeType() {
		return statusCodeType;
	}
}
