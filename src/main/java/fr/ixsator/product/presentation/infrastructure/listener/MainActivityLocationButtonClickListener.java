/*
 * Forwards a tap on the map's location button to the callback as a recenter request.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import fr.ixsator.mapwrapperlib.view.listener.OnLocationButtonClickListener;
import fr.ixsator.product.presentation.view.callback.MainMapInteractionCallback;

public class MainActivityLocationButtonClickListener implements OnLocationButtonClickListener {

    private final MainMapInteractionCallback callback;

    public MainActivityLocationButtonClickListener(MainMapInteractionCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onLocationButtonClick() {
        callback.onMapRecenterRequested();
        // Returns true on every tap, whatever the callback does.
        return true;
    }
}
