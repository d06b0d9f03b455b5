package fr.ixsator.product.presentation.view.callback;

/**
 * Receives each tick of a periodic task that refreshes on-screen data.
 */
public interface PeriodicTaskCallback {

    /**
     * Notify the app to update its data on screen
     */
    void onPeriodicTick();
}
