package fr.ixsator.product.presentation.view.callback;

/**
 * Four requests: show the details, map, schedule or alerts.
 */
public interface TripPointInfoBottomSheetCallBack {

    void onShowDetails();

    void onShowMap();

    void onShowSchedule();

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
        public void onShowSchedule() {

        }

        @Override
        public void onShowAlerts() {

        }
    };
}
