/*
 * Carries the data of one notification: its id, NotificationType, small and large icons,
 * text-style flags, title, content and PendingIntent. Instances can only be made through the
 * nested Builder, because the constructor is private and copies every field from a builder. The
 * builder fixes the id, type, icons and flags when it is constructed, either from explicit values
 * or from a NotificationViewModelType. Title, content and intent start at their NO_ defaults and
 * may be set afterwards with chained with calls before build.
 */
package fr.ixsator.product.presentation.model;

import android.app.PendingIntent;

import fr.ixsator.product.presentation.infrastructure.notification.NotificationType;
import fr.ixsator.product.presentation.model.type.NotificationViewModelType;

public class NotificationViewModel {

    /**
     * Title and content default to empty strings, so getTitle and getContent return a string
     * unless a caller passes null to withTitle or withContent.
     */
    public static final String NO_CONTENT = "";
    public static final String NO_TITLE = "";
    /**
     * The intent defaults to null, so getPendingIntent returns null whenever withPendingIntent was
     * never called.
     */
    public static final PendingIntent NO_PENDING_INTENT = null;
    private final int id;
    private final NotificationType notificationType;
    private final String title;
    private final String content;
    private final boolean isBigText;
    private final int smallIcon;
    private final int largeIcon;
    private final boolean isLargeIconRounded;
    private final PendingIntent pendingIntent;

    /**
     * Copies the builder's current values, so changing the builder after build does not affect
     * models already built.
     */
    private NotificationViewModel(final Builder builder) {
        id = builder.id;
        notificationType = builder.notificationType;
        title = builder.title;
        content = builder.content;
        isBigText = builder.isBigText;
        smallIcon = builder.smallIcon;
        largeIcon = builder.largeIcon;
        isLargeIconRounded = builder.isLargeIconRounded;
        pendingIntent = builder.pendingIntent;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public int getLargeIcon() {
        return largeIcon;
    }

    public NotificationType getNotificationType() {
        return notificationType;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    public String getTitle() {
        return title;
    }

    public boolean isBigText() {
        return isBigText;
    }

    public boolean isLargeIconRounded() {
        return isLargeIconRounded;
    }

    public static class Builder {

        private final int id;
        private final NotificationType notificationType;
        private String title;
        private String content;
        private final int smallIcon;
        private final int largeIcon;
        private final boolean isBigText;
        private final boolean isLargeIconRounded;
        private PendingIntent pendingIntent;

        public Builder(final int id,
                       final NotificationType notificationType,
                       final int smallIcon,
                       final int largeIcon,
                       final boolean isBigText,
                       final boolean isLargeIconRounded) {
            this.id = id;
            this.notificationType = notificationType;
            this.smallIcon = smallIcon;
            this.largeIcon = largeIcon;
            this.isBigText = isBigText;
            this.isLargeIconRounded = isLargeIconRounded;
            this.title = NO_TITLE;
            this.content = NO_CONTENT;
            this.pendingIntent = NO_PENDING_INTENT;
        }

        /**
         * Takes the type, both icons and both flags from the given NotificationViewModelType; the
         * result matches the six-argument constructor called with those same values.
         */
        public Builder(final int id,
                       final NotificationViewModelType notificationViewModelType) {
            this.id = id;
            this.notificationType = notificationViewModelType.getNotificationType();
            this.smallIcon = notificationViewModelType.getSmallIcon();
            this.largeIcon = notificationViewModelType.getLargeIcon();
            this.isLargeIconRounded = notificationViewModelType.isLargeIconRounded();
            this.isBigText = notificationViewModelType.isBigText();
            this.title = NO_TITLE;
            this.content = NO_CONTENT;
            this.pendingIntent = NO_PENDING_INTENT;
        }

        public NotificationViewModel build() {
            return new NotificationViewModel(this);
        }

        /**
         * Each with method overwrites one optional field and returns this builder, so calls chain
         * and a later call replaces an earlier one.
         */
        public NotificationViewModel.Builder withContent(final String content) {
            this.content = content;
            return this;
        }

        public NotificationViewModel.Builder withPendingIntent(PendingIntent pendingIntent) {
            this.pendingIntent = pendingIntent;
            return this;
        }

        public NotificationViewModel.Builder withTitle(final String title) {
            this.title = title;
            return this;
        }
    }
}
