/*
 * Holds the state of a station's schedule screen: station type, station name, pager position, two
 * flags, and lists of schedule items grouped by direction. It can be flattened into an Android
 * Parcel and rebuilt from one. writeToParcel and the Parcel constructor must handle fields in the
 * same order: type code, name, pager position, two boolean bytes, then the direction count
 * followed by one block per direction. isCompleteModel is worked out only by the public
 * constructor; the parcel copies the stored value rather than recomputing it.
 */
package fr.ixsator.product.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import fr.ixsator.product.presentation.model.type.StationDirectionType;
import fr.ixsator.product.presentation.view.adapter.type.StationType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StationSchedulesActivityViewModel implements Parcelable, ViewModel {

	private final StationType stationType;
	private final String stationName;
	private final int pagerPosition;
	private boolean isCompleteModel;
	private final boolean isFirstLaunch;
	/**
	 * Each value is an ArrayList rather than a List, and the Parcel constructor builds exactly
	 * that type when it rebuilds the lists.
	 */
	private final Map<StationDirectionType, ArrayList<StationSchedulesItemViewModel>> stationDirectionList;

	public static final Creator<StationSchedulesActivityViewModel> CREATOR = new Creator<StationSchedulesActivityViewModel>() {
		@Override
		public StationSchedulesActivityViewModel createFromParcel(final Parcel in) {
			return new StationSchedulesActivityViewModel(in);
		}

		@Override
		public StationSchedulesActivityViewModel[] newArray(final int size) {
			return new StationSchedulesActivityViewModel[size];
		}
	};

	public StationSchedulesActivityViewModel(final StationType stationType, final String stationName, final int pagerPosition,
					  final boolean isFirstLaunch, final Map<StationDirectionType, ArrayList<StationSchedulesItemViewModel>> stationDirectionList) {
		this.stationType = stationType;
		this.stationName = stationName;
		this.pagerPosition = pagerPosition;
		this.isFirstLaunch = isFirstLaunch;
		this.stationDirectionList = stationDirectionList;
		// The model counts as complete once at least one direction key exists, even if that key's
		// list is empty. A map with one direction and zero items gives true; an empty map gives
		// false. A null map throws NullPointerException here.
		isCompleteModel = !stationDirectionList.isEmpty();
	}

	protected StationSchedulesActivityViewModel(final Parcel in) {
		stationType = StationType.fromCode(in.readInt());
		stationName = in.readString();
		pagerPosition = in.readInt();
		isCompleteModel = in.readByte() != 0;
		isFirstLaunch = in.readByte() != 0;
		// After unparcelling, the map is always a HashMap, whatever map type was passed in
		// originally. Its iteration order can therefore differ from the sender's order.
		stationDirectionList = new HashMap<>();
		final int mapSize = in.readInt();
		for (int i = 0; i < mapSize; i++) {
			final StationDirectionType directionType = StationDirectionType.fromId(in.readInt());
			final int listSize = in.readInt();
			// The list is pre-sized to the item count read just before it, so adding the items
			// does not grow the list.
			final ArrayList<StationSchedulesItemViewModel> list = new ArrayList<>(listSize);
			for (int j = 0; j < listSize; j++) {
				// The item class's loader lets Parcel find that class's CREATOR when it reads each
				// nested item.
				list.add(in.readParcelable(StationSchedulesItemViewModel.class.getClassLoader()));
			}
			stationDirectionList.put(directionType, list);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeInt(stationType.getCode());
		dest.writeString(stationName);
		dest.writeInt(pagerPosition);
		dest.writeByte((byte)(isCompleteModel ? 1 : 0));
		dest.writeByte((byte)(isFirstLaunch ? 1 : 0));
		// The count comes first so the reader knows how many direction blocks follow. Each block
		// is the key int, the item count, then the items. For example, two directions holding 3
		// and 0 items write 2, key, 3, item, item, item, key, 0.
		dest.writeInt(stationDirectionList.size());
		for (final Map.Entry<StationDirectionType, ArrayList<StationSchedulesItemViewModel>> direction : stationDirectionList.entrySet()) {
			dest.writeInt(direction.getKey().getPosition());
			final ArrayList<StationSchedulesItemViewModel> schedulesItemViewModels = direction.getValue();
			dest.writeInt(schedulesItemViewModels.size());
			for (final StationSchedulesItemViewModel schedulesItemViewModel : schedulesItemViewModels) {
				// writeParcelable records the item's class name before its fields, which is what
				// readParcelable in the constructor expects.
				dest.writeParcelable(schedulesItemViewModel, 0);
			}
		}
	}

	public int getPagerPosition() {
		return pagerPosition;
	}

	public Map<StationDirectionType, ArrayList<StationSchedulesItemViewModel>> getStationDirectionList() {
		// Returns the stored map itself, not a copy, so a caller's edits show up in any later
		// writeToParcel.
		return stationDirectionList;
	}

	public String getStationName() {
		return stationName;
	}

	public StationType getStationType() {
		return stationType;
	}

	public boolean isCompleteModel() {
		return isCompleteModel;
	}

	public boolean isFirstLaunch() {
		return isFirstLaunch;
	}
}
