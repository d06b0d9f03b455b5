/*
 * Keeps an injected Context and offers copyText as the single entry point for copying a character
 * sequence.
 */
package fr.ixsator.product.presentation.infrastructure.clipboard;

import android.content.Context;

import javax.inject.Inject;

/**
 * Specific class wrapping clipboard manager
 */

public class ClipboardManagerWrapper {

    private Context context;

    @Inject
    public ClipboardManagerWrapper(Context context) {
        this.context = context;
    }

    public void copyText(CharSequence text) {
        // Currently does nothing
    }

}
