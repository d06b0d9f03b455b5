/*
 * Reacts to any broadcast by bringing the background services in line with the notification
 * preferences. Trip alert services start only when notifications and incoming trip alerts are both
 * enabled. The messaging service starts only when notifications and messaging are both enabled.
 * Otherwise each group is stopped, and the two decisions are independent.
 */
package fr.ixsator.product.presentation.infrastructure.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.common.base.Preconditions;

import fr.ixsator.product.presentation.infrastructure.preference.UserNotificationPreferences;

import javax.inject.Inject;

public class ServiceOrchestrator extends BroadcastReceiver {

    private final Context context;
    private final UserNotificationPreferences userNotificationPreferences;
    private final ServiceManager serviceManager;

    @Inject
    public ServiceOrchestrator(Context context, UserNotificationPreferences userNotificationPreferences, ServiceManager serviceManager) {
        this.userNotificationPreferences = userNotificationPreferences;
        this.serviceManager = serviceManager;
        // A null context fails here with NullPointerException.
        Preconditions.checkNotNull(context);
        this.context = context;
    }

    private void startMessagingService() {
        final Intent messagingServiceIntent = new Intent( context, MessagingService.class);
        context.startService(messagingServiceIntent);
    }

    private void stopMessagingService() {
        final Intent messagingServiceIntent = new Intent( context, MessagingService.class);
        context.stopService(messagingServiceIntent);
    }

    /**
     * Started through ServiceManager, which binds each service and starts it only once the binding
     * connects.
     */
    private void startTripServices() {
        Intent incomingIntent = new Intent(context, IncomingTripAlertService.class);
        Intent followIntent = new Intent(context, TripFollowAlertService.class);

        serviceManager.startService(incomingIntent);
        serviceManager.startService(followIntent);
    }

    /**
     * Stopped directly on the context; SharePositionService is stopped as well, although nothing
     * here starts it.
     */
    private void stopAllServices() {
        Intent incomingIntent = new Intent(context, IncomingTripAlertService.class);
        Intent followIntent = new Intent(context, TripFollowAlertService.class);
        Intent shareIntent = new Intent(context, SharePositionService.class);

        context.stopService(incomingIntent);
        context.stopService(followIntent);
        context.stopService(shareIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Uses the injected context, not the one passed in. Example: notifications on, incoming
        // alerts off and messaging on stops the trip and share services but starts messaging.
        if(userNotificationPreferences.areNotificationsEnabled() && userNotificationPreferences.isIncomingTripAlertEnabled()) {
            startTripServices();
        }else{
            stopAllServices();
        }

        if(userNotificationPreferences.areNotificationsEnabled() && userNotificationPreferences.isMessagingEnabled()){
            startMessagingService();
        }else{
            stopMessagingService();
        }
    }
}
