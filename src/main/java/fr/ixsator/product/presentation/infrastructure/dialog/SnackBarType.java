/*
 * Two snackbar behaviours, each with a code and a dismissible flag that SnackBarFactory checks
 * before installing its undismissable callback.
 */
package fr.ixsator.product.presentation.infrastructure.dialog;

public enum SnackBarType {
    INFO_DISMISSABLE(0, true), INFO_UNDISMISSABLE(1, false);

    private final int code;
    private final boolean dismissible;

    SnackBarType(int code, boolean bool) {
        this.code = code;
        dismissible = bool;
    }

    public boolean isDismissible() {
        return dismissible;
    }
}
