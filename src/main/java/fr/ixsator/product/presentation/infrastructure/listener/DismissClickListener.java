package fr.ixsator.product.presentation.infrastructure.listener;

import android.content.DialogInterface;

/**
 * Dialog button handler whose only effect is to dismiss its dialog.
 */
public class DismissClickListener
  implements DialogInterface.OnClickListener
{
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
