package fr.ixsator.product.presentation.view.callback;

import fr.ixsator.product.presentation.view.adapter.type.MapType;

/**
 * Single-method listener reporting the chosen map type.
 */
public interface MapTypeChoiceCallBack {

    /**
     * Notify that the map type was chosen
     *
     * @param mapType map type chosen
     */
    void onMapTypeChosen(MapType mapType);
}
