/*
 * Listener told when a menu opens, closes, or has an item selected.
 */
package fr.ixsator.product.presentation.view.callback;

public interface MenuFragmentCallback {

    void onMenuOpened();
    void onMenuClosed();
    void onMenuItemSelected();
}
