/*
 * Dialog button handler for the rating dialog flow. It asks the RatingDialogCallback to advance to
 * the RatingDialogLevelType given at construction, then dismisses the clicked dialog.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import android.content.DialogInterface;

import fr.ixsator.product.presentation.infrastructure.dialog.rating.RatingDialogCallback;
import fr.ixsator.product.presentation.infrastructure.dialog.rating.RatingDialogLevelType;

public class ShowNextLevelDialogClickListener implements DialogInterface.OnClickListener
{
	private final RatingDialogLevelType levelType;
	private final RatingDialogCallback callback;

	public ShowNextLevelDialogClickListener(RatingDialogLevelType levelType, RatingDialogCallback callback)
	{
		this.levelType = levelType;
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Advancing happens before dismissal, and which button was pressed is ignored.
		callback.advanceToLevel(levelType);
		dialog.dismiss();
	}
}
