/*
 * Holds the details of one line for display: its id, its LineViewModel, its list of directions and
 * a disruption flag. It is Parcelable, so writeToParcel flattens these four values in a fixed
 * order and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package fr.ixsator.product.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LineDetailsViewModel implements Parcelable, ViewModel {

    private final int lineId;
    private final LineViewModel line;
    private final List<LineDirectionViewModel> lineDirections;
    private final boolean isDisrupted;

    public static final Creator<LineDetailsViewModel> CREATOR = new Creator<LineDetailsViewModel>() {
        @Override
        public LineDetailsViewModel createFromParcel(Parcel in) {
            return new LineDetailsViewModel(in);
        }

        @Override
        public LineDetailsViewModel[] newArray(int size) {
            return new LineDetailsViewModel[size];
        }
    };

    public LineDetailsViewModel(int lineId, LineViewModel line, List<LineDirectionViewModel> lineDirections, boolean isDisrupted) {
        this.lineId = lineId;
        this.line = line;
        this.lineDirections = lineDirections;
        this.isDisrupted = isDisrupted;
    }

    /**
     * Reads the fields in the order writeToParcel writes them: id, line, typed direction list,
     * then a byte for the flag. Any change to one order must be made to the other, or later fields
     * read the wrong bytes.
     */
    protected LineDetailsViewModel(Parcel in) {
        lineId = in.readInt();
        // The nested line is rebuilt with LineViewModel's class loader, which must be able to find
        // that class.
        line = in.readParcelable(LineViewModel.class.getClassLoader());
        lineDirections = in.createTypedArrayList(LineDirectionViewModel.CREATOR);
        // The flag travels as one byte, and any nonzero byte reads back as true.
        isDisrupted = in.readByte() != 0;
    }

    public LineViewModel getLine() {
        return line;
    }

    public List<LineDirectionViewModel> getLineDirections() {
        return lineDirections;
    }

    public int getLineId() {
        return lineId;
    }

    public boolean isDisrupted() {
        return isDisrupted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(lineId);
        dest.writeParcelable(line, flags);
        dest.writeTypedList(lineDirections);
        dest.writeByte((byte) (isDisrupted ? 1 : 0));
    }
}
