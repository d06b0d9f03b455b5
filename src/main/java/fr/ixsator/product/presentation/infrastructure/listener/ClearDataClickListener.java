package fr.ixsator.product.presentation.infrastructure.listener;

import android.content.Context;
import android.content.DialogInterface;

import fr.ixsator.product.presentation.view.callback.ClearDataCallback;

/**
 * On a dialog click, deletes the database named "alterneo_product" through the stored context,
 * then tells the callback that data was cleared.
 */
public class ClearDataClickListener
  implements DialogInterface.OnClickListener
{
  private final Context context;
  private final ClearDataCallback clearDataCallback;
  
  public ClearDataClickListener(Context context, ClearDataCallback clearDataCallback)
  {
    this.context = context;
    this.clearDataCallback = clearDataCallback;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    // The boolean result of deleteDatabase is ignored, so the callback runs whether or not a
    // database was removed. The dialog is not dismissed here.
    this.context.deleteDatabase("alterneo_product");
    this.clearDataCallback.onDataCleared();
  }
}
