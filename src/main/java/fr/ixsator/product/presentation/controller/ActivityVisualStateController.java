/*
 * Small UI helper for activities. It builds a non-dismissible two-button dialog from string
 * resources through DialogBoxFactory, and it switches the scroll behaviour of a layout placed in
 * an AppBarLayout.
 */
package fr.ixsator.product.presentation.controller;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.StringRes;
import android.support.design.widget.AppBarLayout;
import android.widget.LinearLayout;

import fr.ixsator.product.presentation.infrastructure.dialog.DialogBoxFactory;
import fr.ixsator.product.presentation.infrastructure.dialog.DialogBoxType;
import fr.ixsator.product.presentation.infrastructure.listener.KillAppInClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.RequestPermissionClickListener;

public class ActivityVisualStateController {
    private final DialogBoxFactory dialogBoxFactory;

    public ActivityVisualStateController(DialogBoxFactory dialogBoxFactory) {
        this.dialogBoxFactory = dialogBoxFactory;
    }

    public Dialog createDialog(Context context,
                               @StringRes int titleResId,
                               @StringRes int messageResId,
                               RequestPermissionClickListener requestPermissionClickListener,
                               KillAppInClickListener killAppInClickListener) {
        // Both resource ids are resolved with the given context before the factory is called, so
        // the text follows that context's configuration.
        String title = context.getString(titleResId);
        String message = context.getString(messageResId);

        // The permission listener and the kill-app listener are handed to the factory in this
        // order as the two button handlers.
        return dialogBoxFactory.createTwoButtonDialog(context, title, message, DialogBoxType.OK_CANCEL_NOT_DISMISSIBLE,
                requestPermissionClickListener, killAppInClickListener);
    }

    public void setScrollFlags(LinearLayout linearLayout, boolean scrollFlagsOn, int scrollFlags) {

        // The cast requires the layout's direct parent to be an AppBarLayout; any other kind of
        // layout params throws ClassCastException.
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) linearLayout.getLayoutParams();
        // Zero clears every scroll flag so the layout stays fixed; setLayoutParams is what applies
        // the changed flags.
        params.setScrollFlags(scrollFlagsOn ? scrollFlags : 0);
        linearLayout.setLayoutParams(params);
    }
}
