/*
 * A stop-line list row holding a list of StopLineHourViewModel entries. It is parceled as a typed
 * list through that class's CREATOR.
 */
package fr.ixsator.product.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StopLineHourItemViewModel implements Parcelable, StopLineItemViewModel {

    private final List<StopLineHourViewModel> stopLineHourViewModelList;

    protected StopLineHourItemViewModel(Parcel in) {
        // Pairs with writeTypedList: every element must be a StopLineHourViewModel, and a null
        // list round-trips as null rather than empty.
        stopLineHourViewModelList = in.createTypedArrayList(StopLineHourViewModel.CREATOR);
    }

    /**
     * Stores the caller's list reference as it is; changes the caller makes to that list later
     * show through the getter.
     */
    public StopLineHourItemViewModel(List<StopLineHourViewModel> stopLineHourViewModelList) {
        this.stopLineHourViewModelList = stopLineHourViewModelList;
    }

    public static final Creator<StopLineHourItemViewModel> CREATOR = new Creator<StopLineHourItemViewModel>() {
        @Override
        public StopLineHourItemViewModel createFromParcel(Parcel in) {
            return new StopLineHourItemViewModel(in);
        }

        @Override
        public StopLineHourItemViewModel[] newArray(int size) {
            return new StopLineHourItemViewModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public List<StopLineHourViewModel> getStopLineHourViewModelList() {
        return stopLineHourViewModelList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(stopLineHourViewModelList);
    }

}
