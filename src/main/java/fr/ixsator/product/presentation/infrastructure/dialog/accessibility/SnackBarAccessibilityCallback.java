/*
 * Snackbar callback that, when the snackbar is shown, copies its stored text into the snackbar
 * view's content description for screen readers.
 */
package fr.ixsator.product.presentation.infrastructure.dialog.accessibility;

import android.support.design.widget.Snackbar;

public class SnackBarAccessibilityCallback extends Snackbar.Callback {

    private final String contentDescription;

    SnackBarAccessibilityCallback(String text) {
        contentDescription = text;
    }

    @Override
    public void onShown(Snackbar snackbar) {
        snackbar.getView().setContentDescription(contentDescription);
    }
}
