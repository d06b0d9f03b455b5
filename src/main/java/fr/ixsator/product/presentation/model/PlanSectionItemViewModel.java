/*
 * Parcelable row for a downloadable plan, holding an id, name, URL and a mutable int download
 * state. The Parcel constructor and writeToParcel share the order id, name, URL, state. Identity
 * covers only id, name and URL. Changing the state through setDownloadStateType therefore leaves
 * equals and hashCode unchanged, and the item stays findable in hash-based collections.
 */
package fr.ixsator.product.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class PlanSectionItemViewModel implements Parcelable, PlanSectionViewModel {

    /**
     * Declared ahead of the fields, but it reads them in the same order writeToParcel writes them.
     */
    private PlanSectionItemViewModel(Parcel source){
        this.id = source.readInt();
        this.planName = source.readString();
        this.url = source.readString();
        this.downloadStateType = source.readInt();
    }

    public static final Creator<PlanSectionItemViewModel> CREATOR = new Creator<PlanSectionItemViewModel>() {
        @Override
        public PlanSectionItemViewModel createFromParcel(Parcel source) {
            return new PlanSectionItemViewModel(source);
        }

        @Override
        public PlanSectionItemViewModel[] newArray(int size) {
            return new PlanSectionItemViewModel[size];
        }
    };

    private final int id;

    private final String planName;

    private final String url;

    /**
     * The only mutable field; its int values come from callers and are not interpreted here.
     */
    private int downloadStateType;

    public PlanSectionItemViewModel(int id, String planName, String url, int downloadStateType) {
        this.id = id;
        this.planName = planName;
        this.url = url;
        this.downloadStateType = downloadStateType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PlanSectionItemViewModel that = (PlanSectionItemViewModel) o;
        return id == that.id
                && Objects.equals(planName, that.planName)
                && Objects.equals(url, that.url);
    }

    public int getDownloadStateType() {
        return downloadStateType;
    }

    public int getId() {
        return id;
    }

    public String getPlanName() {
        return planName;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares and leaves out downloadStateType.
        return Objects.hash(id, planName, url);
    }

    public void setDownloadStateType(int downloadStateType) {
        this.downloadStateType = downloadStateType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.planName);
        dest.writeString(this.url);
        // Written last, so the state survives parcelling even though it plays no part in equality.
        dest.writeInt(this.downloadStateType);
    }
}
