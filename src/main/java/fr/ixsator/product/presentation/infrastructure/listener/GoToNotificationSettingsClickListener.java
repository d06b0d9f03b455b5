package fr.ixsator.product.presentation.infrastructure.listener;

import android.content.Context;
import android.content.DialogInterface;

import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;

/**
 * On a dialog click, opens the user account settings through the navigator. The dialog is not
 * dismissed here.
 */
public class GoToNotificationSettingsClickListener
  implements DialogInterface.OnClickListener
{
  private final Context context;
  private final Navigator navigator;
  
  public GoToNotificationSettingsClickListener(Context context, Navigator navigator)
  {
    this.context = context;
    this.navigator = navigator;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.navigator.navigateToUserAccountSettings(this.context);
  }
}
