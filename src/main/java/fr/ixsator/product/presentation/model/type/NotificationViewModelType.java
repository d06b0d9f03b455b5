/*
 * Maps each kind of app notification to what is needed to build it: a NotificationType, the domain
 * TripEventType it answers, small and large icon drawables, title and message string resources, a
 * message argument count and display flags. fromServerEventName turns a server event name into one
 * of these constants through TripEventType.fromLabel, and callers then read the getters to build
 * the notification. All fields are final and set once by the constructor.
 */
package fr.ixsator.product.presentation.model.type;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.type.TripEventType;
import fr.ixsator.product.presentation.infrastructure.notification.NotificationType;

public enum NotificationViewModelType {

    /**
     * Arguments follow the constructor order: id, notification type, trip event, small icon, large
     * icon, rounded large icon, title, message, message argument count, big text, displayed.
     * DEFAULT and FCM_DEFAULT pass 0 for message and argument count, and they are the only entries
     * with shouldBeDisplayed false.
     */
    DEFAULT(0, NotificationType.DEFAULT, TripEventType.DEFAULT, R.drawable.generated__notif_icon, R.drawable.generated__app_icon, true, R.string.app_name, 0, 0, false, false),
    TIME_TO_GET_OFF(1, NotificationType.STANDARD_HIGH_PRIORITY, TripEventType.TIME_TO_GET_OFF, R.drawable.generated__notif_icon, R.drawable.generated__notif_mytrips_icon, true, R.string.notification__step_alarm_reminder_title, R.string.notification__step_alarm_reminder_message, 2, true, true),
    INCOMING_TRIP_ALERT(2, NotificationType.STANDARD_HIGH_PRIORITY, TripEventType.INCOMING_TRIP, R.drawable.generated__notif_icon, R.drawable.generated__notif_mytrips_icon, true, R.string.notification__trip_about_to_start_title, R.string.notification__trip_about_to_start_message, 1, false, true),
    TRIP_CANCELLED(3, NotificationType.STANDARD_MEDIUM_PRIORITY, TripEventType.TRIP_CANCELLED, R.drawable.generated__notif_icon, R.drawable.generated__notif_mytrips_icon, true, R.string.notification__trip_cancelled_title, R.string.notification__trip_cancelled_message, 0, true, true),
    TRIP_MODIFIED(4, NotificationType.STANDARD_MEDIUM_PRIORITY, TripEventType.TRIP_MODIFIED, R.drawable.generated__notif_icon, R.drawable.generated__notif_mytrips_icon, true, R.string.notification__trip_modified_title, R.string.notification__trip_modified_message, 1, true, true),
    TRIP_SCHEDULED_CHANGED(5, NotificationType.STANDARD_MEDIUM_PRIORITY, TripEventType.TRIP_SCHEDULED_CHANGED, R.drawable.generated__notif_icon, R.drawable.generated__notif_mytrips_icon, true, R.string.notification__trip_schedule_changed_title, R.string.notification__trip_schedule_changed_message, 1, true, true),
    TRIP_STARTED(6, NotificationType.STANDARD_MEDIUM_PRIORITY, TripEventType.TRIP_STARTED, R.drawable.generated__notif_icon, R.drawable.generated__notif_mytrips_icon, true, R.string.notification__trip_started_title, R.string.notification__trip_started_message, 1, false, true),
    TRIP_FOLLOW(7, NotificationType.PERSISTENT_HIGH_PRIORITY, TripEventType.TRIP_FOLLOW, R.drawable.generated__notif_icon, R.drawable.generated__notif_mytrips_icon, true, R.string.notification__trip_follow_title, R.string.notification__trip_follow_message, 0, false, true),
    /**
     * Shares TripEventType.TRIP_FOLLOW with TRIP_FOLLOW, which is declared first, so
     * fromServerEventName never returns this entry; it differs only by its large icon and title.
     */
    TRIP_FOLLOW_WITH_SHARE_POSITION(8, NotificationType.PERSISTENT_HIGH_PRIORITY, TripEventType.TRIP_FOLLOW, R.drawable.generated__notif_icon, R.drawable.generated__notif_sharedtrips_icon, true, R.string.trip_follow_shared_position_notification, R.string.notification__trip_follow_message, 0, false, true),
    FCM_DEFAULT(9, NotificationType.FCM_DEFAULT, TripEventType.FCM_DEFAULT, R.drawable.generated__notif_icon, R.drawable.generated__app_icon, true, R.string.app_name, 0, 0, true, false),
    /**
     * Shares TRIP_SCHEDULED_CHANGED with the entry whose id is 5, which is declared first, so a
     * server lookup resolves to that one; this entry uses the in-app message and stores 2 message
     * arguments instead of 1.
     */
    TRIP_SCHEDULED_CHANGED_LOCAL(10, NotificationType.STANDARD_MEDIUM_PRIORITY, TripEventType.TRIP_SCHEDULED_CHANGED, R.drawable.generated__notif_icon, R.drawable.generated__notif_mytrips_icon, true, R.string.notification__trip_schedule_changed_title, R.string.notification__trip_schedule_changed_message_in_app, 2, true, true);

    /**
     * Each id equals the constant's ordinal, 0 to 10; smallIcon and largeIcon are drawable
     * resource ids.
     */
    private final int id, largeIcon, numberOfMessageArguments, smallIcon;
    private final boolean isLargeIconRounded, isBigText, shouldBeDisplayed;
    final int title, message;
    private final NotificationType notificationType;
    private final TripEventType tripEventType;

    NotificationViewModelType(int id, NotificationType notificationType, TripEventType tripEventType,
                                     int smallIcon, int largeIcon, boolean isLargeIconRounded,
                                     int title, int message,
                                     int numberOfMessageArguments,
                                     boolean isBigText,
                                     boolean shouldBeDisplayed) {

        this.id = id;
        this.notificationType = notificationType;
        this.tripEventType = tripEventType;
        this.smallIcon = smallIcon;
        this.largeIcon = largeIcon;
        this.isLargeIconRounded = isLargeIconRounded;
        this.title = title;
        this.message = message;
        this.numberOfMessageArguments = numberOfMessageArguments;
        this.isBigText = isBigText;
        this.shouldBeDisplayed = shouldBeDisplayed;
    }

    /**
     * Resolves the name to a TripEventType, then returns the first constant in declaration order
     * whose tripEventType equals it. When nothing matches, including when fromLabel gives null,
     * FCM_DEFAULT is returned, so the result is never null; ties between entries sharing an event
     * type always go to the earlier one.
     */
    public static NotificationViewModelType fromServerEventName(String serverName) {

        TripEventType serverEventType = TripEventType.fromLabel(serverName);
        for (NotificationViewModelType notificationViewModelType : values()) {
            if (notificationViewModelType.tripEventType.equals(serverEventType)) {
                return notificationViewModelType;
            }
        }

        return FCM_DEFAULT;
    }

    public int getId() {
        return id;
    }

    public int getLargeIcon() {
        return largeIcon;
    }

    public int getMessage() {
        return message;
    }

    public NotificationType getNotificationType() {
        return notificationType;
    }

    public int getNumberOfMessageArguments() {
        return numberOfMessageArguments;
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    public int getTitle() {
        return title;
    }

    public TripEventType getTripEventType() {
        return tripEventType;
    }

    public boolean isBigText() {
        return isBigText;
    }

    public boolean isLargeIconRounded() {
        return isLargeIconRounded;
    }

    public boolean isShouldBeDisplayed() {
        return shouldBeDisplayed;
    }
}
