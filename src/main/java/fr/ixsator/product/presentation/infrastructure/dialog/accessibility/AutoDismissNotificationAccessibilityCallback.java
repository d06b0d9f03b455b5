/*
 * Stores a text and, once the notification is shown, sets it as the notification view's content
 * description for accessibility services. The constructor is package-private, so instances come
 * from this package's factory.
 */
package fr.ixsator.product.presentation.infrastructure.dialog.accessibility;

import fr.ixsator.product.presentation.view.custom.AutoDismissNotification;

public class AutoDismissNotificationAccessibilityCallback extends AutoDismissNotification.Callback {
    private final String contentDescription;

    /* package */ AutoDismissNotificationAccessibilityCallback(String text) {
        contentDescription = text;
    }

    @Override
    public void onShown(AutoDismissNotification snackbar) {
        snackbar.getView().setContentDescription(contentDescription);
    }
}
