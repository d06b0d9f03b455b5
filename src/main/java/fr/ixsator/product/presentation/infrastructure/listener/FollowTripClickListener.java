package fr.ixsator.product.presentation.infrastructure.listener;

import android.content.DialogInterface;

import fr.ixsator.product.presentation.view.callback.OnFollowTripCallback;

/**
 * Reports the dialog click to the callback as a request to follow the trip. The dialog is not
 * dismissed here.
 */
public class FollowTripClickListener
  implements DialogInterface.OnClickListener
{
  private final OnFollowTripCallback onFollowTripCallback;
  
  public FollowTripClickListener(OnFollowTripCallback onFollowTripCallback)
  {
    this.onFollowTripCallback = onFollowTripCallback;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.onFollowTripCallback.onFollowTripRequested();
  }
}
