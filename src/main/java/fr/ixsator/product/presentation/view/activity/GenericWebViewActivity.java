/*
 * Opens the URL from the launching intent in a JavaScript-enabled WebView and reacts to load
 * events through WebViewActionListener. On a load error it runs the application-settings use case,
 * and the ApplicationSettingsAnswer that arrives on the event bus decides what happens next.
 * Missing settings switch the screen to a no-connection panel; present settings re-run
 * configureWebView. The activity registers on the bus in onCreate and unregisters in onDestroy, so
 * answers reach it only between those two calls. Retry does not reload in place: it asks the
 * navigator for a web view on urlToOpen and finishes this screen.
 */
package fr.ixsator.product.presentation.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.eventbus.Subscribe;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.ApplicationSettingsAnswer;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.usecase.UseCase;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.infrastructure.webview.MenuItemWebViewClient;
import fr.ixsator.product.presentation.infrastructure.webview.WebViewActionListener;
import fr.ixsator.product.presentation.infrastructure.webview.WebViewClientFactory;

import javax.inject.Inject;

public class GenericWebViewActivity extends BaseActivity implements WebViewActionListener {

	@Inject EventBus eventBus;
	@Inject UseCaseFactory useCaseFactory;
	@Inject UseCaseRunner useCaseRunner;
	@Inject ClickListenerFactory clickListenerFactory;
	@Inject WebViewClientFactory webViewClientFactory;

	@BindView(R.id.activity__search_toolbar) Toolbar toolbar;
	@BindView(R.id.generic_web_view__loading_view) View fullScreenLoadingView;
	@BindView(R.id.generic_web_view__content) WebView webView;
	@BindView(R.id.generic_web_view_on_no_connection) LinearLayout noConnectionContainer;

	/**
	 * Read from the intent extra in onCreate and reused by the retry path; it is null when the
	 * extra is absent.
	 */
	private String urlToOpen;

	/**
	 * Runs from onCreate and again from onApplicationSettingsAnswer, so each call installs a fresh
	 * client and download listener and wipes cache, form data, history, SSL choices and find
	 * matches again.
	 */
	private void configureWebView() {
		MenuItemWebViewClient webViewClient = webViewClientFactory.createMenuItemClient(this, navigator, this);
		webView.setWebViewClient(webViewClient);
		webView.setWebChromeClient(new WebChromeClient());

		// Reset state
		webView.clearCache(true);
		webView.clearFormData();
		webView.clearHistory();
		webView.clearSslPreferences();
		webView.clearMatches();

		// Download requests from pages go to a listener built around this activity.
		webView.setDownloadListener(clickListenerFactory.createWebViewDownloadListener(this));

		WebSettings webSettings = webView.getSettings();
		// JavaScript, DOM storage and script-opened windows are all switched on here, because the
		// WebView defaults leave them off.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
	}

	private void bindViews() {
		ButterKnife.bind(this);
		activityComponent.inject(this);
	}

	/**
	 * Starts the application-settings use case; its answer is handled by
	 * onApplicationSettingsAnswer, through the event bus this activity joined in onCreate.
	 */
	private void runUseCase() {
		UseCase useCase = useCaseFactory.getApplicationSettings();
		useCaseRunner.execute(useCase);
	}

	@Override
	public void onUrlMatched(String url) {
		// The full-screen loading overlay is shown on a URL match and hidden again by
		// onPageLoaded, or by an answer that carries no settings.
		fullScreenLoadingView.setVisibility(View.VISIBLE);
	}

	@Override
	public void setUpToolbar(Toolbar toolbar) {
		setSupportActionBar(toolbar);

		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
		}
	}

	@Override
	public void onPageLoaded(String url) {
		fullScreenLoadingView.setVisibility(View.GONE);
	}

	@Override
	public void onLoadError() {
		// A load error shows nothing by itself; the settings answer decides between the
		// no-connection panel and reconfiguring the WebView.
		runUseCase();
	}

	/**
	 * Hands urlToOpen to the navigator and closes this screen, so back does not return to the
	 * failed page.
	 */
	public void openUrlAndFinish() {
		navigator.navigateToWebView(this, urlToOpen);
		finish();
	}

	@OnClick(R.id.web_request_retry)
	public void retryUseCase() {
		openUrlAndFinish();
	}

	@Subscribe
	public void onApplicationSettingsAnswer(ApplicationSettingsAnswer answer) {
		// With no settings, the page is blanked with an empty document, the overlay and WebView
		// are hidden and the no-connection panel is shown; with settings, only the WebView is
		// reconfigured and no URL is reloaded.
		if (answer.getSettings() == null) {
			webView.loadData("", "text/html", "UTF-8");
			fullScreenLoadingView.setVisibility(View.GONE);
			webView.setVisibility(View.GONE);
			noConnectionContainer.setVisibility(View.VISIBLE);
		} else {
			configureWebView();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity__generic_web_view);

		urlToOpen = getIntent().getStringExtra("EXTRA__URL_TO_OPEN");

		bindViews();
		// Registration comes after bindViews, so eventBus has been injected by then; it is
		// balanced by unregister in onDestroy.
		eventBus.register(this);
		setUpToolbar(toolbar);
		configureWebView();

		// On recreation the page comes from the saved WebView state in onRestoreInstanceState
		// instead of a new load.
		if (savedInstanceState == null) {
			webView.loadUrl(urlToOpen);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		eventBus.unregister(this);
	}

	@Override
	public void onBackPressed() {
		// Back steps through WebView history only while the WebView is visible; in the
		// no-connection state it leaves the activity.
		if (webView.canGoBack() && webView.getVisibility() == View.VISIBLE) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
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

		// The up arrow goes through onBackPressed, so it also walks WebView history before
		// leaving.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			shouldIntercept = true;
		} else {
			shouldIntercept = super.onOptionsItemSelected(item);
		}

		return shouldIntercept;
	}

	@OnClick(R.id.web_request_no_connection)
	public void onGoToConnectionSettingClicked() {
		navigator.navigateToConnectionSettings(this);
	}

}
