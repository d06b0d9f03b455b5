package fr.ixsator.product.presentation.infrastructure.navigation;

/**
 * Extra keys of the intents that open a trip (TripDetailsActivity, TripFollowActivity): the trip
 * UUID, its ServerTripId, its watchdog UUIDs and its fares, each as a Serializable extra.
 */
public final class TripIntent {

    public static final String TRIP_ID_EXTRA = "TripIntent.EXTRA__TRIP_ID";
    public static final String SERVER_ID_EXTRA = "TripIntent.EXTRA__SERVER_ID";
    public static final String WATCHDOG_ID_EXTRA = "TripIntent.EXTRA__WATCHDOG_ID";
    public static final String SCHEDULED_WATCHDOG_ID_EXTRA = "TripIntent.EXTRA__SCHEDULED_WATCHDOG_ID";
    public static final String FARES_ID_EXTRA = "TripIntent.EXTRA__FARES_ID";

    private TripIntent() {
    }
}
