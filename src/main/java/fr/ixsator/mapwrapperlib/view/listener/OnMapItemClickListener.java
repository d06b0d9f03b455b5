/*
 * Handles a click on a map item, given its MapItemView and MapItemModelType, and returns a
 * boolean; NO_OP returns false every time.
 */
package fr.ixsator.mapwrapperlib.view.listener;

import fr.ixsator.mapwrapperlib.model.MapItemModelType;
import fr.ixsator.mapwrapperlib.view.MapItemView;

public interface OnMapItemClickListener {

    OnMapItemClickListener NO_OP = new OnMapItemClickListener() {
        @Override
        public boolean onMapItemClick(MapItemView mapItemView, MapItemModelType itemType) {
            return false;
        }
    };

    boolean onMapItemClick(MapItemView mapItemView, MapItemModelType itemType);
}
