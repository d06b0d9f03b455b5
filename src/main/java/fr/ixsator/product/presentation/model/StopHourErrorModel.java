/*
 * Carries the state of a stop-hours screen that failed to load: the status code, the current
 * direction and the time-selector and line-direction models needed to redraw or retry. It is a
 * Parcelable, and the status enum travels as its HTTP code, rebuilt through
 * StatusCodeType.fromHttpCode. A shared DEFAULT instance describes an unknown error.
 */
package fr.ixsator.product.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

public class StopHourErrorModel implements Parcelable, ViewModel {

    private final int currentDirection;
    private final StatusCodeType statusCodeType;
    private final TripTimeSelectorViewModel tripTimeSelectorViewModel;
    private final LineDirectionViewModel lineDirectionViewModel;

    /**
     * Reads in the same order writeToParcel writes: the time selector, the status code, the
     * direction, then the line direction.
     */
    protected StopHourErrorModel(Parcel in) {
        tripTimeSelectorViewModel = in.readParcelable(TripTimeSelectorViewModel.class.getClassLoader());
        // The enum is rebuilt from its HTTP code, so any code written must be one fromHttpCode
        // accepts.
        statusCodeType = StatusCodeType.fromHttpCode(in.readInt());
        currentDirection = in.readInt();
        lineDirectionViewModel = in.readParcelable(LineDirectionViewModel.class.getClassLoader());
    }

    public StopHourErrorModel(TripTimeSelectorViewModel tripTimeSelectorViewModel, StatusCodeType statusCodeType, int currentDirection, LineDirectionViewModel lineDirectionViewModel) {
        this.tripTimeSelectorViewModel = tripTimeSelectorViewModel;
        this.statusCodeType = statusCodeType;
        this.currentDirection = currentDirection;
        this.lineDirectionViewModel = lineDirectionViewModel;
    }

    public static final Creator<StopHourErrorModel> CREATOR = new Creator<StopHourErrorModel>() {
        @Override
        public StopHourErrorModel createFromParcel(Parcel in) {
            return new StopHourErrorModel(in);
        }

        @Override
        public StopHourErrorModel[] newArray(int size) {
            return new StopHourErrorModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCurrentDirection() {
        return currentDirection;
    }

    public LineDirectionViewModel getLineDirectionViewModel() {
        return lineDirectionViewModel;
    }

    public StatusCodeType getStatusCodeType() {
        return statusCodeType;
    }

    public TripTimeSelectorViewModel getTripTimeSelectorViewModel() {
        return tripTimeSelectorViewModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(tripTimeSelectorViewModel, flags);
        // Calls getHttpCode on the enum, so statusCodeType must be non-null before parceling.
        dest.writeInt(statusCodeType.getHttpCode());
        dest.writeInt(currentDirection);
        dest.writeParcelable(lineDirectionViewModel, flags);
    }

    /**
     * A fallback built from the other models' DEFAULT instances, with UNKNOWN_ERROR and direction
     * 1.
     */
    public static final StopHourErrorModel DEFAULT = new StopHourErrorModel(TripTimeSelectorViewModel.DEFAULT, StatusCodeType.UNKNOWN_ERROR, 1, LineDirectionViewModel.DEFAULT);
}
