/*
 * Dialog button handler that asks the rating callback to open the store listing and then dismisses
 * the dialog; the button index is ignored.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import android.content.DialogInterface;

import fr.ixsator.product.presentation.infrastructure.dialog.rating.RatingDialogCallback;

public class OpenMarketClickListener implements DialogInterface.OnClickListener {

    private final RatingDialogCallback callback;

    public OpenMarketClickListener(RatingDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.openStoreListing();
        dialog.dismiss();
    }
}
