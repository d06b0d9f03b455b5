/*
 * Exposes Firebase Instance ID values: the instance id, the push token, and a reset that deletes
 * the current id and then requests a fresh token. The reset runs on a new thread because
 * deleteInstanceId performs blocking I/O and declares IOException.
 */
package fr.ixsator.product.presentation.controller.notification;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;

import fr.ixsator.product.domain.infrastructure.LoggerWrapper;
import fr.ixsator.product.domain.infrastructure.controller.MessagingIdController;

import java.io.IOException;

public class FireBaseMessagingIdController implements MessagingIdController {

  private static final String TAG = FireBaseMessagingIdController.class.getSimpleName();
  private final LoggerWrapper logger;

  public FireBaseMessagingIdController(LoggerWrapper logger) {
    this.logger = logger;
  }

  @Override
  public void resetId() {
    new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          FirebaseInstanceId.getInstance().deleteInstanceId();
        } catch (IOException e) {
          logger.logException(TAG, "Cannot delete token", e);
          Log.d(TAG, "Cannot delete token", e);
        }
        // Runs even when the delete failed, so a token request is still made after every reset.
        FirebaseInstanceId.getInstance().getToken();
      }
    }).start();
  }

  @Override
  public String getMessagingId() {
    return FirebaseInstanceId.getInstance().getId();
  }

  @Override
  public String getPushToken() {
    return FirebaseInstanceId.getInstance().getToken();
  }
}
