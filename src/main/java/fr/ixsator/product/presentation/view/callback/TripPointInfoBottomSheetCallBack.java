package fr.ixsator.product.presentation.view.callback;

/**
 * Four requests from the trip point sheet: show the details, show the map, hide the favorite
 * button, and close the sheet (onShowAlerts).
 */
public interface TripPointInfoBottomSheetCallBack {

    void onShowDetails();

    void onShowMap();

    void onHideFavorite();

    void onShowAlerts();

    /**
     * No-op instance for all four requests.
     */
    TripPointInfoBottomSheetCallBack EMPTY_TRIP_POINT_INFO_CALLBACK = new TripPointInfoBottomSheetCallBack() {

        @Override
        public void onShowDetails() {

        }

        @Override
        public void onShowMap() {

        }

        @Override
        public void onHideFavorite() {

        }

        @Override
        public void onShowAlerts() {

        }
    };
}
