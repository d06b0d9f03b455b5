/*
 * Listener for a canceled-trip dialog, told whether the user dismissed or confirmed.
 */
package fr.ixsator.product.presentation.view.callback;

public interface CanceledTripDialogCallback {

    void onCancelDismissed();
    void onCancelConfirmed();

}
