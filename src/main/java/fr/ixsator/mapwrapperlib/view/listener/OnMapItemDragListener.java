/*
 * Declares three callbacks for dragging a map item: drag started, dragged and drag ended. Each one
 * receives the MapItemView and its MapItemModelType.
 */
package fr.ixsator.mapwrapperlib.view.listener;

import fr.ixsator.mapwrapperlib.model.MapItemModelType;
import fr.ixsator.mapwrapperlib.view.MapItemView;

public interface OnMapItemDragListener {

    /**
     * All three methods have empty bodies, so any of them can be called on NO_OP without effect.
     */
    OnMapItemDragListener NO_OP = new OnMapItemDragListener() {
        @Override
        public void onMapItemDragStarted(MapItemView mapItemView, MapItemModelType itemType) {

        }

        @Override
        public void onMapItemDragged(MapItemView mapItemView, MapItemModelType itemType) {

        }

        @Override
        public void onMapItemDragEnded(MapItemView mapItemView, MapItemModelType itemType) {

        }
    };

    void onMapItemDragStarted(MapItemView mapItemView, MapItemModelType itemType);

    void onMapItemDragged(MapItemView mapItemView, MapItemModelType itemType);

    void onMapItemDragEnded(MapItemView mapItemView, MapItemModelType itemType);
}
