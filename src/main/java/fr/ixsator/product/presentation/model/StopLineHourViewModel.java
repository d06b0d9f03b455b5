/*
 * Holds one passing time shown for a stop and line, along with its colour resource, day period,
 * restriction icon type and variant name, and moves it between Android components as a Parcel. The
 * constructor sets every field once. The Parcel constructor and writeToParcel must keep the same
 * field order, so a new field has to go in the same position in both. Both enums travel as ints:
 * the day period through getId and fromId, the restriction through getCode and fromCode.
 */
package fr.ixsator.product.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import fr.ixsator.product.presentation.model.entity.NextPassingTimeEntity;
import fr.ixsator.product.presentation.model.type.DayPeriodType;
import fr.ixsator.product.presentation.view.controller.RestrictionDrawableType;

public class StopLineHourViewModel implements Parcelable, ViewModel {

    private final DayPeriodType dayPeriodType;
    private final int colorRes;
    private final NextPassingTimeEntity nextPassingTimeEntity;
    private final RestrictionDrawableType restrictionDrawableType;
    private final String variantName;
    private final boolean isHourForOnlyOneVariant;

    public StopLineHourViewModel(
            NextPassingTimeEntity nextPassingTimeEntity, String variantName,
            int colorRes, DayPeriodType dayPeriodType, RestrictionDrawableType restrictionDrawableType, boolean isHourForOnlyOneVariant
    ) {
        this.nextPassingTimeEntity = nextPassingTimeEntity;
        this.colorRes = colorRes;
        this.dayPeriodType = dayPeriodType;
        this.restrictionDrawableType = restrictionDrawableType;
        this.variantName = variantName;
        this.isHourForOnlyOneVariant = isHourForOnlyOneVariant;
    }

    protected StopLineHourViewModel(Parcel in) {
        // Read order mirrors writeToParcel: entity, colour, day period id, restriction code,
        // variant name, then the one-variant flag.
        nextPassingTimeEntity = in.readParcelable(NextPassingTimeEntity.class.getClassLoader());
        colorRes = in.readInt();
        dayPeriodType = DayPeriodType.fromId(in.readInt());
        restrictionDrawableType = RestrictionDrawableType.fromCode(in.readInt());
        variantName = in.readString();
        // The boolean travels as a byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        isHourForOnlyOneVariant = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(nextPassingTimeEntity, flags);
        dest.writeInt(colorRes);
        // dayPeriodType and restrictionDrawableType are dereferenced here, so both must be
        // non-null before this object is parcelled.
        dest.writeInt(dayPeriodType.getId());
        dest.writeInt(restrictionDrawableType.getCode());
        dest.writeString(variantName);
        dest.writeByte((byte) (isHourForOnlyOneVariant ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's Parcel reads, such as readParcelable or createTypedArrayList, call CREATOR to
     * rebuild instances through the protected Parcel constructor.
     */
    public static final Creator<StopLineHourViewModel> CREATOR = new Creator<StopLineHourViewModel>() {
        @Override
        public StopLineHourViewModel createFromParcel(Parcel in) {
            return new StopLineHourViewModel(in);
        }

        @Override
        public StopLineHourViewModel[] newArray(int size) {
            return new StopLineHourViewModel[size];
        }
    };

    public int getColorRes() {
        return colorRes;
    }

    public DayPeriodType getDayPeriodType() {
        return dayPeriodType;
    }

    public NextPassingTimeEntity getNextPassingTimeEntity() {
        return nextPassingTimeEntity;
    }

    public RestrictionDrawableType getRestrictionDrawableType() {
        return restrictionDrawableType;
    }

    public String getVariantName() {
        return variantName;
    }

    public boolean isHourForOnlyOneVariant() {
        return isHourForOnlyOneVariant;
    }
}
