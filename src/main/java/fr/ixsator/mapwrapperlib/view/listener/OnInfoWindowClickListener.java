/*
 * Receives the MapItemView whose info window was clicked; NO_OP is a shared, non-null
 * implementation that does nothing with it.
 */
package fr.ixsator.mapwrapperlib.view.listener;

import fr.ixsator.mapwrapperlib.view.MapItemView;

public interface OnInfoWindowClickListener {

    OnInfoWindowClickListener NO_OP = new OnInfoWindowClickListener() {
        @Override
        public void onInfoWindowClick(MapItemView mapItemView) {

        }
    };

    void onInfoWindowClick(MapItemView mapItemView);
}
