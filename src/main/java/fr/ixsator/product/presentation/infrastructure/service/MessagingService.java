/*
 * Receives push messages for a signed-in user and turns their data payload into background trip
 * updates, in-app trip alerts and system notifications. onCreate builds a ServiceComponent from
 * the application component and injects every field, and the message callback depends on that
 * having run. onMessageReceived translates the data map into NotificationData. handleTripEvent
 * then queues use cases, buildNotificationModel makes a displayable view model, publishTripInfo
 * publishes a trip info alert, and notificationController shows the result. A message with only a
 * plain notification payload gets a generic notification that opens the splash screen.
 */
package fr.ixsator.product.presentation.infrastructure.service;

import android.app.PendingIntent;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import fr.ixsator.mapwrapperlib.infrastructure.log.Logger;
import fr.ixsator.product.data.translator.NotificationTranslator;
import fr.ixsator.product.domain.BackgroundUseCaseFactory;
import fr.ixsator.product.domain.eventbus.AlertFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.alert.Alert;
import fr.ixsator.product.domain.eventbus.alert.IncomingTripSectionArrivalAlert;
import fr.ixsator.product.domain.eventbus.alert.TripInfoAlert;
import fr.ixsator.product.domain.eventbus.alert.data.AlertDataFactory;
import fr.ixsator.product.domain.eventbus.alert.data.TripInfoAlertData;
import fr.ixsator.product.domain.infrastructure.LoggerWrapper;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.controller.AlertController;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.json.JsonParser;
import fr.ixsator.product.domain.model.NotificationData;
import fr.ixsator.product.domain.model.ServerTripId;
import fr.ixsator.product.domain.model.User;
import fr.ixsator.product.domain.repository.UserRepository;
import fr.ixsator.product.domain.type.TripEventType;
import fr.ixsator.product.domain.type.TripStateType;
import fr.ixsator.product.domain.usecase.UseCase;
import fr.ixsator.product.presentation.ProductApplication;
import fr.ixsator.product.presentation.infrastructure.di.component.ApplicationComponent;
import fr.ixsator.product.presentation.infrastructure.di.component.DaggerServiceComponent;
import fr.ixsator.product.presentation.infrastructure.di.component.ServiceComponent;
import fr.ixsator.product.presentation.infrastructure.di.module.ServiceModule;
import fr.ixsator.product.presentation.infrastructure.navigation.IntentFactory;
import fr.ixsator.product.presentation.infrastructure.notification.NotificationController;
import fr.ixsator.product.presentation.infrastructure.preference.UserNotificationPreferences;
import fr.ixsator.product.presentation.infrastructure.preference.UserTripPreferences;
import fr.ixsator.product.presentation.model.NotificationViewModel;
import fr.ixsator.product.presentation.model.mapper.NotificationModelMapper;
import fr.ixsator.product.presentation.model.type.NotificationViewModelType;

import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

public class MessagingService extends FirebaseMessagingService {

    /**
     * Assigned in initServiceComponent; only inject is called on it.
     */
    private ServiceComponent serviceComponent;

    /**
     * Package-private, so MessagingService_MembersInjector can assign them directly. All of them
     * stay null until initServiceComponent runs in onCreate.
     */
    @Inject
    NotificationTranslator notificationTranslator;
    @Inject BackgroundUseCaseFactory backgroundUseCaseFactory;
    @Inject AlertFactory alertFactory;
    @Inject EventBus eventBus;
    @Inject AlertDataFactory alertDataFactory;
    @Inject LoggerWrapper loggerWrapper;
    @Inject UseCaseRunner useCaseRunner;
    @Inject AlertController alertController;
    @Inject DateTimeManager dateTimeManager;
    @Inject JsonParser jsonParser;
    @Inject UserRepository userRepository;
    @Inject IntentFactory intentFactory;
    @Inject NotificationController notificationController;
    @Inject UserNotificationPreferences userNotificationPreferences;
    @Inject UserTripPreferences userTripPreferences;
    @Inject NotificationModelMapper notificationModelMapper;


    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must follow super.onCreate and come before any message callback, because
        // onMessageReceived reads the injected fields.
        initServiceComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * A new push token is registered with the backend by FirebaseInstanceIDListenerService.
     */
    @Override
    public void onNewToken(String token) {
        // The token argument is not put in the intent; the started service receives only the
        // instance ID action.
        startService(new Intent(this, FirebaseInstanceIDListenerService.class).setAction("com.google.firebase.INSTANCE_ID_EVENT"));
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // A null message is dropped. So is any message while no user is stored or while the stored
        // user is the DEFAULT_USER instance itself, compared by reference.
        if(message == null) return;
        User user = userRepository.getUser();
        if(user == null || user == UserRepository.DEFAULT_USER) return;

        // Read now, but used only when the data yields no view model.
        RemoteMessage.Notification notification = message.getNotification();

        Map<String, String> extraData = message.getData();
        // The result may be null, and every later step checks for that before reading it.
        NotificationData notificationData = notificationTranslator.toNotificationData(extraData);
        // Background trip updates run whatever the messaging preference says, and before any
        // notification is built.
        handleTripEvent(notificationData);

        NotificationViewModel notificationViewModel = buildNotificationModel(notificationData);
        Logger.getInstance().debug("DEBUG_NOTIFICATION", "notification received : " + notificationData);

        // A displayable trip message is also published as an in-app trip info alert. The type is
        // mapped again from the server event name and the view model becomes a local alert with
        // the local alert title. Without a trip UUID, nothing is published.
        if (notificationData != null && notificationViewModel != null && userNotificationPreferences.isMessagingEnabled()) {
            NotificationViewModelType type = NotificationViewModelType.fromServerEventName(notificationData.getServerEventName());
            NotificationViewModel localAlert = notificationModelMapper.toLocalAlert(notificationViewModel, type, notificationData.getLocalAlertTitle());
            publishTripInfo(parseTripUuid(notificationData), notificationData.getTripId(), notificationData.getTripIndex(), type, localAlert);
        }

        // Fallback for messages whose data gave no view model (no data, or a type not flagged for
        // display) but that carry a notification payload. Its title and body go to the mapper with
        // a pending intent that opens the splash screen.
        if (notificationViewModel == null && notification != null) {
            String notificationTitle = notification.getTitle();
            String notificationMessage = notification.getBody();

            PendingIntent pendingIntent = intentFactory.createSplashPendingIntent(this);
            notificationViewModel = notificationModelMapper.transform(notificationTitle, notificationMessage, pendingIntent);
        }

        // The preference is checked again here, so the fallback notification is suppressed too
        // when messaging is disabled.
        if (notificationViewModel != null && userNotificationPreferences.isMessagingEnabled()) {
            notificationController.showNotification(notificationViewModel);
        }

    }

    /**
     * Queues background use cases for the trip named in the message; either trip UUID becomes null
     * when absent. Notifying event types pull fresh trip details and then refresh the journey of
     * each IncomingTripSectionArrivalAlert that alertController currently holds. TRIP_CANCELLED
     * marks the trip cancelled, and any other type queues nothing. Each pull or cancel use case
     * gets a new random UUID as its first argument.
     */
    private void handleTripEvent(NotificationData notificationData) {
        if ( notificationData != null) {
            TripEventType tripEventType = NotificationViewModelType.fromServerEventName(notificationData.getServerEventName()).getTripEventType();
            ServerTripId serverTripId = createServerTripId(notificationData.getTripId(), notificationData.getTripIndex());
            UUID tripUuid = parseTripUuid(notificationData);
            UUID plannedTripUuid = parsePlannedTripUuid(notificationData);

            if (tripEventType.isNotifying()) {
                UseCase useCase = backgroundUseCaseFactory.createPullTripDetailsUseCase(UUID.randomUUID(), serverTripId, tripUuid, plannedTripUuid);
                useCaseRunner.execute(useCase);

                for( Alert alert : alertController.getAlerts()) {
                    if( alert instanceof IncomingTripSectionArrivalAlert) {
                        IncomingTripSectionArrivalAlert incomingTripSectionArrivalAlert = (IncomingTripSectionArrivalAlert) alert;
                        useCase = backgroundUseCaseFactory.createGetJourneyByIdUseCase(incomingTripSectionArrivalAlert.getLineId(),
                                incomingTripSectionArrivalAlert.getDirection(),
                                incomingTripSectionArrivalAlert.getJourneyKey(),
                                incomingTripSectionArrivalAlert.getDestinationName());
                        useCaseRunner.execute(useCase);
                    }
                }
            } else if (tripEventType.equals(TripEventType.TRIP_CANCELLED)) {
                UseCase useCase = backgroundUseCaseFactory.createUpdateTripStateUseCase(UUID.randomUUID(), serverTripId, tripUuid, plannedTripUuid, TripStateType.TRIP_CANCELLED_STATE);
                useCaseRunner.execute(useCase);
            }
        }
    }

    /**
     * Returns null for null data or for a type whose isShouldBeDisplayed is false. Otherwise the
     * view model is keyed by the trip id's string form and tapping it opens that trip.
     */
    private NotificationViewModel buildNotificationModel(NotificationData notificationData) {
        NotificationViewModel notificationViewModel = null;
        if (notificationData != null) {
            NotificationViewModelType notificationViewModelType = NotificationViewModelType.fromServerEventName(notificationData.getServerEventName());
            if (notificationViewModelType.isShouldBeDisplayed()) {
                int numberOfParams = notificationViewModelType.getNumberOfMessageArguments();
                // Stays "N/A" when the message has no trip point or the point has no geo point. A
                // geo point with a null name still yields null.
                String stopName = "N/A";
                if (notificationData.getTripPoint() != null) {
                    if (notificationData.getTripPoint().getGeoPoint() != null) {
                        stopName = notificationData.getTripPoint().getGeoPoint().getName();
                    }
                }
                // Only the one-argument case is filled, using the notification date from
                // formatHourMinute. With two arguments both entries stay null, and with zero the
                // array is empty.
                String[] params = new String[numberOfParams];
                if (numberOfParams == 1) {
                    String time = dateTimeManager.formatHourMinute(notificationData.getDate());
                    params[0] = time;
                }

                final ServerTripId currentServerTripId = userTripPreferences.getCurrentServerTripId();
                final ServerTripId serverTripId = createServerTripId(notificationData.getTripId(), notificationData.getTripIndex());
                final UUID tripUuid = parseTripUuid(notificationData);
                // Compared with ServerTripId.equals against the id stored as current in
                // preferences; the intent factory receives the outcome.
                final boolean isCurrentTrip = serverTripId.equals(currentServerTripId);
                final PendingIntent pendingIntent = intentFactory.createTripPendingIntent(this, serverTripId, tripUuid, isCurrentTrip);

                notificationViewModel = notificationModelMapper.transform(serverTripId.toString(), notificationViewModelType, stopName, params, pendingIntent);
            }
        }
        return notificationViewModel;
    }

    /**
     * Publishes nothing unless there is a trip UUID, a view model and a displayed type. The alert
     * and its data share the trip UUID as journey key, the view model content and the trip event
     * type, and the alert goes out before its data.
     */
    private void publishTripInfo(UUID journeyKey, String tripId, int tripIndex, NotificationViewModelType type, NotificationViewModel notificationViewModel) {
        if (journeyKey != null && notificationViewModel != null && type.isShouldBeDisplayed()) {
            ServerTripId serverTripId = createServerTripId(tripId, tripIndex);
            TripInfoAlertData tripInfoAlertData = alertDataFactory.createTripInfoData(journeyKey, notificationViewModel.getContent(), type.getTripEventType());
            TripInfoAlert tripInfoAlert = alertFactory.createTripInfoAlert(journeyKey, serverTripId, notificationViewModel.getContent(), type.getTripEventType());

            alertController.publishAlert( tripInfoAlert);
            alertController.publishAlertData( tripInfoAlertData);
        }
    }

    /**
     * An absent or empty string becomes null. Any other value must be a valid UUID string, or
     * UUID.fromString throws IllegalArgumentException.
     */
    private UUID parseTripUuid(NotificationData notificationData) {
        return notificationData.getTripUuid() == null || notificationData.getTripUuid().isEmpty() ? null : UUID.fromString(notificationData.getTripUuid());
    }

    /**
     * Same rules as parseTripUuid, applied to the planned trip.
     */
    private UUID parsePlannedTripUuid(NotificationData notificationData) {
        return notificationData.getPlannedTripUuid() == null || notificationData.getPlannedTripUuid().isEmpty() ? null : UUID.fromString(notificationData.getPlannedTripUuid());
    }

    private ServerTripId createServerTripId(String tripId, int index) {
        return new ServerTripId(tripId, index);
    }

    /**
     * Protected, so a subclass can return another component to inject from.
     */
    protected ApplicationComponent getApplicationComponent() {
        return ((ProductApplication)getApplication()).getComponent();
    }

    /**
     * Each service instance builds its own ServiceComponent on top of the application-wide
     * component before its fields are injected.
     */
    private void initServiceComponent() {
        serviceComponent = DaggerServiceComponent.builder()
                .applicationComponent(getApplicationComponent())
                .serviceModule(new ServiceModule())
                .build();

        serviceComponent.inject(this);
    }

}
