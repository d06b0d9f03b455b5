/*
 * Declares a single notification carrying an integer named alerts.
 */
package fr.ixsator.product.presentation.view.callback;

public interface SimpleUpdateCounterCallback {
    void onCounterUpdated(int alerts);
}
