/*
 * Dialog button listener that calls the LaunchTutorialCallback and then dismisses the dialog; the
 * same happens for every button, because the pressed button id is ignored.
 */
package fr.ixsator.product.presentation.infrastructure.tutorial;

import android.content.DialogInterface;

import fr.ixsator.product.presentation.view.callback.LaunchTutorialCallback;

public class StartTutorialClickListener implements DialogInterface.OnClickListener {
    private LaunchTutorialCallback callback;

    public StartTutorialClickListener(LaunchTutorialCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onTutorialLaunched();
        dialog.dismiss();
    }
}
