/*
 * Declares one no-argument notification that a transport mode was selected.
 */
package fr.ixsator.product.presentation.view.callback;

public interface TransportModeSelectedCallback {
    void onTransportModeSelected();
}
