package fr.ixsator.product.presentation.infrastructure.listener;

import android.content.DialogInterface;

import fr.ixsator.product.presentation.view.callback.GooglePlayServiceDialogCancelCallback;

/**
 * Reacts to the dialog being cancelled, through back or a touch outside, not to a button press,
 * and tells the callback.
 */
public class GooglePlayServiceDialogCancelClickListener
  implements DialogInterface.OnCancelListener
{
  private final GooglePlayServiceDialogCancelCallback cancelCallback;
  
  public GooglePlayServiceDialogCancelClickListener(GooglePlayServiceDialogCancelCallback cancelCallback)
  {
    this.cancelCallback = cancelCallback;
  }
  
  @Override
  public void onCancel(DialogInterface dialog)
  {
    this.cancelCallback.onPlayServicesDialogCancelled();
  }
}
