package fr.ixsator.product.presentation.infrastructure.navigation;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import fr.ixsator.product.domain.model.ServerTripId;
import fr.ixsator.product.presentation.view.activity.SplashScreenActivity;
import fr.ixsator.product.presentation.view.activity.TripDetailsActivity;
import fr.ixsator.product.presentation.view.activity.TripFollowActivity;

import java.util.UUID;

/**
 * Pending intents opened from push notifications.
 */
public class IntentFactory {

    /**
     * Opens the app from its splash screen.
     */
    public PendingIntent createSplashPendingIntent(Context context) {
        Intent intent = new Intent(context, SplashScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Opens the trip follow screen when the trip is the current one, its details otherwise. The
     * request code comes from the trip, so notifications of different trips keep their own extras.
     */
    public PendingIntent createTripPendingIntent(Context context, ServerTripId serverTripId, UUID tripUuid, boolean isCurrentTrip) {
        Intent intent = new Intent(context, isCurrentTrip ? TripFollowActivity.class : TripDetailsActivity.class);
        intent.putExtra(TripIntent.TRIP_ID_EXTRA, tripUuid);
        intent.putExtra(TripIntent.SERVER_ID_EXTRA, serverTripId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return PendingIntent.getActivity(context, serverTripId.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
