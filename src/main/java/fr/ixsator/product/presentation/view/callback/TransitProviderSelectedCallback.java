/*
 * Declares one no-argument notification that a transit provider was selected.
 */
package fr.ixsator.product.presentation.view.callback;

public interface TransitProviderSelectedCallback {
    void onTransitProviderSelected();
}
