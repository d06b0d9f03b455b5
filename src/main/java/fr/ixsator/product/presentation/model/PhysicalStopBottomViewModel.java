/*
 * Parcelable row model for the bottom of the physical-stop list, carrying a single flag that says
 * whether inactive routes should be displayed.
 */
package fr.ixsator.product.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PhysicalStopBottomViewModel implements Parcelable, PhysicalStopViewModel {

    public static final Creator<PhysicalStopBottomViewModel> CREATOR = new Creator<PhysicalStopBottomViewModel>() {
        @Override
        public PhysicalStopBottomViewModel createFromParcel(Parcel source) {
            return new PhysicalStopBottomViewModel(source);
        }

        @Override
        public PhysicalStopBottomViewModel[] newArray(int size) {
            return new PhysicalStopBottomViewModel[size];
        }
    };

    private final boolean hasToDisplayInactiveRoute;

    protected PhysicalStopBottomViewModel(Parcel in) {
        // Any non-zero byte reads as true, matching writeToParcel, which writes 1 for true and 0
        // for false.
        this.hasToDisplayInactiveRoute = in.readByte() != 0;
    }

    public PhysicalStopBottomViewModel(boolean hasToDisplayInactiveRoute) {
        this.hasToDisplayInactiveRoute = hasToDisplayInactiveRoute;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isHasToDisplayInactiveRoute() {
        return hasToDisplayInactiveRoute;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This one byte is the whole parcel layout; any added field must be written here and read
        // in the Parcel constructor in the same order.
        dest.writeByte((byte) (this.hasToDisplayInactiveRoute ? 1 : 0));
    }
}
