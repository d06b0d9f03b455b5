package fr.ixsator.product.presentation.view.callback;

/**
 * The flag tells the receiver whether the tip should stay hidden.
 */
public interface OnTipDismissedManuallyCallback {

    /**
     * Callback when the tip is dismissed manually.
     *
     * @param completeHide completely hide the tip if dismissed
     */
    void onTipDismissed(boolean completeHide);
}
