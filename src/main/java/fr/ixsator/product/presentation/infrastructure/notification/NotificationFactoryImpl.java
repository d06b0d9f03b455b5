/*
 * Builds Android notifications from a NotificationViewModel. Sound, lights, vibration, priority,
 * grouping and visibility come from the model's NotificationType, while text, icons and the tap
 * action come from the model itself. The constructor registers the shared "default" channel first,
 * since every builder made here posts to that channel id. createNotification calls createBuilder
 * for the type-driven settings, then adds icons, text and the content intent on top, and returns
 * the built Notification.
 */
package fr.ixsator.product.presentation.infrastructure.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.infrastructure.bitmap.BitmapManager;
import fr.ixsator.product.presentation.model.NotificationViewModel;
import fr.ixsator.product.presentation.view.activity.MainActivity;

public class NotificationFactoryImpl implements NotificationFactory {

    /**
     * Channel id used by every builder and by the channel registered in the constructor; on API
     * 26+ the two must match for notifications to appear.
     */
    private static final String DEFAULT_CHANNEL_ID = "default";
    private static final String DEFAULT_CHANNEL = "Notifications";

    private final Context context;
    private final BitmapManager bitmapManager;

    public NotificationFactoryImpl(final Context context, final BitmapManager bitmapManager) {
        this.context = context;
        this.bitmapManager = bitmapManager;
        // Runs once per factory; registering an existing channel id again does not create a second
        // channel.
        createNotificationChannel();
    }

    /**
     * On API 26+ the channel's importance governs sound, lights and vibration, so the per-builder
     * settings below mainly take effect on older Android versions.
     */
    private NotificationCompat.Builder createBuilder(final NotificationType notificationType) {
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, DEFAULT_CHANNEL_ID);

        Uri sound = notificationType.getSoundUri();
        if (sound != null) {
            builder.setSound(sound);
        }

        int color = notificationType.getColor();
        // -1 marks a type with no LED colour, as DEFAULT uses it; every other type blinks its
        // colour for 3000 ms on and 3000 ms off.
        if (color != -1) {
            builder.setLights(
                    color,
                    notificationType.getLedOnMs(),
                    notificationType.getLedOffMs()
            );
        }

        long[] vibration = notificationType.getVibrationPattern();
        // This is a reference comparison. NO_VIBRATION's timings are null because its empty
        // pattern parses to fewer than two values, and each NotificationType stores that same
        // array reference. So only types with a parsed pattern reach setVibrate.
        if (vibration != NotificationVibrationPatternType.NO_VIBRATION.getTimings()) {
            builder.setVibrate(vibration);
        }

        builder.setAutoCancel(
                notificationType.isSoundEnabled()
        );

        builder.setPriority(
                notificationType.getPriority()
        );

        // Types that share a tag, such as both STANDARD types with "alarm", end up in one
        // notification group.
        builder.setGroup(
                notificationType.getTag()
        );

        builder.setOngoing(
                notificationType.isOngoing()
        );

        builder.setVisibility(
                notificationType.getVisibility()
        );

        return builder;
    }


    private void createNotificationChannel() {
        // NotificationChannel only exists on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationChannel channel =
                    new NotificationChannel(DEFAULT_CHANNEL_ID, DEFAULT_CHANNEL, NotificationManager.IMPORTANCE_DEFAULT);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    @Override
    public Notification createNotification(final NotificationViewModel notificationViewModel) {

        // Stays null when the model is null, so the caller gets null back rather than an
        // exception.
        Notification result = null;

        if (notificationViewModel != null) {

            // The model supplies resource ids for both icons; the large one is decoded because
            // setLargeIcon takes a Bitmap.
            final Bitmap largeBitmap = BitmapFactory.decodeResource(context.getResources(), notificationViewModel.getLargeIcon());

            final NotificationCompat.Builder notificationBuilder = createBuilder(notificationViewModel.getNotificationType())
                    .setSmallIcon(notificationViewModel.getSmallIcon());


            if (notificationViewModel.isLargeIconRounded()) {
                // Rounded icons pass through the BitmapManager first; the others are used exactly
                // as decoded.
                notificationBuilder.setLargeIcon(bitmapManager.prepareBitmap(largeBitmap));
            } else {
                notificationBuilder.setLargeIcon(largeBitmap);
            }

            // The ticker joins the raw values, e.g. "Alert ; Door open", even when one of them is
            // empty and the visible text falls back to a default.
            notificationBuilder.setTicker(notificationViewModel.getTitle() + " ; " + notificationViewModel.getContent());

            // Only an exactly empty title is replaced by the default title string.
            if(!"".equals(notificationViewModel.getTitle())){
                notificationBuilder.setContentTitle((CharSequence) notificationViewModel.getTitle());
            }else{
                notificationBuilder.setContentTitle((CharSequence) context.getString(R.string.notification__default_title));
            }

            if(!"".equals(notificationViewModel.getContent())){
                notificationBuilder.setContentText(notificationViewModel.getContent());
                // The expanded big-text style is applied only to real content, never to the
                // default content string.
                if(notificationViewModel.isBigText()) {
                    android.support.v4.app.NotificationCompat.BigTextStyle bigStyle = new android.support.v4.app.NotificationCompat.BigTextStyle();
                    bigStyle.bigText(notificationViewModel.getContent());
                    notificationBuilder.setStyle(bigStyle);
                }
            }else{
                notificationBuilder.setContentText(context.getString(R.string.notification__default_content));
            }

            // Types with openOnTap false get no content intent, so tapping the notification opens
            // nothing.
            if (notificationViewModel.getNotificationType().isOpenOnTap()) {
                if (notificationViewModel.getPendingIntent() != null) {
                    notificationBuilder.setContentIntent(notificationViewModel.getPendingIntent());
                } else {
                    // The fallback opens MainActivity; CLEAR_TOP closes any activities above an
                    // existing MainActivity in the task.
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Request code 0 with FLAG_UPDATE_CURRENT makes every fallback notification
                    // share one PendingIntent, which is updated in place rather than created anew
                    // each time.
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                    notificationBuilder.setContentIntent(pendingIntent);
                }
            }

            result = notificationBuilder.build();
        }

        return result;
    }
}
