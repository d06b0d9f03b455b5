/*
 * Callbacks MenuItemWebViewClient raises for matched URLs, finished pages and load failures.
 */
package fr.ixsator.product.presentation.infrastructure.webview;

public interface WebViewActionListener {

    void onUrlMatched(String url);

    void onPageLoaded(String url);

    void onLoadError();
}
