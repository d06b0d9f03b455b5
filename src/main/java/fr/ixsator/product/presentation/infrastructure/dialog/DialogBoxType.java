/*
 * Each constant pairs a numeric code with two flags: whether the dialog can be cancelled and
 * whether it gets a negative button.
 */
package fr.ixsator.product.presentation.infrastructure.dialog;

public enum DialogBoxType {
    /**
     * Only the two OK_CANCEL constants have a negative button, and only OK_CANCEL_DISMISSIBLE and
     * OK_DISMISSIBLE are dismissible.
     */
    OK_CANCEL_NOT_DISMISSIBLE(0, false, true),
    OK_CANCEL_DISMISSIBLE(1, true, true),
    PROGRESS_NOT_DISMISSIBLE(2, false, false),
    OK_NOT_DISMISSIBLE(3, false, false),
    OK_DISMISSIBLE(4, true, false),
    PROGRESS_NOT_DISMISSIBLE_NO_BUTTON(5, false, false);

    private final int code;
    private final boolean dismissible;
    private final boolean negativeButton;

    DialogBoxType(int code, boolean dismissible, boolean negativeButton) {
        this.code = code;
        this.dismissible = dismissible;
        this.negativeButton = negativeButton;
    }

    public boolean isDismissible() {
        return dismissible;
    }

    public boolean hasNegativeButton() {
        return negativeButton;
    }
}
