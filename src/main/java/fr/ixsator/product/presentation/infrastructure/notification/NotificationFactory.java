/*
 * Contract for turning a NotificationViewModel into an Android Notification object that is ready
 * to post.
 */
package fr.ixsator.product.presentation.infrastructure.notification;

import android.app.Notification;

import fr.ixsator.product.presentation.model.NotificationViewModel;

public interface NotificationFactory {

    Notification createNotification(final NotificationViewModel notificationViewModel);
}
