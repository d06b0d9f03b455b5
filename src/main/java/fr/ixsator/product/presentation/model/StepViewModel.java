/*
 * Describes one step of a trip for display: trip point, relative direction, distance text, next
 * passing time and whether the step is the current stop. Fields go into the parcel in that order.
 * The two nested Parcelables use writeParcelable and are read back with their own class loaders.
 * The relative direction travels as its code through getCode and fromCode.
 */
package fr.ixsator.product.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import fr.ixsator.product.presentation.model.entity.NextPassingTimeEntity;
import fr.ixsator.product.presentation.view.adapter.RelativeDirectionAdapter;

/**
 * POJO for step
 *
 */
public final class StepViewModel implements Parcelable {

	public static final Creator<StepViewModel> CREATOR = new Creator<StepViewModel>() {
		@Override
		public StepViewModel createFromParcel(final Parcel in) {
			return new StepViewModel(in);
		}

		@Override
		public StepViewModel[] newArray(final int size) {
			return new StepViewModel[size];
		}
	};

	private final TripPointViewModel tripPoint;
	private final RelativeDirectionAdapter relativeDirection;
	private final String distance;
	private final NextPassingTimeEntity nextPassingTimeEntity;
	private final boolean currentStop;

	public StepViewModel(final TripPointViewModel tripPoint, final RelativeDirectionAdapter relativeDirection, final String distance,
				  final NextPassingTimeEntity nextPassingTimeEntity, final boolean currentStop) {
		this.tripPoint = tripPoint;
		this.relativeDirection = relativeDirection;
		this.distance = distance;
		this.nextPassingTimeEntity = nextPassingTimeEntity;
		this.currentStop = currentStop;
	}

	protected StepViewModel(final Parcel in) {
		tripPoint = in.readParcelable(TripPointViewModel.class.getClassLoader());
		relativeDirection = RelativeDirectionAdapter.fromCode(in.readInt());
		distance = in.readString();
		// Parcel's readParcelable returns null when a null was written, so a step without a next
		// passing time survives the round trip.
		nextPassingTimeEntity = in.readParcelable(NextPassingTimeEntity.class.getClassLoader());
		// A non-zero byte means this step is the current stop.
		currentStop = in.readByte() != 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		// The caller's flags are passed on to the nested Parcelables.
		dest.writeParcelable(tripPoint, flags);
		// relativeDirection must be non-null, because getCode is called on it.
		dest.writeInt(relativeDirection.getCode());
		dest.writeString(distance);
		dest.writeParcelable(nextPassingTimeEntity, flags);
		dest.writeByte((byte)(currentStop ? 1 : 0));
	}

	public String getDistance() {
		return distance;
	}

	public NextPassingTimeEntity getNextPassingTimeEntity() {
		return nextPassingTimeEntity;
	}

	public RelativeDirectionAdapter getRelativeDirection() {
		return relativeDirection;
	}

	public TripPointViewModel getTripPoint() {
		return tripPoint;
	}

	public boolean isCurrentStop() {
		return currentStop;
	}
}
