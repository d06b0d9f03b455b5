package fr.ixsator.product.presentation.view.callback;

/**
 * Opening and closing of the drawer are reported through separate methods.
 */
public interface OnDrawerCallback {

    /**
     * Callback when the sliding drawer is opened.
     */
    void onDrawerOpened();

    /**
     * Callback when the sliding drawer is closed.
     */
    void onDrawerClosed();
}
