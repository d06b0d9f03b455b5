package fr.ixsator.product.presentation.view.callback;

import android.net.Uri;

/**
 * Interface to notify the application that a Dynamic Link has been received.
 */
public interface DynamicLinkCallback {

  /**
   * Callback when a Dynamic Link has been received.
   *
   * @param deepLink received deep link
   */
  void onDynamicLinkReceived(Uri deepLink);

}
