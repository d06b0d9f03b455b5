package fr.ixsator.product.presentation.infrastructure.listener;

import android.content.Context;
import android.content.DialogInterface;

import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;

/**
 * Opens the app's store page (the store URL followed by the package name). The dialog is left
 * as it is: the update dialogs decide themselves whether they can be dismissed.
 */
public class RedirectToStoreClickListener implements DialogInterface.OnClickListener {

    private final Context context;
    private final Navigator navigator;
    private final String storeUrl;
    private final String packageName;

    public RedirectToStoreClickListener(Context context, Navigator navigator, String storeUrl, String packageName) {
        this.context = context;
        this.navigator = navigator;
        this.storeUrl = storeUrl;
        this.packageName = packageName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        navigator.openWebBrowser(context, storeUrl + packageName);
    }
}
