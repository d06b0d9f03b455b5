/*
 * Listener for a map item click, clearing of the map, and an around-me search given a type and the
 * searched text.
 */
package fr.ixsator.product.presentation.view.callback;

import fr.ixsator.mapwrapperlib.view.MapItemView;
import fr.ixsator.product.presentation.view.adapter.type.AroundMeType;

public interface PoiMapInteractionCallback {

    void onPoiItemClicked(MapItemView mapItem);

    void onPoiMapCleared();

    void onAroundMeSearch(AroundMeType aroundMeType, String searchedItem);
}
