package fr.ixsator.mapwrapperlib.view.callback;

import fr.ixsator.mapwrapperlib.model.PositionBounds;

public interface MapInitializedCallback {

    /**
     * Shared stateless instance that ignores both events. Callers can pass it instead of null and
     * skip null checks.
     */
    MapInitializedCallback NO_OP = new MapInitializedCallback() {
        @Override
        public void onMapInitialized() {
            // no op
        }

        @Override
        public void onMapPositioned(float zoom, PositionBounds bounds) {
            // no op
        }
    };

    /**
     * Called when map is initialized.
     */
    void onMapInitialized();


    /**
     * Called when map is positioned.
     */
    void onMapPositioned(float zoom, PositionBounds visibleBounds);

}
