package fr.ixsator.product.presentation.infrastructure.listener;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

import fr.ixsator.product.presentation.view.activity.BaseActivity;

/**
 * "Quit" button of the dialog shown when a required permission is refused: closes every screen of
 * the app.
 */
public class KillAppInClickListener implements DialogInterface.OnClickListener {

    private final BaseActivity activity;

    public KillAppInClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ActivityCompat.finishAffinity(activity);
    }
}
