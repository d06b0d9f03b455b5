/*
 * Contract for posting a notification described by a view model and for cancelling a shown one by
 * its integer id.
 */
package fr.ixsator.product.presentation.infrastructure.notification;

import fr.ixsator.product.presentation.model.NotificationViewModel;

public interface NotificationController {

    void showNotification(final NotificationViewModel notification);

    void cancelNotification(final int notificationId);
}
