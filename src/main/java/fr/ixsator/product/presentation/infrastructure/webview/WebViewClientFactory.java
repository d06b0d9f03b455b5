/*
 * Builds WebView clients: either a plain WebViewClient with default behaviour or a
 * MenuItemWebViewClient. Every menu client built by one factory gets the same single URL filter
 * given at construction.
 */
package fr.ixsator.product.presentation.infrastructure.webview;

import android.app.Activity;
import android.webkit.WebViewClient;

import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;

public class WebViewClientFactory {

    private final String urlFilter;

    public WebViewClientFactory(String urlFilter) {
        this.urlFilter = urlFilter;
    }

    public WebViewClient createDefaultClient() {
        return new WebViewClient();
    }

    public MenuItemWebViewClient createMenuItemClient(Activity activity, Navigator navigator, WebViewActionListener webViewActionListener) {
        // The activity serves as the Context the client uses when it opens an external browser.
        return new MenuItemWebViewClient(activity, navigator, webViewActionListener, urlFilter);
    }
}
