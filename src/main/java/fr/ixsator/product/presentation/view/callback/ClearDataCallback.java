/*
 * Listener with a single notification sent once data has been cleared.
 */
package fr.ixsator.product.presentation.view.callback;

public interface ClearDataCallback {

    void onDataCleared();
}
