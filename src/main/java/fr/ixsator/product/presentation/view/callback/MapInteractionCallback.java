/*
 * Listener for a map item click with its position, a label click, a drag with its position and
 * integer tag, and the clearing of interaction.
 */
package fr.ixsator.product.presentation.view.callback;

import fr.ixsator.mapwrapperlib.view.MapItemView;

public interface MapInteractionCallback {

    void onMapItemClicked(MapItemView mapItem, int position);

    void onMapItemLabelClicked(MapItemView mapItem, String label);

    void onMapItemDragged(MapItemView mapItem, int position, int itemTag);

    void onMapInteractionCleared();
}
