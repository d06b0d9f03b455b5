/*
 * Listener for the three outcomes of an in-app action prompt: confirmed, ignored or declined.
 */
package fr.ixsator.product.presentation.view.callback;

public interface ExecuteActionInAppCallback {

    void onActionConfirmed();
    void onActionIgnored();
    void onActionDeclined();
}
