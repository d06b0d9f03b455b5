package fr.ixsator.mapwrapperlib.view.listener;

import fr.ixsator.mapwrapperlib.model.MapItemModelType;
import fr.ixsator.mapwrapperlib.view.MapItemView;

public interface OnMapItemDragListener {

    /**
     * Shared do-nothing instance covering all three drag callbacks, for callers that handle none
     * of them.
     */
    OnMapItemDragListener NO_OP = new OnMapItemDragListener() {
        @Override
        public void onMapItemDragStarted(MapItemView mapItemView, MapItemModelType mapItemModel) {

        }

        @Override
        public void onMapItemDragged(MapItemView mapItemView, MapItemModelType mapItemModel) {

        }

        @Override
        public void onMapItemDragEnded(MapItemView mapItemView, MapItemModelType mapItemModel) {

        }
    };

    /**
     * Each drag callback gets both the item view and its model, so handlers need not look one up
     * from the other.
     */
    void onMapItemDragStarted(MapItemView mapItemView, MapItemModelType mapItemModel);

    void onMapItemDragged(MapItemView mapItemView, MapItemModelType mapItemModel);

    void onMapItemDragEnded(MapItemView mapItemView, MapItemModelType mapItemModel);
}
