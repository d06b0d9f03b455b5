/*
 * Groups what is shown for one line at a stop and parcels it: a direction, its variants, the rows,
 * a global restriction icon type, a trip-time selector and a date-extended flag. The Parcel
 * constructor reads fields back in exactly the order writeToParcel writes them. Variants use the
 * typed-list helpers with LineVariantViewModel.CREATOR. Rows are known only through the
 * StopLineItemViewModel interface, so they go through a private size-prefixed loop in which
 * writeParcelable records each element's class name.
 */
package fr.ixsator.product.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import fr.ixsator.product.presentation.view.controller.RestrictionDrawableType;

import java.util.ArrayList;
import java.util.List;

public class StopLineViewModel implements Parcelable, ViewModel {

    private final LineDirectionViewModel lineDirectionViewModel;
    private final List<LineVariantViewModel> lineVariantViewModelList;
    /**
     * Elements may have different concrete types, so this list cannot be read with
     * createTypedArrayList and a single CREATOR.
     */
    private final List<StopLineItemViewModel> stopLineItemViewModels;
    private final RestrictionDrawableType globalRestrictionDrawableType;
    private final TripTimeSelectorViewModel tripTimeSelectorViewModel;
    private final boolean dateExtended;

    public StopLineViewModel(
            LineDirectionViewModel lineDirectionViewModel, List<LineVariantViewModel> lineVariantViewModelList, List<StopLineItemViewModel> stopLineItemViewModels,
            RestrictionDrawableType globalRestrictionDrawableType, TripTimeSelectorViewModel tripTimeSelectorViewModel, boolean dateExtended
    ) {
        this.lineDirectionViewModel = lineDirectionViewModel;
        this.lineVariantViewModelList = lineVariantViewModelList;
        this.stopLineItemViewModels = stopLineItemViewModels;
        this.globalRestrictionDrawableType = globalRestrictionDrawableType;
        this.tripTimeSelectorViewModel = tripTimeSelectorViewModel;
        this.dateExtended = dateExtended;
    }

    protected StopLineViewModel(Parcel in) {
        lineDirectionViewModel = in.readParcelable(LineDirectionViewModel.class.getClassLoader());
        lineVariantViewModelList = in.createTypedArrayList(LineVariantViewModel.CREATOR);
        // Must run after the variant list and before the restriction code, matching the write
        // order.
        stopLineItemViewModels = readStopLineItemViewModelList(in);
        globalRestrictionDrawableType = RestrictionDrawableType.fromCode(in.readInt());
        tripTimeSelectorViewModel = in.readParcelable(TripTimeSelectorViewModel.class.getClassLoader());
        // The flag is stored inverted: true is written as 0 and false as 1, so a 0 byte reads back
        // as true. Changing only one side would flip the value after a round trip.
        dateExtended = in.readByte() == 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(lineDirectionViewModel, flags);
        dest.writeTypedList(lineVariantViewModelList);
        writeStopLineItemViewModelList(dest, flags, stopLineItemViewModels);
        // globalRestrictionDrawableType must be non-null because getCode is called on it.
        dest.writeInt(globalRestrictionDrawableType.getCode());
        dest.writeParcelable(tripTimeSelectorViewModel, flags);
        dest.writeByte((byte) (dateExtended ? 0 : 1));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StopLineViewModel> CREATOR = new Creator<StopLineViewModel>() {
        @Override
        public StopLineViewModel createFromParcel(Parcel in) {
            return new StopLineViewModel(in);
        }

        @Override
        public StopLineViewModel[] newArray(int size) {
            return new StopLineViewModel[size];
        }
    };

    /**
     * Reads the count written by writeStopLineItemViewModelList, then that many parcelables, each
     * resolved with the interface's class loader. A count of 0 gives an empty list, not null.
     */
    private List<StopLineItemViewModel> readStopLineItemViewModelList(Parcel in) {
        List<StopLineItemViewModel> stopLineItemViewModelList = new ArrayList<>();

        int size = in.readInt();

        for (int i = 0; i < size; i++) {
            stopLineItemViewModelList.add(in.readParcelable(StopLineItemViewModel.class.getClassLoader()));
        }

        return stopLineItemViewModelList;
    }

    /**
     * The size goes first so the reader knows how many elements follow, and a null list would fail
     * on size(). The Parcel passed in is written to, not read.
     */
    private void writeStopLineItemViewModelList(Parcel in, int flags, List<StopLineItemViewModel> stopLineItemViewModelList) {
        in.writeInt(stopLineItemViewModelList.size());

        for (StopLineItemViewModel stopLineItemViewModel : stopLineItemViewModelList) {
            in.writeParcelable(stopLineItemViewModel, flags);
        }
    }

    public RestrictionDrawableType getGlobalRestrictionDrawableType() {
        return globalRestrictionDrawableType;
    }

    public LineDirectionViewModel getLineDirectionViewModel() {
        return lineDirectionViewModel;
    }

    public List<LineVariantViewModel> getLineVariantViewModelList() {
        return lineVariantViewModelList;
    }

    public List<StopLineItemViewModel> getStopLineItemViewModelList() {
        return stopLineItemViewModels;
    }

    public TripTimeSelectorViewModel getTripTimeSelectorViewModel() {
        return tripTimeSelectorViewModel;
    }

    public boolean isDateExtended() {
        return dateExtended;
    }
}
