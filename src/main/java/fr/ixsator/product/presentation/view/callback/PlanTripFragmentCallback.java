/*
 * Listener told when a Play Services dialog is cancelled.
 */
package fr.ixsator.product.presentation.view.callback;

public interface PlanTripFragmentCallback {

    void onPlayServicesDialogCancelled();
}
