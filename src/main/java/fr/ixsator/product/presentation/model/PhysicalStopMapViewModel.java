/*
 * Parcelable map-marker model that pairs a PhysicalStopMapEntity with a selected flag. The marker
 * id, title and position are not stored; each is read from the entity on demand. Identity rests on
 * the marker id alone: equals compares stop ids and hashCode returns the id. The same stop,
 * selected or not, therefore counts as one marker.
 */
package fr.ixsator.product.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import fr.ixsator.mapwrapperlib.model.Position;
import fr.ixsator.product.presentation.model.entity.PhysicalStopMapEntity;

import java.util.Objects;

public class PhysicalStopMapViewModel implements Parcelable {

    public static final Creator<PhysicalStopMapViewModel> CREATOR = new Creator<PhysicalStopMapViewModel>() {
        @Override
        public PhysicalStopMapViewModel createFromParcel(Parcel source) {
            return new PhysicalStopMapViewModel(source);
        }

        @Override
        public PhysicalStopMapViewModel[] newArray(int size) {
            return new PhysicalStopMapViewModel[size];
        }
    };

    private final PhysicalStopMapEntity stopMapEntity;
    private final boolean isPhysicalStopSelected;

    protected PhysicalStopMapViewModel(Parcel in) {
        // Reads the entity first and then the flag, mirroring writeToParcel; the entity's class
        // loader lets readParcelable rebuild it.
        this.stopMapEntity = in.readParcelable(PhysicalStopMapEntity.class.getClassLoader());
        this.isPhysicalStopSelected = in.readByte() != 0;
    }

    public PhysicalStopMapViewModel(PhysicalStopMapEntity stopMapEntity, boolean isPhysicalStopSelected) {
        this.stopMapEntity = stopMapEntity;
        this.isPhysicalStopSelected = isPhysicalStopSelected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PhysicalStopMapViewModel that = (PhysicalStopMapViewModel) o;
        // Objects.equals on the boxed ints compares values, so two markers for stop 17 are equal
        // whatever their selection state.
        return Objects.equals(getMarkerId(), that.getMarkerId());
    }

    public int getMarkerId() {
        // Delegates to the entity, which must be set; this id is the marker identity that equals
        // and hashCode rely on.
        return stopMapEntity.getPhysicalStopId();
    }

    public Position getPosition() {
        // Builds a new Position on every call from the entity's current latitude and longitude.
        return new Position(getStopMapEntity().getLatitude(), getStopMapEntity().getLongitude());
    }

    public PhysicalStopMapEntity getStopMapEntity() {
        return stopMapEntity;
    }

    public String getTitle() {
        return getStopMapEntity().getPhysicalStopName();
    }

    @Override
    public int hashCode() {
        return getMarkerId();
    }

    public boolean isPhysicalStopSelected() {
        return isPhysicalStopSelected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.stopMapEntity, flags);
        dest.writeByte((byte) (this.isPhysicalStopSelected ? 1 : 0));
    }
}
