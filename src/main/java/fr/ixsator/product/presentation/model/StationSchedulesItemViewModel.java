/*
 * Immutable data for one schedule row: company, hour, vehicle number, origin or destination,
 * platform, terminal, punctuality status, delay and a real-time flag. The parcel order differs
 * from the field and constructor order: four strings, the punctuality id, platform, the real-time
 * byte, terminal, the delay string, then the delay int. The writer and the reader must change
 * together.
 */
package fr.ixsator.product.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import fr.ixsator.product.presentation.model.type.PunctualityStatusType;

public class StationSchedulesItemViewModel implements Parcelable, ViewModel {

	private final String companyName;
	private final String departureArrivalHour;
	private final String numberVehicle;
	private final String originDestination;
	private final String platform;
	private final String terminal;
	private final PunctualityStatusType punctualityStatus;
	private final String delay;
	private final boolean isRealTime;
	/**
	 * The delay is held twice, as the delay string and as this int. Neither is computed from the
	 * other in this class.
	 */
	private final int delayTime;


	public static final Creator<StationSchedulesItemViewModel> CREATOR = new Creator<StationSchedulesItemViewModel>() {
		@Override
		public StationSchedulesItemViewModel createFromParcel(final Parcel in) {
			return new StationSchedulesItemViewModel(in);
		}

		@Override
		public StationSchedulesItemViewModel[] newArray(final int size) {
			return new StationSchedulesItemViewModel[size];
		}
	};

	public StationSchedulesItemViewModel(final String companyName, final String departureArrivalHour,
										 final String numberVehicle, final String originDestination,
										 final String platform, final String terminal,
										 final PunctualityStatusType punctualityStatus, final String delay,
										 final boolean isRealTime, final int delayTime) {
		this.companyName = companyName;
		this.departureArrivalHour = departureArrivalHour;
		this.numberVehicle = numberVehicle;
		this.originDestination = originDestination;
		this.platform = platform;
		this.terminal = terminal;
		this.punctualityStatus = punctualityStatus;
		this.delay = delay;
		this.isRealTime = isRealTime;
		this.delayTime = delayTime;
	}

	protected StationSchedulesItemViewModel(final Parcel in) {
		companyName = in.readString();
		departureArrivalHour = in.readString();
		numberVehicle = in.readString();
		originDestination = in.readString();
		// The punctuality status travels as the int from getId and is turned back into the enum by
		// fromId.
		punctualityStatus = PunctualityStatusType.fromId(in.readInt());
		platform = in.readString();
		// A boolean travels as one byte; any non-zero byte reads back as true.
		isRealTime = in.readByte() != 0;
		terminal = in.readString();
		delay = in.readString();
		delayTime = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeString(companyName);
		dest.writeString(departureArrivalHour);
		dest.writeString(numberVehicle);
		dest.writeString(originDestination);
		// punctualityStatus must be non-null, because getId is called on it and a null would throw
		// here.
		dest.writeInt(punctualityStatus.getId());
		dest.writeString(platform);
		dest.writeByte((byte)(isRealTime ? 1 : 0));
		dest.writeString(terminal);
		dest.writeString(delay);
		dest.writeInt(delayTime);
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getDelay() {
		return delay;
	}

	public int getDelayTime() {
		return delayTime;
	}

	public String getDepartureArrivalHour() {
		return departureArrivalHour;
	}

	public String getNumberVehicle() {
		return numberVehicle;
	}

	public String getOriginDestination() {
		return originDestination;
	}

	public String getPlatform() {
		return platform;
	}

	public PunctualityStatusType getPunctualityStatus() {
		return punctualityStatus;
	}

	public String getTerminal() {
		return terminal;
	}

	public boolean isRealTime() {
		return isRealTime;
	}
}
