/*
 * A list header row for a stop-line hours list that carries only a day period. It is parceled as
 * the period's integer ID and rebuilt with DayPeriodType.fromId.
 */
package fr.ixsator.product.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import fr.ixsator.product.presentation.model.type.DayPeriodType;

public class StopLineHourHeaderItemViewModel implements Parcelable, StopLineItemViewModel {

    private final DayPeriodType dayPeriodType;

    /**
     * Reverses writeToParcel: the period comes back from its ID, so the written ID must be one
     * fromId recognises.
     */
    protected StopLineHourHeaderItemViewModel(Parcel in) {
        dayPeriodType = DayPeriodType.fromId(in.readInt());
    }

    public StopLineHourHeaderItemViewModel(DayPeriodType dayPeriodType) {
        this.dayPeriodType = dayPeriodType;
    }

    public static final Creator<StopLineHourHeaderItemViewModel> CREATOR = new Creator<StopLineHourHeaderItemViewModel>() {
        @Override
        public StopLineHourHeaderItemViewModel createFromParcel(Parcel in) {
            return new StopLineHourHeaderItemViewModel(in);
        }

        @Override
        public StopLineHourHeaderItemViewModel[] newArray(int size) {
            return new StopLineHourHeaderItemViewModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public DayPeriodType getDayPeriodType() {
        return dayPeriodType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Calls getId on the period, so dayPeriodType must be non-null before parceling.
        dest.writeInt(dayPeriodType.getId());
    }
}
