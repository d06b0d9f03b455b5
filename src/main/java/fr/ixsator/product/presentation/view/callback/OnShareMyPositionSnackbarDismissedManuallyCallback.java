package fr.ixsator.product.presentation.view.callback;

/**
 * Reports only manual dismissals of the share position snackbar.
 */
public interface OnShareMyPositionSnackbarDismissedManuallyCallback {

    /**
     * Callback when the share my position snackbar is dismissed manually.
     */
    void onSnackbarDismissed();
}
