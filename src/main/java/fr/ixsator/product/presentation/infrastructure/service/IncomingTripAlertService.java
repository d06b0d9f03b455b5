/*
 * Watches planned trips in the background and shows a notification when a trip is about to depart.
 * Starting the service clears earlier incoming-trip alerts and requests the planned trips tagged
 * with requestId. When the answer arrives on the event bus, onPlanTripsReceived publishes an alert
 * and alert data for each trip that is not cancelled. An incoming-trip alert event then becomes a
 * notification that opens the trip follow or trip details screen. Saved, deleted and reloaded
 * trips trigger a new request, and deleted or cancelled trips first lose their notification and
 * alert.
 */
package fr.ixsator.product.presentation.infrastructure.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.google.common.eventbus.Subscribe;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.BackgroundUseCaseFactory;
import fr.ixsator.product.domain.eventbus.AlertFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.alert.IncomingTripDepartureAlert;
import fr.ixsator.product.domain.eventbus.alert.data.AlertDataFactory;
import fr.ixsator.product.domain.eventbus.alert.data.IncomingTripDepartureAlertData;
import fr.ixsator.product.domain.eventbus.answer.DeletePlannedTripAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetPlannedTripAnswer;
import fr.ixsator.product.domain.eventbus.answer.LoadTripDetailsSuccessAnswer;
import fr.ixsator.product.domain.eventbus.answer.SavePlannedTripAnswer;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.controller.AlertController;
import fr.ixsator.product.domain.model.PlannedTrip;
import fr.ixsator.product.domain.model.ServerTripId;
import fr.ixsator.product.domain.model.Trip;
import fr.ixsator.product.domain.model.TripDetails;
import fr.ixsator.product.domain.model.trippoint.GeoLocalizablePoint;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.TripStateType;
import fr.ixsator.product.domain.usecase.UseCase;
import fr.ixsator.product.presentation.ProductApplication;
import fr.ixsator.product.presentation.infrastructure.di.component.ApplicationComponent;
import fr.ixsator.product.presentation.infrastructure.di.component.DaggerServiceComponent;
import fr.ixsator.product.presentation.infrastructure.di.component.ServiceComponent;
import fr.ixsator.product.presentation.infrastructure.di.module.ServiceModule;
import fr.ixsator.product.presentation.infrastructure.navigation.TripIntent;
import fr.ixsator.product.presentation.infrastructure.notification.NotificationController;
import fr.ixsator.product.presentation.infrastructure.preference.UserTripPreferences;
import fr.ixsator.product.presentation.model.NotificationViewModel;
import fr.ixsator.product.presentation.model.type.NotificationViewModelType;
import fr.ixsator.product.presentation.view.activity.TripDetailsActivity;
import fr.ixsator.product.presentation.view.activity.TripFollowActivity;

import java.util.Collection;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Service that run in background. Monitor departure to alert the user of an incoming trip.
 */
public class IncomingTripAlertService extends Service {

    /**
     * LocalBinder has a private constructor and no members, so bound clients get no methods to
     * call.
     */
    private final IBinder binder = new LocalBinder();
    class LocalBinder extends Binder {
        private LocalBinder() {}
    }

    @Inject
    AlertFactory alertFactory;
    @Inject
    UseCaseRunner useCaseRunner;
    @Inject
    AlertController alertController;
    @Inject
    EventBus eventBus;
    @Inject
    AlertDataFactory alertDataFactory;
    @Inject
    BackgroundUseCaseFactory backgroundUseCaseFactory;
    @Inject
    UserTripPreferences userTripPreferences;
    @Inject
    NotificationController notificationController;

    /**
     * Static and random once per process, so it stays the same when the service is recreated. It
     * tags this service's planned-trip requests so that onPlanTripsReceived can ignore answers
     * meant for other requesters.
     */
    private static final UUID requestId = UUID.randomUUID();
    /**
     * Read from an integer resource in onCreate; it is passed to each new alert and divided by 60
     * for the notification text.
     */
    private long alertDelay;
    private ServiceComponent serviceComponent;

    /**
     * Create a pending intent to generate when the notification is selected.
     * If the selected trip is the same as the one currently followed the trip follow activity will open.
     */
    private PendingIntent createTripPendingIntent(UUID tripId, ServerTripId serverTripId) {
        Intent intent;
        // A null server id never matches, so a trip with no server id always opens the details
        // screen.
        if (serverTripId != null && serverTripId.equals(userTripPreferences.getFollowedTripId())) {
            intent = new Intent(getApplicationContext(), TripFollowActivity.class);
        } else {
            intent = new Intent(getApplicationContext(), TripDetailsActivity.class);
        }
        intent.putExtra(TripIntent.TRIP_ID_EXTRA, tripId);
        intent.putExtra(TripIntent.SERVER_ID_EXTRA, serverTripId);
        // If the target activity already runs in the task, FLAG_ACTIVITY_CLEAR_TOP closes the
        // activities above it instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The request code is derived from the trip id, so each trip gets its own PendingIntent
        // and FLAG_UPDATE_CURRENT only refreshes the extras of the same trip.
        return PendingIntent.getActivity(getApplicationContext(), tripId.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Dismiss the notification and the alert of the trip with the given id.
     */
    private void dismissTripAlert(UUID tripId) {
        // The notification is cancelled by the hash of the id's string form, and the alert is
        // removed by that string itself.
        String tripIdStr = tripId.toString();
        notificationController.cancelNotification(tripIdStr.hashCode());
        alertController.removeAlert(tripIdStr);
    }

    private void injectDependencies() {
        serviceComponent = DaggerServiceComponent.builder()
                .applicationComponent(getApplicationComponent())
                .serviceModule(new ServiceModule())
                .build();
        serviceComponent.inject(this);
    }

    private void loadPlannedTrips() {
        // The result is expected on the event bus as a GetPlannedTripAnswer carrying requestId,
        // which onPlanTripsReceived handles.
        UseCase useCase = backgroundUseCaseFactory.createGetPlannedTripsUseCase(requestId);
        useCaseRunner.execute(useCase);
    }

    protected ApplicationComponent getApplicationComponent() {
        return ((ProductApplication) getApplication()).getComponent();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must come before register, because eventBus is an injected field; once
        // registered, every @Subscribe method can receive events.
        injectDependencies();
        alertDelay = getResources().getInteger(R.integer.trip_about_to_start_alert_delay);
        eventBus.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // When service is destroyed delete all trip alerts
        alertController.clearAlertsOfType(IncomingTripDepartureAlert.class);
        // After unregistering, no answers or alert events reach this instance.
        eventBus.unregister(this);
    }

    /**
     * Create a notification when a trip is about to start.
     */
    @Subscribe
    public void onIncomingTripAlert(IncomingTripDepartureAlert incomingTripDepartureAlert) {
        // Integer division drops the remainder: a delay of 900 gives 15, and 90 gives 1.
        long alertDelayMinute = alertDelay / 60;

        NotificationViewModelType incomingTripAlertType = NotificationViewModelType.INCOMING_TRIP_ALERT;
        // The title is formatted with the alert's label, and the message with the minute count.
        String notificationTitle = getString(incomingTripAlertType.getTitle(), incomingTripDepartureAlert.getLabel());
        String notificationContent = getString(incomingTripAlertType.getMessage(), alertDelayMinute);
        PendingIntent pendingIntent = createTripPendingIntent(incomingTripDepartureAlert.getTripUuid(), incomingTripDepartureAlert.getServerTripId());

        // Uses the hash of the alert id as the notification id, and dismissTripAlert must produce
        // the same number to cancel this notification.
        NotificationViewModel notificationViewModel =
                new NotificationViewModel.Builder(incomingTripDepartureAlert.getId().hashCode(), incomingTripAlertType)
                        .withTitle(notificationTitle)
                        .withContent(notificationContent)
                        .withPendingIntent(pendingIntent)
                        .build();

        notificationController.showNotification(notificationViewModel);
    }

    /**
     * When loaded trip details request complete reload planned trips
     */
    @Subscribe
    public void onLoadTripDetailsAnswer(LoadTripDetailsSuccessAnswer loadTripDetailsSuccessAnswer) {
        // Only a cancelled trip with a known origin id loses its alert here; in every case the
        // planned trips are reloaded.
        UUID originId = loadTripDetailsSuccessAnswer.getOriginId();
        if (originId != null && TripStateType.TRIP_CANCELLED_STATE.equals(loadTripDetailsSuccessAnswer.getTripState())) {
            dismissTripAlert(originId);
        }
        loadPlannedTrips();
    }

    @Subscribe
    public void onPlanTripsReceived(GetPlannedTripAnswer getPlannedTripAnswer) {
        // Answers whose id differs from requestId belong to other requesters and are ignored.
        if (getPlannedTripAnswer.getTripId().equals(requestId)) {
            Collection<PlannedTrip> plannedTrips = getPlannedTripAnswer.getPlannedTrips();
            // A null collection publishes nothing.
            if (plannedTrips != null) {
                for (PlannedTrip plannedTrip : plannedTrips) {
                    // Cancelled trips get no alert.
                    if (!plannedTrip.getState().equals(TripStateType.TRIP_CANCELLED_STATE)) {
                        final IncomingTripDepartureAlertData incomingTripDepartureData = alertDataFactory.createTripDepartureData(plannedTrip);
                        // Stays N/A when the details, the trip, the destination or its geo point
                        // is missing.
                        String destinationGeoPointName = "N/A";
                        TripDetails tripDetails = plannedTrip.getDetails();
                        if (tripDetails != null) {
                            Trip trip = tripDetails.getTrip();
                            if (trip != null) {
                                final TripPoint destination = trip.getDestination();
                                if (destination != null) {
                                    final GeoLocalizablePoint geoLocalizablePoint = destination.getGeoPoint();
                                    if (geoLocalizablePoint != null) {
                                        destinationGeoPointName = geoLocalizablePoint.getName();
                                    }
                                }
                            }
                        }

                        // Passes a null server id when the trip has no details; if that null
                        // reaches createTripPendingIntent, the notification opens the details
                        // screen.
                        IncomingTripDepartureAlert incomingTripAlert = alertFactory.createIncomingTripDepartureAlert(alertDelay,
                                plannedTrip.getId(),
                                tripDetails != null ? tripDetails.getServerId() : null,
                                destinationGeoPointName);
                        // Publishes the alert and its data for each trip, one after the other.
                        // Earlier alerts are not cleared here, only in onStartCommand and
                        // onDestroy.
                        alertController.publishAlert(incomingTripAlert);
                        alertController.publishAlertData(incomingTripDepartureData);
                    }
                }
            }
        }
    }

    @Subscribe
    public void onPlannedTripAdded(SavePlannedTripAnswer savePlannedTripAnswer) {
        // A newly saved trip is picked up by requesting the full planned-trip list again.
        loadPlannedTrips();
    }

    @Subscribe
    public void onPlannedTripDeleted(DeletePlannedTripAnswer deletePlannedTripAnswer) {
        // Cancels the deleted trip's notification and alert, then reloads the remaining trips.
        dismissTripAlert(deletePlannedTripAnswer.getTripUuid());
        loadPlannedTrips();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Clear outdated alerts before reloading the planned trips.
        alertController.clearAlertsOfType(IncomingTripDepartureAlert.class);
        loadPlannedTrips();
        // START_STICKY has the system recreate the service after it is killed and call
        // onStartCommand again, possibly with a null intent, which this method never reads.
        return START_STICKY;
    }
}
