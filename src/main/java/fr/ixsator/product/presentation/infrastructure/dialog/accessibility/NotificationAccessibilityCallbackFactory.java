/*
 * Stateless injectable factory: every call returns a new accessibility callback wrapping the given
 * text, one kind for snackbars and one for auto-dismiss notifications.
 */
package fr.ixsator.product.presentation.infrastructure.dialog.accessibility;

import javax.inject.Inject;

public class NotificationAccessibilityCallbackFactory {
    @Inject public NotificationAccessibilityCallbackFactory() {

    }
    public SnackBarAccessibilityCallback createSnackBarCallback(String text) {
        return new SnackBarAccessibilityCallback(text);
    }
    public AutoDismissNotificationAccessibilityCallback createAutoDismissCallback(String text) {
        return new AutoDismissNotificationAccessibilityCallback(text);
    }
}
