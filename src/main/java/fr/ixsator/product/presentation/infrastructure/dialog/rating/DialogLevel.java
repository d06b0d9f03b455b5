/*
 * Holds the nine values of one dialog level, set once in the constructor and read back through
 * getters. Nothing here checks or derives anything, so whether a 0 id really comes with a null
 * listener, and whether a button is shown, is decided by the code that builds the dialog from this
 * object.
 */
package fr.ixsator.product.presentation.infrastructure.dialog.rating;

import android.content.DialogInterface;

/**
 * One screen of the rating dialog: its texts, its three buttons and their listeners. A button id
 * of 0 (with a null listener) means the button is not shown.
 */
public class DialogLevel {

    /**
     * Title and message text ids, stored exactly as passed.
     */
    private final int titleId;
    private final int messageId;
    /**
     * Each button id belongs with the listener of the same position (positive, neutral, negative);
     * keep the two in step when building a level.
     */
    private final int positiveButtonId;
    private final int neutralButtonId;
    private final int negativeButtonId;
    /**
     * Not checked for null; callers read it to know which kind of level this is.
     */
    private final RatingDialogLevelType type;
    /**
     * Returned as stored by the getters, null included, so the dialog builder gets them unchanged.
     */
    private final DialogInterface.OnClickListener positiveListener;
    private final DialogInterface.OnClickListener neutralListener;
    private final DialogInterface.OnClickListener negativeListener;

    public DialogLevel(int titleId, int messageId, int positiveButtonId, int neutralButtonId, int negativeButtonId,
                       RatingDialogLevelType type, DialogInterface.OnClickListener positiveListener,
                       DialogInterface.OnClickListener neutralListener, DialogInterface.OnClickListener negativeListener) {
        // No argument is validated or copied.
        this.titleId = titleId;
        this.messageId = messageId;
        this.positiveButtonId = positiveButtonId;
        this.neutralButtonId = neutralButtonId;
        this.negativeButtonId = negativeButtonId;
        this.type = type;
        this.positiveListener = positiveListener;
        this.neutralListener = neutralListener;
        this.negativeListener = negativeListener;
    }

    public int getTitleId() {
        return titleId;
    }

    public int getMessageId() {
        return messageId;
    }

    public int getPositiveButtonId() {
        return positiveButtonId;
    }

    public int getNeutralButtonId() {
        return neutralButtonId;
    }

    public int getNegativeButtonId() {
        return negativeButtonId;
    }

    public RatingDialogLevelType getType() {
        return type;
    }

    public DialogInterface.OnClickListener getPositiveListener() {
        return positiveListener;
    }

    public DialogInterface.OnClickListener getNeutralListener() {
        return neutralListener;
    }

    public DialogInterface.OnClickListener getNegativeListener() {
        return negativeListener;
    }
}
