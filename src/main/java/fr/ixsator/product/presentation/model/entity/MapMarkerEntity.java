package fr.ixsator.product.presentation.model.entity;

import com.google.android.gms.maps.model.LatLng;

import fr.ixsator.product.presentation.view.adapter.type.AroundMeType;

/**
 * A marker of the main or POI map; its type tells the adapters which entity class it is.
 */
public interface MapMarkerEntity {
    String getMapMarkerId();

    LatLng getPosition();

    AroundMeType getType();

    boolean isSelected();

    void setSelected(boolean selected);

    boolean isVisible();

    void setVisibility(boolean visible);
}
