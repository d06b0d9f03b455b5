/*
 * Posts and removes system notifications. A NotificationFactory turns a view model into an Android
 * Notification, and NotificationManagerCompat shows it under the model's id.
 */
package fr.ixsator.product.presentation.controller.notification;

import android.app.Notification;
import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

import fr.ixsator.product.presentation.infrastructure.notification.NotificationController;
import fr.ixsator.product.presentation.infrastructure.notification.NotificationFactory;
import fr.ixsator.product.presentation.model.NotificationViewModel;

public class NotificationControllerImpl implements NotificationController {

  private final NotificationFactory notificationFactory;
  private final NotificationManagerCompat notificationManager;

  public NotificationControllerImpl(Context context, NotificationFactory notificationFactory) {
    this.notificationFactory = notificationFactory;
    this.notificationManager = NotificationManagerCompat.from(context);
  }

  @Override
  public void cancelNotification(int notificationId) {
    notificationManager.cancel(notificationId);
  }

  @Override
  public void showNotification(NotificationViewModel viewModel) {
    Notification androidNotification = notificationFactory.createNotification(viewModel);
    // A null from the factory is skipped silently, so no notification is posted for that model.
    if (androidNotification != null) {
      // Posting with an id that is already on screen replaces that notification instead of adding
      // a second one, and cancelNotification removes by the same id.
      notificationManager.notify(viewModel.getId(), androidNotification);
    }
  }
}
