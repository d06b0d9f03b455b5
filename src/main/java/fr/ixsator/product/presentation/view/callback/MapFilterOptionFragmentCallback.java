/*
 * Listener for a map filter option fragment, told of its dismissal or of a chosen MapType.
 */
package fr.ixsator.product.presentation.view.callback;

import fr.ixsator.product.presentation.view.adapter.type.MapType;

public interface MapFilterOptionFragmentCallback {

    /**
     * Ignores both events, so it can be used wherever a callback is required but no listener is
     * set.
     */
    MapFilterOptionFragmentCallback EMPTY = new MapFilterOptionFragmentCallback() {

        @Override
        public void onFilterOptionDismissed() {

            return;
        }

        @Override
        public void onMapTypeSelected(final MapType mapType) {

            return;
        }
    };

    void onFilterOptionDismissed();
    void onMapTypeSelected(MapType mapType);
}
