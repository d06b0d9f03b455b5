/*
 * Pairs a direction number with its display name and can be passed through a Parcel. The Parcel
 * constructor reads the int, then the string, in the order writeToParcel writes them.
 */
package fr.ixsator.product.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LineDirectionViewModel implements Parcelable, ViewModel {

    /**
     * Shared fallback instance with direction 1 and an empty name, for use where no real direction
     * is at hand.
     */
    public static final LineDirectionViewModel DEFAULT = new LineDirectionViewModel(1, "");

    private final int direction;
    private final String name;

    public static final Creator<LineDirectionViewModel> CREATOR = new Creator<LineDirectionViewModel>() {
        @Override
        public LineDirectionViewModel createFromParcel(Parcel in) {
            return new LineDirectionViewModel(in);
        }

        @Override
        public LineDirectionViewModel[] newArray(int size) {
            return new LineDirectionViewModel[size];
        }
    };

    public LineDirectionViewModel(int direction, String name) {
        this.direction = direction;
        this.name = name;
    }

    /**
     * Must read the int, then the string, matching writeToParcel; swapping either side breaks the
     * round trip.
     */
    protected LineDirectionViewModel(Parcel in) {
        direction = in.readInt();
        name = in.readString();
    }

    public int getDirection() {
        return direction;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(direction);
        dest.writeString(name);
    }
}
