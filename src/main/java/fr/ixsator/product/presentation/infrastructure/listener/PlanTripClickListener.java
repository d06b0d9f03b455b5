/*
 * Dialog button handler that dismisses the dialog first and then confirms the cancellation to the
 * callback; the pressed button is ignored.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import android.content.DialogInterface;

import fr.ixsator.product.presentation.view.callback.CanceledTripDialogCallback;

public class PlanTripClickListener implements DialogInterface.OnClickListener {

    private final CanceledTripDialogCallback callback;

    public PlanTripClickListener(CanceledTripDialogCallback callback) {
        this.callback = callback;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.onCancelConfirmed();
    }
}
