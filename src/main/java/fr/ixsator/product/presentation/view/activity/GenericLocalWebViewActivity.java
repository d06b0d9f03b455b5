/*
 * Shows an HTML string from the launching intent inside a WebView, under a toolbar whose home
 * button acts as back. onCreate inflates the layout, binds views and injects dependencies, sets up
 * the toolbar, and resets the WebView before loading the HTML. configureWebView therefore depends
 * on bindViews having filled webView and webViewClientFactory. WebView state is written to and
 * restored from the instance bundle, so the HTML is loaded only on a fresh start.
 */
package fr.ixsator.product.presentation.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.infrastructure.dialog.DialogBoxFactory;
import fr.ixsator.product.presentation.infrastructure.webview.WebViewClientFactory;

import javax.inject.Inject;

public class GenericLocalWebViewActivity extends BaseActivity {

    @Inject
    DialogBoxFactory dialogBoxFactory;
    @Inject
    WebViewClientFactory webViewClientFactory;

    @BindView(R.id.activity__search_toolbar)
    Toolbar toolbar;
    @BindView(R.id.generic_local_web_view__content)
    WebView webView;

    /**
     * Installs the factory's default client and a plain WebChromeClient, then wipes cache
     * including disk files, form data, history, SSL choices and find-in-page matches so nothing
     * from earlier browsing carries over.
     */
    private void configureWebView() {
        WebViewClient webViewClient = webViewClientFactory.createDefaultClient();

        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient());

        // Reset state
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
        webView.clearSslPreferences();
        webView.clearMatches();
    }

    private void bindViews() {
        // Fills the @BindView fields and the @Inject fields; onCreate calls this before it touches
        // toolbar, webView or webViewClientFactory.
        ButterKnife.bind(this);
        activityComponent.inject(this);
    }

    @Override
    public void setUpToolbar(Toolbar toolbar) {
        // Shows the up arrow and hides the title; the null check covers an action bar that is
        // still absent after setSupportActionBar.
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__generic_local_web_view);
        bindViews();
        setUpToolbar(toolbar);
        configureWebView();

        // Skipped on recreation because onRestoreInstanceState brings back the WebView's own
        // state; without the extra the page stays empty.
        if (savedInstanceState == null && getIntent().hasExtra("EXTRA__HTML_DATA")) {
            String htmlData = getIntent().getStringExtra("EXTRA__HTML_DATA");
            // A null base URL makes the WebView treat the content as about:blank, and a null
            // history URL adds no history entry for it.
            webView.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        webView.restoreState(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean shouldIntercept = false;

        // The toolbar's up arrow is routed to onBackPressed and reported as handled; any other
        // item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            shouldIntercept = true;
        } else {
            shouldIntercept = super.onOptionsItemSelected(item);
        }

        return shouldIntercept;
    }

}
