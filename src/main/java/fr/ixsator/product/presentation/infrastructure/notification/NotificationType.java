/*
 * Fixed presets of notification behaviour that the notification factory reads. Each constant
 * bundles sound, LED colour and timing, vibration pattern, priority, group tag, lock-screen
 * visibility and flags. Every constant passes thirteen positional values, so their order must
 * match the constructor's parameter list.
 */
package fr.ixsator.product.presentation.infrastructure.notification;

import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;

public enum NotificationType {

    /**
     * No sound, no LED (colour -1), null vibration timings and a null group, so the factory skips
     * each of those settings.
     */
    DEFAULT(0, null, -1, 0, 0, NotificationVibrationPatternType.NO_VIBRATION.getTimings(), 0, null, 0, false, false, false, false),

    /**
     * As NotificationCompat values, priority 2 is maximum and visibility 1 is public. The medium
     * variant below differs in its level, in priority 0 (default) and in visibility 0 (private).
     */
    STANDARD_HIGH_PRIORITY(1, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), Color.RED, 3000, 3000, NotificationVibrationPatternType.STANDARD.getTimings(), 2, "alarm", 1, true, false, true, true),

    STANDARD_MEDIUM_PRIORITY(2, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), Color.RED, 3000, 3000, NotificationVibrationPatternType.STANDARD.getTimings(), 0, "alarm", 0, true, false, true, true),

    /**
     * The null sound URI means the factory leaves the builder's sound unset.
     */
    FCM_DEFAULT(3, null, Color.RED, 3000, 3000, NotificationVibrationPatternType.STANDARD.getTimings(), 0, "msg", 0, true, false, true, false),

    /**
     * The only ongoing preset, so the factory makes it a notification the user cannot swipe away;
     * priority 1 is high.
     */
    PERSISTENT_HIGH_PRIORITY(4, null, Color.parseColor("#CD3C00"), 3000, 3000, NotificationVibrationPatternType.BACKGROUND_SERVICE_RUNNING.getTimings(), 1, "service", 1, false, true, true, false);

    private final int priorityLevel;
    private final Uri soundUri;
    private final int color;
    private final int ledOnMs;
    private final int ledOffMs;
    private final long[] vibrationPattern;
    private final int priority;
    private final String tag;
    private final int visibility;
    private final boolean soundEnabled;
    private final boolean ongoing;
    private final boolean openOnTap;
    private final boolean showBadge;

    NotificationType(final int priorityLevel, final Uri soundUri, final int color, final int ledOnMs, final int ledOffMs, final long[] vibrationPattern, final int priority, final String tag, final int visibility, final boolean soundEnabled, final boolean ongoing, final boolean openOnTap, final boolean showBadge) {
        this.priorityLevel = priorityLevel;
        this.soundUri = soundUri;
        this.color = color;
        this.ledOnMs = ledOnMs;
        this.ledOffMs = ledOffMs;
        this.vibrationPattern = vibrationPattern;
        this.priority = priority;
        this.tag = tag;
        this.visibility = visibility;
        this.soundEnabled = soundEnabled;
        this.ongoing = ongoing;
        this.openOnTap = openOnTap;
        this.showBadge = showBadge;
    }

    public Uri getSoundUri() {
        return soundUri;
    }

    public int getColor() {
        return color;
    }

    public int getLedOnMs() {
        return ledOnMs;
    }

    public int getLedOffMs() {
        return ledOffMs;
    }

    /**
     * Returns the stored array itself, not a copy, so any write to it changes the preset for every
     * later notification.
     */
    public long[] getVibrationPattern() {
        return vibrationPattern;
    }

    public int getPriority() { return priority; }

    public String getTag() {
        return tag;
    }

    public int getVisibility() { return visibility; }

    public boolean isSoundEnabled() { return soundEnabled;  }

    public boolean isOngoing() { return ongoing;  }

    public boolean isOpenOnTap() { return openOnTap; }
}
