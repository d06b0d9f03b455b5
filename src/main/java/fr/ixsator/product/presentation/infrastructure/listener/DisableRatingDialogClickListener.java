package fr.ixsator.product.presentation.infrastructure.listener;

import android.content.DialogInterface;

import fr.ixsator.product.presentation.infrastructure.dialog.rating.RatingDialogCallback;

/**
 * On a dialog click, tells the rating callback to disable rating and then closes the dialog.
 */
public class DisableRatingDialogClickListener
  implements DialogInterface.OnClickListener
{
  private final RatingDialogCallback ratingDialogCallback;
  
  public DisableRatingDialogClickListener(RatingDialogCallback ratingDialogCallback)
  {
    this.ratingDialogCallback = ratingDialogCallback;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    // The callback runs before the dismissal.
    this.ratingDialogCallback.disableRating();
    dialog.dismiss();
  }
}
