/*
 * Receives the Position of a map click; NO_OP is a shared constant whose method body does nothing
 * with that position.
 */
package fr.ixsator.mapwrapperlib.view.listener;

import fr.ixsator.mapwrapperlib.model.Position;

public interface OnMapClickListener {

    OnMapClickListener NO_OP = new OnMapClickListener() {
        @Override
        public void onMapClick(Position position) {
            // NO-OP
        }
    };

    void onMapClick(Position position);
}
