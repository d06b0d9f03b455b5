package fr.ixsator.product.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import fr.ixsator.product.domain.type.DisruptionType;
import fr.ixsator.product.domain.type.TemporalStatusType;
import fr.ixsator.product.presentation.model.type.DisruptionViewModelType;
import fr.ixsator.product.presentation.view.adapter.type.StopDetailInfoType;

import java.util.List;

/**
 * The type Disruption item view model.
 */
public class DisruptionItemViewModel extends DisruptionViewModel implements Parcelable, StopDetailInfoItemViewModel {

    /**
     * The constant CREATOR.
     */
    public static final Creator<DisruptionItemViewModel> CREATOR = new Creator<DisruptionItemViewModel>() {
        @Override
        public DisruptionItemViewModel createFromParcel(Parcel in) {
            // Rebuilds an item from a parcel written by writeToParcel, so both sides must keep the
            // same field order.
            return new DisruptionItemViewModel(in);
        }

        @Override
        public DisruptionItemViewModel[] newArray(int size) {
            return new DisruptionItemViewModel[size];
        }
    };

    private final int id;
    private final DisruptionType  disruptionType;
    private final List<LineViewModel> affectedLines;
    private final String disruptionStartDate;
    private final String disruptionEndDate;
    private final String providersNameList;
    private final String description;
    private final TemporalStatusType temporalStatusType;
    private final boolean isMajorDisruption;
    private final String title;

    /**
     * Instantiates a new Disruption item view model.
     *
     * @param id                   the id
     * @param disruptionType       the disruption type
     * @param affectedLines        the affected lines
     * @param disruptionStartDate  the disruption start date
     * @param disruptionEndDate    the disruption end date
     * @param providersNameList    the providers name list
     * @param description          the description
     * @param temporalStatusType   the temporal status type
     * @param isMajorDisruption    the is major disruption
     * @param title                the title
     */
    public DisruptionItemViewModel(int id,
                                   DisruptionType disruptionType,
                                   List<LineViewModel> affectedLines,
                                   String disruptionStartDate,
                                   String disruptionEndDate,
                                   String providersNameList,
                                   String description,
                                   TemporalStatusType temporalStatusType,
                                   boolean isMajorDisruption,
                                   String title){
        this.id = id;
        this.disruptionType = disruptionType;
        this.affectedLines = affectedLines;
        this.disruptionStartDate = disruptionStartDate;
        this.disruptionEndDate = disruptionEndDate;
        this.providersNameList = providersNameList;
        this.description = description;
        this.temporalStatusType = temporalStatusType;
        this.isMajorDisruption = isMajorDisruption;
        this.title = title;
    }

    /**
     * Instantiates a new Disruption item view model.
     *
     * @param in the in
     */
    protected DisruptionItemViewModel(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them, which differs from
        // declaration order: the type is read after the description. Moving a read or a write on
        // one side only shifts every later value.
        id = in.readInt();
        affectedLines = in.createTypedArrayList(LineViewModel.CREATOR);
        disruptionStartDate = in.readString();
        disruptionEndDate = in.readString();
        providersNameList = in.readString();
        description = in.readString();
        // The type travels as its numeric code, so every code must map back through fromCode to
        // the same constant.
        disruptionType = DisruptionType.fromCode(in.readInt());
        // The status travels as a string passed to valueOf, so its written form must be the
        // constant's exact name. Any other string throws here.
        temporalStatusType = TemporalStatusType.valueOf(in.readString());
        // Any non-zero byte reads as true. The writer only ever emits 0 or 1.
        isMajorDisruption = in.readByte() != 0;
        title = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public int getType() {
        // Returns the position of ITEM in its enum, so reordering DisruptionViewModelType changes
        // this value.
        return DisruptionViewModelType.ITEM.ordinal();
    }

    @Override
    public StopDetailInfoType getStopDetailInfoType() {
        return StopDetailInfoType.DISRUPTION;
    }

    /**
     * Gets affected lines.
     *
     * @return the affected lines
     */
    public List<LineViewModel> getAffectedLines() {
        return affectedLines;
    }

    /**
     * Gets description.
     *
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Gets disruption end date.
     *
     * @return the disruption end date
     */
    public String getDisruptionEndDate() {
        return disruptionEndDate;
    }

    /**
     * Gets disruption start date.
     *
     * @return the disruption start date
     */
    public String getDisruptionStartDate() {
        return disruptionStartDate;
    }

    /**
     * Gets disruption type.
     *
     * @return the disruption type
     */
    public DisruptionType getDisruptionType() {
        return disruptionType;
    }

    /**
     * Gets id.
     *
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * Gets providers name list.
     *
     * @return the providers name list
     */
    public String getProvidersNameList() {
        return providersNameList;
    }

    /**
     * Gets temporal status type.
     *
     * @return the temporal status type
     */
    public TemporalStatusType getTemporalStatusType() {
        return temporalStatusType;
    }

    /**
     * Is major disruption boolean.
     *
     * @return the boolean
     */
    public boolean isMajorDisruption() {
        return isMajorDisruption;
    }

    /**
     * Gets title.
     *
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeTypedList(affectedLines);
        dest.writeString(disruptionStartDate);
        dest.writeString(disruptionEndDate);
        dest.writeString(providersNameList);
        dest.writeString(description);
        // The type is dereferenced here, so it must not be null when the item is parcelled. The
        // same holds for the status on the next line.
        dest.writeInt(disruptionType.getCode());
        dest.writeString(temporalStatusType.toString());
        dest.writeByte((byte) (isMajorDisruption ? 1 : 0));
        dest.writeString(title);
    }
}
