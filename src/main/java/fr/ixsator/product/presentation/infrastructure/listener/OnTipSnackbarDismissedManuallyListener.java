/*
 * Reports a tip notification's dismissal to the callback, passing the showAgain flag fixed at
 * construction. This happens only for dismiss event code 3; other codes reach only the base
 * callback.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import fr.ixsator.product.presentation.view.callback.OnTipDismissedManuallyCallback;
import fr.ixsator.product.presentation.view.custom.AutoDismissNotification;

public class OnTipSnackbarDismissedManuallyListener extends AutoDismissNotification.Callback {

    private final OnTipDismissedManuallyCallback callback;
    private final boolean showAgain;

    public OnTipSnackbarDismissedManuallyListener(OnTipDismissedManuallyCallback callback, boolean showAgain) {
        this.callback = callback;
        this.showAgain = showAgain;
    }

    @Override
    public void onDismissed(AutoDismissNotification snackbar, int event) {
        // The base implementation runs first for every event code.
        super.onDismissed(snackbar, event);
        if (event == 3) {
            callback.onTipDismissed(showAgain);
        }
    }
}
