/*
 * Receives the Position of a long click on the map; NO_OP is a shared constant that ignores the
 * call.
 */
package fr.ixsator.mapwrapperlib.view.listener;

import fr.ixsator.mapwrapperlib.model.Position;

public interface OnMapLongClickListener {

    OnMapLongClickListener NO_OP = new OnMapLongClickListener() {
        @Override
        public void onMapLongClick(Position position) {

        }
    };

    void onMapLongClick(Position position);
}
