/*
 * Wraps a domain Line with a map id and exposes line attributes as strings by delegating to that
 * Line. Only uniqueMapId goes into a Parcel. An instance rebuilt from a Parcel holds NO_LINE, the
 * line from the default builder, so every line-based getter then reports that default line's
 * values.
 */
package fr.ixsator.product.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import fr.ixsator.product.domain.model.Line;

public class StructuringLineViewModel implements Parcelable, ViewModel {

    private final Line line;
    private final String uniqueMapId;
    /**
     * Built once from Line.LineBuilder.DEFAULT and shared by every instance restored from a
     * Parcel.
     */
    public static final Line NO_LINE = Line.LineBuilder.DEFAULT.build();

    public StructuringLineViewModel(Line line, String uniqueMapId) {
        this.line = line;
        this.uniqueMapId = uniqueMapId;
    }

    protected StructuringLineViewModel(Parcel in) {
        line = NO_LINE;
        uniqueMapId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uniqueMapId);
    }

    public static final Parcelable.Creator<StructuringLineViewModel> CREATOR = new Parcelable.Creator<StructuringLineViewModel>() {
        @Override
        public StructuringLineViewModel createFromParcel(Parcel in) {
            return new StructuringLineViewModel(in);
        }

        @Override
        public StructuringLineViewModel[] newArray(int size) {
            return new StructuringLineViewModel[size];
        }
    };

    /**
     * Returns the line's description.
     */
    public String getCompanyName() {
        return line.getDescription();
    }

    public Line getLine() {
        return line;
    }

    public String getLineColor() {
        return line.getColor();
    }

    public String getLineId() {
        // Converts the numeric id with String.valueOf, so id 12 becomes "12".
        return String.valueOf(line.getId());
    }

    public String getLineNumber() {
        return line.getShortName();
    }

    public String getName() {
        return line.getLongName();
    }

    public String getOperatorName() {
        // Returns the line's number.
        return line.getNumber();
    }

    public String getTransportModeTypeName() {
        // Requires the line's transport mode to be non-null.
        return line.getTransportMode().getName();
    }

    public String getUniqueMapId() {
        return uniqueMapId;
    }
}
