/*
 * Builds NotificationViewModel objects from three kinds of input: a trip schedule change turned
 * into a local alert, a typed notification whose title and message come from string resources, and
 * a plain title and message given directly or as a key-value map. toLocalAlert feeds the typed
 * transform. The plain title-and-message transform and the map transform always use the
 * FCM_DEFAULT type and its id.
 */
package fr.ixsator.product.presentation.model.mapper;

import android.app.PendingIntent;
import android.content.Context;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.presentation.model.NotificationViewModel;
import fr.ixsator.product.presentation.model.type.NotificationViewModelType;

import java.util.Map;

import javax.inject.Inject;

public class NotificationModelMapper {

    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE = "message";

    private static final String EMPTY_STRING = "";
    /**
     * Compared against the normalized minutes text, so a delay that normalizes to "0" counts as no
     * change.
     */
    private static final String NO_DELAY = "0";

    private final Context context;
    private final DateTimeManager dateTimeManager;

    @Inject
    public NotificationModelMapper(Context context, DateTimeManager dateTimeManager) {
        this.context = context;
        this.dateTimeManager = dateTimeManager;
    }

    public NotificationViewModel toLocalAlert(NotificationViewModel current, NotificationViewModelType type, String notificationDelay) {
        String notificationTime = dateTimeManager.toMinutesText(notificationDelay);
        // Only a TRIP_SCHEDULED_CHANGED type with a nonzero normalized delay becomes a local
        // alert. Any other type, or a zero delay, returns the same current object unchanged.
        if (type == NotificationViewModelType.TRIP_SCHEDULED_CHANGED && !notificationTime.equals(NO_DELAY)) {
            // The sign check uses the raw delay, not the normalized one. A negative delay picks the
            // advanced text, anything else the delayed text.
            String alertText = dateTimeManager.isNegativeTime(notificationDelay)
                    ? context.getString(R.string.notification__trip_schedule_changed_advanced)
                    : context.getString(R.string.notification__trip_schedule_changed_delayed);
            // The current title becomes the name formatted into the new title, and the pending
            // intent is kept. The numeric id is turned into a string and then hashed by transform.
            // For example, id 42 becomes "42", whose hashCode is 52*31+50 = 1662, so the alert's
            // id is 1662.
            return transform(String.valueOf(current.getId()), NotificationViewModelType.TRIP_SCHEDULED_CHANGED_LOCAL, current.getTitle(), new String[]{notificationTime, alertText}, current.getPendingIntent());
        }
        return current;
    }

    public NotificationViewModel transform(String id, NotificationViewModelType type, String name,
                                           String[] alert, PendingIntent pi) {

        // The notification id is the hash of the string id. Equal strings always give the same id,
        // while different strings may collide.
        NotificationViewModel.Builder builder = new NotificationViewModel.Builder(id.hashCode(), type);

        String title = EMPTY_STRING;
        String msg = EMPTY_STRING;

        int stringTitleId = type.getTitle();
        // A resource id of 0 means the type defines no title, and the title stays empty.
        if (stringTitleId != 0) {
            title = String.format(context.getString(stringTitleId), name);
        }

        int stringMsgId = type.getMessage();

        if (stringMsgId != 0) {
            // The cast spreads the alert array into separate format arguments instead of passing
            // the array as one argument. The string resource's placeholders take the elements in
            // array order.
            msg = String.format(context.getString(stringMsgId), (Object[]) alert);
        }

        builder
                .withTitle(title)
                .withContent(msg);

        builder.withPendingIntent(pi);

        return builder.build();
    }

    public NotificationViewModel transform(String title, String msg, PendingIntent pi) {
        NotificationViewModel viewModel = null;
        // Returns null only when both title and msg are null. If just one is null, it is passed to
        // the builder as is.
        if (title != null || msg != null) {

            NotificationViewModelType type = NotificationViewModelType.FCM_DEFAULT;
            // Every notification built here shares the FCM_DEFAULT id.
            NotificationViewModel.Builder builder = new NotificationViewModel.Builder(type.getId(), type);

            builder.withTitle(title)
                    .withContent(msg)
                    .withPendingIntent(pi);

            viewModel = builder.build();
        }

        return viewModel;
    }


    public NotificationViewModel transform(Map<String, String> data) {
        NotificationViewModelType type = NotificationViewModelType.FCM_DEFAULT;
        NotificationViewModel.Builder builder = new NotificationViewModel.Builder(type.getId(), type);

        // Title and content are set only when both keys are present. A null, empty or partial map
        // still yields a built model, never null, with no title or content set.
        if (data != null && data.size() > 0 && data.containsKey(KEY_TITLE) && data.containsKey(KEY_MESSAGE)) {
            String title = data.get(KEY_TITLE);
            String content = data.get(KEY_MESSAGE);

            builder.withTitle(title).withContent(content);
        }

        NotificationViewModel viewModel = builder.build();

        return viewModel;
    }

}
