/*
 * Describes a point of interest shown as a map marker. Id, name, position, point type and category
 * are fixed at construction. Selection and visibility are mutable flags driven through the marker
 * interface. Equality and hashing cover only the five fixed fields.
 */
package fr.ixsator.product.presentation.model.entity;

import com.google.android.gms.maps.model.LatLng;

import fr.ixsator.product.domain.type.CategoryType;
import fr.ixsator.product.domain.type.PointType;
import fr.ixsator.product.presentation.view.adapter.type.AroundMeType;

public class PlaceMapMarkerEntity implements MapMarkerEntity {

    private final String id;
    private final String name;
    private final LatLng position;
    private final PointType type;
    private final CategoryType category;

    /**
     * The constructor does not set these, so both start false under Java defaults until
     * setSelected or setVisibility is called.
     */
    private boolean isSelected;
    private boolean isVisible;


    public PlaceMapMarkerEntity(final String id, final String name, final LatLng position, final PointType type, final CategoryType category) {
        this.id = id;
        this.name = name;
        this.position = position;
        this.type = type;
        this.category = category;
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PlaceMapMarkerEntity that = (PlaceMapMarkerEntity) object;
        // The id, name and position are compared null-safely, while type and category are compared
        // by reference with ==.
        return !(id != null ? !id.equals(that.id) : that.id != null)
                && !(name != null ? !name.equals(that.name) : that.name != null)
                && !(position != null ? !position.equals(that.position) : that.position != null)
                && type == that.type
                && category == that.category;
    }

    public CategoryType getCategory() {
        return category;
    }

    @Override
    public String getMapMarkerId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    /**
     * Always PLACE, regardless of the PointType stored in the type field.
     */
    @Override
    public AroundMeType getType() {
        return AroundMeType.PLACE;
    }

    @Override
    public int hashCode() {
        // Each field contributes its hash, or 0 when null, folded in with a multiplier of 31.
        // These are the same five fields as in equals, so equal markers hash alike.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (position != null ? position.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (category != null ? category.hashCode() : 0);
        return result;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public boolean isVisible() {
        return isVisible;
    }

    @Override
    public void setSelected(final boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public void setVisibility(final boolean isVisible) {
        this.isVisible = isVisible;
    }
}
