/*
 * Immutable disruption detail: description, name, affected lines, start and end date text, and
 * type. It can be passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order. The type travels as its integer code and
 * is rebuilt with DisruptionType.fromCode.
 */
package fr.ixsator.product.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import fr.ixsator.product.domain.type.DisruptionType;

import java.util.List;

public class DisruptionDetailViewModel implements Parcelable, ViewModel {

    private final String description;

    private final String disruptionName;

    private final List<LineViewModel> affectedLines;

    private final String disruptionStartDate;

    private final String disruptionEndDate;

    private final DisruptionType disruptionType;

    public DisruptionDetailViewModel(String description, String disruptionName, List<LineViewModel> affectedLines,
                                     String disruptionStartDate, String disruptionEndDate, DisruptionType disruptionType) {
        this.description = description;
        this.disruptionName = disruptionName;
        this.affectedLines = affectedLines;
        this.disruptionStartDate = disruptionStartDate;
        this.disruptionEndDate = disruptionEndDate;
        this.disruptionType = disruptionType;
    }

    /**
     * Reads fields in the order writeToParcel writes them: string, string, typed list, string,
     * string, int. A change to one side needs the same change on the other.
     */
    protected DisruptionDetailViewModel(Parcel in) {
        description = in.readString();
        disruptionName = in.readString();
        // Rebuilds each line through LineViewModel.CREATOR, so each line must be written with
        // writeTypedList.
        affectedLines = in.createTypedArrayList(LineViewModel.CREATOR);
        disruptionStartDate = in.readString();
        disruptionEndDate = in.readString();
        disruptionType = DisruptionType.fromCode(in.readInt());
    }

    /**
     * Parcelable looks up this static CREATOR to rebuild instances. newArray returns an array
     * whose slots are all null.
     */
    public static final Creator<DisruptionDetailViewModel> CREATOR = new Creator<DisruptionDetailViewModel>() {
        @Override
        public DisruptionDetailViewModel createFromParcel(Parcel in) {
            return new DisruptionDetailViewModel(in);
        }

        @Override
        public DisruptionDetailViewModel[] newArray(int size) {
            return new DisruptionDetailViewModel[size];
        }
    };

    public List<LineViewModel> getAffectedLines() {
        return affectedLines;
    }

    public String getDescription() {
        return description;
    }

    public String getDisruptionEndDate() {
        return disruptionEndDate;
    }

    public String getDisruptionName() {
        return disruptionName;
    }

    public String getDisruptionStartDate() {
        return disruptionStartDate;
    }

    public DisruptionType getDisruptionType() {
        return disruptionType;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(disruptionName);
        dest.writeTypedList(affectedLines);
        dest.writeString(disruptionStartDate);
        dest.writeString(disruptionEndDate);
        // disruptionType must be non-null, or getCode throws while writing.
        dest.writeInt(disruptionType.getCode());
    }
}
