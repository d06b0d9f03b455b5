/*
 * Receives a clicked MapShapeView and its MapShapeModelType; unlike OnMapItemClickListener, it
 * returns no boolean. NO_OP ignores the call.
 */
package fr.ixsator.mapwrapperlib.view.listener;

import fr.ixsator.mapwrapperlib.model.MapShapeModelType;
import fr.ixsator.mapwrapperlib.view.MapShapeView;

public interface OnMapShapeClickListener {

    OnMapShapeClickListener NO_OP = new OnMapShapeClickListener() {
        @Override
        public void onMapShapeClick(MapShapeView mapShapeView, MapShapeModelType shapeType) {

        }
    };

    void onMapShapeClick(MapShapeView mapShapeView, MapShapeModelType shapeType);
}
