package fr.ixsator.product.presentation.infrastructure.listener;

import android.content.Context;
import android.content.DialogInterface;

import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;

/**
 * Dialog button handler that opens the device location settings through the navigator.
 */
public class GoToLocationSettingsClickListener implements DialogInterface.OnClickListener {

   private final Navigator navigator;
   private final Context context;

	/**
	 * @param navigator a Navigator.
	 * @param context a Context.
	 */
	public GoToLocationSettingsClickListener(Navigator navigator, Context context) {
		this.navigator = navigator;
		this.context = context;
	}

	/** {@inheritDoc} */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Navigation starts before the dialog is dismissed.
		navigator.navigateToLocationSettings(context);
		dialog.dismiss();
	}
}
