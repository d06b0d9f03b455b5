package fr.ixsator.product.presentation.infrastructure.dialog;

import android.support.design.widget.Snackbar;

/**
 * Shows the snackbar again when the user swipes it away, so only its action (or code) can
 * dismiss it.
 */
public class UndismissableSnackbarCallback extends Snackbar.Callback {

    @Override
    public void onDismissed(Snackbar snackbar, int event) {
        if (event == DISMISS_EVENT_SWIPE) {
            snackbar.show();
        }
    }
}
