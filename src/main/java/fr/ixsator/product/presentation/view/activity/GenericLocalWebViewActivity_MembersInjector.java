/*
 * Static setters that write each injected dependency into a package-visible @Inject field of
 * GenericLocalWebViewActivity, one method per field, with no checks on the values passed in.
 */
package fr.ixsator.product.presentation.view.activity;


import fr.ixsator.product.presentation.infrastructure.dialog.DialogBoxFactory;
import fr.ixsator.product.presentation.infrastructure.webview.WebViewClientFactory;

public final class GenericLocalWebViewActivity_MembersInjector {
    public static void injectDialogBoxFactory(GenericLocalWebViewActivity instance, DialogBoxFactory dialogBoxFactory) {
        instance.dialogBoxFactory = dialogBoxFactory;
    }

    public static void injectWebViewClientFactory(GenericLocalWebViewActivity instance, WebViewClientFactory webViewClientFactory) {
        instance.webViewClientFactory = webViewClientFactory;
    }
}
