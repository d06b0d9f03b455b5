/*
 * Handles WebView callbacks: it forwards finished pages and load errors to a WebViewActionListener
 * and decides which link navigations stay inside the WebView. A URL that contains the configured
 * filter substring is reported to the listener and loaded in place. Any other URL is passed to the
 * Navigator to open in an external browser, and its in-view load is cancelled.
 * WebViewClientFactory builds these clients and supplies the filter.
 */
package fr.ixsator.product.presentation.infrastructure.webview;

import android.annotation.TargetApi;
import android.content.Context;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;

public class MenuItemWebViewClient extends WebViewClient {

    private final Context context;
    private final Navigator navigator;
    private final WebViewActionListener actionListener;
    private final String urlFilter;

    public MenuItemWebViewClient(Context context, Navigator navigator, WebViewActionListener actionListener, String urlFilter) {
        this.context = context;
        this.navigator = navigator;
        this.actionListener = actionListener;
        this.urlFilter = urlFilter;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs after the base handling for every finished page, including pages loaded after a
        // filter match.
        actionListener.onPageLoaded(url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        actionListener.onLoadError();
    }

    @Override
    @TargetApi(23)
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // The API 23 callback reports only sub-resource connection failures. Main-frame errors are
        // already reported through the legacy overload, and all other error codes are ignored here.
        if (error.getErrorCode() == WebViewClient.ERROR_CONNECT && !request.isForMainFrame()) {
            actionListener.onLoadError();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The match is a plain, case-sensitive substring test. Returning false lets the WebView
        // load the URL itself; returning true stops the load, because the browser takes over.
        if (url.contains(urlFilter)) {
            actionListener.onUrlMatched(url);
            return false;
        } else {
            navigator.openWebBrowser(context, url);
            return true;
        }
    }
}
