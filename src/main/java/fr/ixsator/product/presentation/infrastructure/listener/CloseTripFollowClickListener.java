package fr.ixsator.product.presentation.infrastructure.listener;

import android.content.DialogInterface;

import fr.ixsator.product.presentation.view.callback.CanceledTripDialogCallback;

/**
 * Closes the dialog and reports the dismissal to the canceled-trip callback.
 */
public class CloseTripFollowClickListener
  implements DialogInterface.OnClickListener
{
  final CanceledTripDialogCallback canceledTripCallback;
  
  public CloseTripFollowClickListener(CanceledTripDialogCallback canceledTripCallback)
  {
    this.canceledTripCallback = canceledTripCallback;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    // The dialog is dismissed before the callback runs, so the callback sees it already closed.
    dialog.dismiss();
    this.canceledTripCallback.onCancelDismissed();
  }
}
