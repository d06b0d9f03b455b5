/*
 * Parcelable header row that carries the title of a plan section. Its parcel layout is a single
 * string, written by writeToParcel and read back by the private constructor.
 */
package fr.ixsator.product.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PlanSectionHeaderViewModel implements Parcelable, PlanSectionViewModel {

    public static final Creator<PlanSectionHeaderViewModel> CREATOR = new Creator<PlanSectionHeaderViewModel>() {
        @Override
        public PlanSectionHeaderViewModel createFromParcel(Parcel source) {
            return new PlanSectionHeaderViewModel(source);
        }

        @Override
        public PlanSectionHeaderViewModel[] newArray(int size) {
            return new PlanSectionHeaderViewModel[size];
        }
    };

    private final String planSection;

    /**
     * Private because unparcelling goes through CREATOR; it reads back the one string that
     * writeToParcel wrote.
     */
    private PlanSectionHeaderViewModel(Parcel source) {
        planSection = source.readString();
    }

    public PlanSectionHeaderViewModel(String planSection){
        this.planSection = planSection;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPlanSection() {
        return planSection;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null title is allowed, since Parcel's writeString and readString carry null through.
        dest.writeString(planSection);
    }
}
