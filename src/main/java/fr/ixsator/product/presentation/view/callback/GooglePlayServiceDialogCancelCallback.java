/*
 * Listener told when the Google Play services dialog is cancelled.
 */
package fr.ixsator.product.presentation.view.callback;

public interface GooglePlayServiceDialogCancelCallback {

    void onPlayServicesDialogCancelled();
}
