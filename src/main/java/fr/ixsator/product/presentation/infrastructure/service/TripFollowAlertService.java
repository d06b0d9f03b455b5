/*
 * Follows one planned trip in the background and warns the rider before they must get off. A start
 * or bind intent carries the trip's sections. For each public-transport section the service
 * fetches the live journey, either once from onStartCommand or periodically through sync tasks
 * scheduled in onBind and onRebind. The ids of those sync tasks are kept in pendingSyncUuids so
 * they can be cancelled later. Event-bus answers drive the rest: line-hour answers become alert
 * data, a deleted or cancelled trip stops the service, and arrival alerts raise get-off
 * notifications. The followed trip id is mirrored in user trip preferences and cleared whenever
 * following stops.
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
import fr.ixsator.product.domain.eventbus.alert.IncomingTripSectionArrivalAlert;
import fr.ixsator.product.domain.eventbus.alert.data.AlertDataFactory;
import fr.ixsator.product.domain.eventbus.alert.data.IncomingTripSectionArrivalAlertData;
import fr.ixsator.product.domain.eventbus.answer.DeletePlannedTripAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetLineHoursAnswer;
import fr.ixsator.product.domain.eventbus.answer.LoadTripDetailsSuccessAnswer;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.controller.AlertController;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.model.Journey;
import fr.ixsator.product.domain.model.ServerTripId;
import fr.ixsator.product.domain.model.TripDetailsSectionPublic;
import fr.ixsator.product.domain.type.TripStateType;
import fr.ixsator.product.domain.usecase.UseCase;
import fr.ixsator.product.presentation.ProductApplication;
import fr.ixsator.product.presentation.controller.syncing.SyncController;
import fr.ixsator.product.presentation.infrastructure.bitmap.BitmapManager;
import fr.ixsator.product.presentation.infrastructure.di.component.ApplicationComponent;
import fr.ixsator.product.presentation.infrastructure.di.component.DaggerServiceComponent;
import fr.ixsator.product.presentation.infrastructure.di.component.ServiceComponent;
import fr.ixsator.product.presentation.infrastructure.di.module.ServiceModule;
import fr.ixsator.product.presentation.infrastructure.notification.NotificationController;
import fr.ixsator.product.presentation.infrastructure.notification.NotificationFactory;
import fr.ixsator.product.presentation.infrastructure.preference.UserNotificationPreferences;
import fr.ixsator.product.presentation.infrastructure.preference.UserTripPreferences;
import fr.ixsator.product.presentation.model.NotificationViewModel;
import fr.ixsator.product.presentation.model.SectionViewModel;
import fr.ixsator.product.presentation.model.syncing.SyncTask;
import fr.ixsator.product.presentation.model.syncing.SyncTaskFactory;
import fr.ixsator.product.presentation.model.type.NotificationViewModelType;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Trip follow alert service class
 */

public class TripFollowAlertService extends Service {

    private static final String TAG = TripFollowAlertService.class.getSimpleName();
    /**
     * Every extra key is the class's simple name plus a suffix. Despite its name, the extra under
     * this key is read back as the planned trip's UUID.
     */
    public static final String EXTRA_IS_PLANNED_TRIP = TAG + "EXTRA__IS_PLANNED_TRIP";
    public static final String EXTRA_SECTIONS = TAG + "EXTRA__SECTIONS";
    public static final String EXTRA_PLANNED_TRIP_SERVER_ID = TAG + "EXTRA__PLANNED_TRIP_SERVER_ID";
    /**
     * Only the presence of this extra is tested. Its value is the PendingIntent that opens from
     * the notification, and its presence triggers the foreground start.
     */
    public static final String EXTRA_FOREGROUND = TAG + "EXTRA__FOREGROUND";
    /**
     * One fixed id for the follow notification. The foreground notification, refreshNotification
     * and every cancel call use it, so they all address the same notification.
     */
    public static final int NOTIFICATION_ID = TAG.hashCode();
    @Inject
    EventBus eventBus;
    @Inject
    AlertController alertController;
    @Inject
    AlertFactory alertFactory;
    @Inject
    UseCaseRunner useCaseRunner;
    @Inject
    BackgroundUseCaseFactory useCaseFactory;
    @Inject
    DateTimeManager dateTimeManager;
    @Inject
    SyncController syncController;
    @Inject
    BitmapManager bitmapManager;
    @Inject
    NotificationFactory notificationFactory;
    @Inject
    NotificationController notificationController;
    @Inject
    UserNotificationPreferences userNotificationPreferences;
    @Inject
    UserTripPreferences userTripPreferences;
    @Inject
    ServiceLifecycleController serviceLifecycleController;
    @Inject
    AlertDataFactory alertDataFactory;
    @Inject
    SyncTaskFactory syncTaskFactory;
    private ServiceComponent serviceComponent;
    /**
     * Used both as the initial delay and as the rate of every sync task. It is read from resources
     * in onCreate, which Android runs before any start or bind callback.
     */
    private long syncPeriodInSeconds;
    private TimeUnit syncTimeUnit;
    /**
     * Ids of the sync tasks scheduled so far. scheduleSync and onUnbind cancel them together and
     * then empty the set, so repeated binds do not pile up periodic tasks.
     */
    private Set<UUID> pendingSyncUuids;
    private TripFollowAlertServiceBinder binder = new TripFollowAlertServiceBinder();
    /**
     * Identity of the followed trip, compared with delete and trip-details answers to tell whether
     * an event concerns this service. It stays null until an intent with sections arrives.
     */
    private UUID plannedTripUuid;
    private ServerTripId plannedTripServerId;
    /**
     * Sections of the current trip, replaced only when an intent names a different trip. onRebind
     * reuses them as they are.
     */
    private List<SectionViewModel> sections;
    /**
     * Lead time before arrival in seconds. It is handed to each arrival alert and divided by 60
     * for the minutes shown in the get-off message.
     */
    private long alertDelayInSeconds;
    /**
     * Defaults to NO_PENDING_INTENT until a foreground start supplies one. Only notifications
     * built after it changes use the new value.
     */
    private PendingIntent contentIntent = NotificationViewModel.NO_PENDING_INTENT;

    /**
     * Runs one journey lookup per public-transport section, stamped with the current time as the
     * request time. Other sections are skipped, and results come back through the runner, not
     * through this method.
     */
    private void runUseCases(List<SectionViewModel> sections) {
        for (SectionViewModel section : sections) {
            if (section.isPublicTransport()) {
                UseCase useCase = useCaseFactory.createGetJourneyByIdUseCase(section.getLineViewModel().getLineId(), section.getLineViewModel().getDirection(), section.getJourneyId(), dateTimeManager.formatRequestDateTime(dateTimeManager.now()));
                useCaseRunner.execute(useCase);
            }
        }
    }

    private void scheduleSync(List<SectionViewModel> sections, long initialDelay, long rate, TimeUnit timeUnit) {
        // Cancels the previous batch first, so rescheduling replaces the old tasks instead of
        // running both sets side by side.
        if (!pendingSyncUuids.isEmpty()) {
            syncController.cancelTasks(pendingSyncUuids);
            pendingSyncUuids.clear();
        }

        for (SectionViewModel section : sections) {
            if (section.isPublicTransport()) {
                // The request date-time is fixed when the use case is built, so each run of this
                // task carries the time at which it was scheduled.
                UseCase useCase = useCaseFactory.createGetJourneyByIdUseCase(section.getLineViewModel().getLineId(), section.getLineViewModel().getDirection(), section.getJourneyId(), dateTimeManager.formatRequestDateTime(dateTimeManager.now()));
                // One fresh id per task. For example, two bus sections plus a walking section give
                // two tasks and two ids in pendingSyncUuids.
                UUID uuid = UUID.randomUUID();
                SyncTask syncTask = syncTaskFactory.createSyncTask(uuid, useCase, initialDelay, rate, timeUnit);
                syncController.schedule(syncTask);
                pendingSyncUuids.add(uuid);
            }
        }
    }

    /**
     * Returns true whenever the intent is non-null and carries sections, even if it names the trip
     * already followed. A null intent, or one without sections, returns false and leaves all state
     * untouched.
     */
    private boolean updateTripFromIntent(Intent intent) {
        boolean hasNewTrip = false;

        if (intent != null && intent.hasExtra(EXTRA_SECTIONS)) {
            UUID plannedTripUuid = (UUID) intent.getSerializableExtra(EXTRA_IS_PLANNED_TRIP);
            ServerTripId plannedTripServerId = (ServerTripId) intent.getSerializableExtra(EXTRA_PLANNED_TRIP_SERVER_ID);

            // Trip state and the followed-trip preference change only when either id is unset or
            // differs from the incoming one. A repeated intent for the same trip keeps the
            // sections already held.
            if ((this.plannedTripUuid == null) || !this.plannedTripUuid.equals(plannedTripUuid) || (this.plannedTripServerId == null) || !this.plannedTripServerId.equals(plannedTripServerId)) {
                this.plannedTripServerId = plannedTripServerId;
                this.plannedTripUuid = plannedTripUuid;
                sections = intent.getParcelableArrayListExtra(EXTRA_SECTIONS);
                userTripPreferences.setFollowedTripId(plannedTripServerId);
            }

            hasNewTrip = true;
        }

        return hasNewTrip;
    }

    /**
     * The preference is cleared before stopSelf, so the stored followed trip is gone even though
     * onDestroy does not touch preferences.
     */
    private void stopFollowing() {
        clearTripPreferences();
        stopSelf();
    }

    private void clearTripPreferences() {
        userTripPreferences.clearFollowedTripId();
    }

    private void injectDependencies() {
        serviceComponent = DaggerServiceComponent.builder().applicationComponent(getApplicationComponent()) //
                .serviceModule(new ServiceModule()) //
                .build();

        serviceComponent.inject(this);
    }

    /**
     * Cancels first, then shows the rebuilt notification under the same id, so only one follow
     * notification is ever left.
     */
    private void refreshNotification() {
        notificationController.cancelNotification(NOTIFICATION_ID);
        NotificationViewModel notificationViewModel = buildNotification();
        notificationController.showNotification(notificationViewModel);
    }

    private NotificationViewModel buildNotification() {
        NotificationViewModelType type;
        // The type, which sets both title and message resources, depends on whether
        // serviceLifecycleController reports the service as running.
        if (serviceLifecycleController.isServiceRunning(this)) {
            type = NotificationViewModelType.TRIP_FOLLOW_WITH_SHARE_POSITION;
        } else {
            type = NotificationViewModelType.TRIP_FOLLOW;
        }

        String title = getString(type.getTitle());
        String content = getString(type.getMessage());

        return new NotificationViewModel.Builder(NOTIFICATION_ID, type) //
                .withTitle(title) //
                .withContent(content) //
                .withPendingIntent(contentIntent) //
                .build();
    }

    /**
     * The application object must be a ProductApplication, otherwise the cast throws
     * ClassCastException.
     */
    protected ApplicationComponent getApplicationComponent() {
        return ((ProductApplication) getApplication()).getComponent();
    }

    public void setContentIntent(PendingIntent contentIntent) {
        this.contentIntent = contentIntent;
    }

    /**
     * The alert watches the section's journey reaching its arrival stop, and fires the configured
     * delay in seconds ahead; it keeps the line and direction to refresh the journey later.
     */
    public void createArrivalAlert(TripDetailsSectionPublic section) {
        IncomingTripSectionArrivalAlert vehicleArrivalAlert = alertFactory.createIncomingTripSectionArrivalAlert(section.getJourneyId(), section.getTo().getGeoPoint(), section.getLineOperatorId(), section.getDirection(), section.getDestinationName(), alertDelayInSeconds);
        alertController.publishAlert(vehicleArrivalAlert);
    }

    public void removeAlert(String alertId) {
        alertController.removeAlert(alertId);
    }

    /**
     * Removes every incoming-arrival alert the controller holds, not only those published by this
     * service's current trip.
     */
    public void clearArrivalAlerts() {
        alertController.clearAlertsOfType(IncomingTripSectionArrivalAlert.class);
    }

    /**
     * Only forgets the followed trip in preferences. Sync tasks, alerts and the service itself
     * keep running.
     */
    public void resetTrip() {
        clearTripPreferences();
    }

    public void cancelNotification() {
        notificationController.cancelNotification(NOTIFICATION_ID);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // New sections schedule periodic sync with the initial delay equal to the rate. If the
        // resource were 30, the first sync would run after 30 seconds and then every 30 seconds.
        boolean hasNewSections = updateTripFromIntent(intent);
        if (hasNewSections) {
            scheduleSync(sections, syncPeriodInSeconds, syncPeriodInSeconds, syncTimeUnit);
        }
        // A bound client is present, so the follow notification is dropped. onUnbind may bring it
        // back through refreshNotification.
        notificationController.cancelNotification(NOTIFICATION_ID);
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        injectDependencies();
        // Dependency injection must come first because eventBus is used at the end of this method.
        // pendingSyncUuids must exist before any bind, unbind or sync scheduling touches it.
        syncPeriodInSeconds = getResources().getInteger(R.integer.trip_follow_sync_period_in_seconds);
        alertDelayInSeconds = getResources().getInteger(R.integer.trip_follow_alert_delay);
        syncTimeUnit = TimeUnit.SECONDS;
        pendingSyncUuids = new HashSet<>();
        eventBus.register(this);
    }

    @Subscribe
    public void onDeletePlannedTrip(DeletePlannedTripAnswer deletePlannedTripAnswer) {
        // Acts only when the deleted trip is the one being followed. Deletions of other trips are
        // ignored.
        if (plannedTripUuid != null && plannedTripUuid.equals(deletePlannedTripAnswer.getTripUuid())) {
            notificationController.cancelNotification(NOTIFICATION_ID);
            stopFollowing();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops further event-bus deliveries. Leftover arrival alerts and the follow
        // notification are then removed together with the service.
        eventBus.unregister(this);
        notificationController.cancelNotification(NOTIFICATION_ID);
        alertController.clearAlertsOfType(IncomingTripSectionArrivalAlert.class);
    }

    @Subscribe
    public void onGetLineHoursReceived(GetLineHoursAnswer getLineHoursAnswer) {
        // A null journey list is skipped. Otherwise every journey becomes one arrival-alert data
        // item, with no check that it belongs to the followed trip.
        if (getLineHoursAnswer.getJourneys() != null) {
            for (Journey journey : getLineHoursAnswer.getJourneys()) {
                IncomingTripSectionArrivalAlertData data = alertDataFactory.createSectionArrivalData(journey);
                alertController.publishAlertData(data);
            }
        }
    }

    @Subscribe
    public void onLoadTripDetailsAnswer(LoadTripDetailsSuccessAnswer loadTripDetailsAnswer) {
        // Stops only when all three hold: a trip is followed, the answer's origin id matches it,
        // and the reported state is cancelled.
        if (plannedTripUuid != null && plannedTripUuid.equals(loadTripDetailsAnswer.getOriginId()) && TripStateType.TRIP_CANCELLED_STATE.equals(loadTripDetailsAnswer.getTripState())) {
            notificationController.cancelNotification(NOTIFICATION_ID);
            stopFollowing();
        }
    }

    @Override
    public void onRebind(Intent intent) {
        // The intent is checked only for the presence of sections. Sync uses the sections already
        // stored, because this path does not call updateTripFromIntent.
        super.onRebind(intent);

        if (intent != null) {
            if (intent.hasExtra(EXTRA_SECTIONS)) {
                scheduleSync(sections, syncPeriodInSeconds, syncPeriodInSeconds, syncTimeUnit);
            }

        }

        notificationController.cancelNotification(NOTIFICATION_ID);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Alerts are cleared before the intent is read, so each start begins with no arrival
        // alerts.
        alertController.clearAlertsOfType(IncomingTripSectionArrivalAlert.class);
        boolean hasNewSections = updateTripFromIntent(intent);

        if (hasNewSections) {
            runUseCases(sections);
        } else {
            // Without sections there is nothing to follow. With START_STICKY, a restart by the
            // system delivers a null intent, so the service ends up here and stops itself.
            stopFollowing();
        }

        // Going foreground needs the PendingIntent extra first, because buildNotification reads
        // contentIntent. Any other start leaves the foreground state and removes its notification.
        if (intent != null && intent.hasExtra(EXTRA_FOREGROUND)) {
            setContentIntent((PendingIntent) intent.getParcelableExtra(EXTRA_FOREGROUND));
            startForeground(NOTIFICATION_ID, notificationFactory.createNotification(buildNotification()));

        } else {
            stopForeground(true);
        }

        // START_STICKY asks Android to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Sync tasks are tied to a bound client, so they are all cancelled as soon as clients
        // unbind.
        if (!pendingSyncUuids.isEmpty()) {
            syncController.cancelTasks(pendingSyncUuids);
            pendingSyncUuids.clear();
        }

        boolean isRebound = false;
        // With no arrival alerts left, the service stops. Otherwise it keeps running, shows the
        // follow notification again and returns true, so Android calls onRebind on the next bind.
        if (!alertController.hasAlertType(IncomingTripSectionArrivalAlert.class)) {
            stopFollowing();

        } else {
            isRebound = true;
            refreshNotification();
        }

        return isRebound;
    }

    /**
     * Called when alert time for notification is reached. Shows notification.
     *
     * @param alert the incoming trip section arrival alert.
     */
    @Subscribe
    public void onVehicleCloseToDestinationAlert(IncomingTripSectionArrivalAlert alert) {
        // Integer division to whole minutes. A delay of 150 seconds shows as 2.
        long alertDelay = alertDelayInSeconds / 60;

        NotificationViewModelType type = NotificationViewModelType.TIME_TO_GET_OFF;
        String title = String.format(getString(type.getTitle()), alert.getStopPoint().getName());
        String content = String.format(getString(type.getMessage()), alert.getStopPoint().getName(), alertDelay);

        // The alert id doubles as the notification id, so it must parse as a decimal int,
        // otherwise Integer.valueOf throws NumberFormatException. Distinct alerts therefore get
        // separate notifications.
        NotificationViewModel notificationViewModel = new NotificationViewModel.Builder(Integer.valueOf(alert.getId()), type) //
                .withTitle(title) //
                .withContent(content) //
                .withPendingIntent(contentIntent) //
                .build();
        notificationController.showNotification(notificationViewModel);

        // Records the id among the displayed notification ids kept in user notification
        // preferences.
        Set<String> currentNotifications = userNotificationPreferences.getDisplayedNotificationIds();
        currentNotifications.add(alert.getId());
        userNotificationPreferences.setDisplayedNotificationIds(currentNotifications);
    }

    public class TripFollowAlertServiceBinder extends Binder {

        /**
         * Gives a bound client direct access to this instance, so clients must run in the same
         * process as the service.
         */
        public TripFollowAlertService getService() {
            return TripFollowAlertService.this;
        }
    }
}
