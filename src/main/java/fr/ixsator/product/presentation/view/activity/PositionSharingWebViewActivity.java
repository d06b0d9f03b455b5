/*
 * Shows a position-sharing web page inside a WebView and ties it to a presenter. onCreate builds
 * the page URL from the launching intent's data, binds views, injects dependencies, configures the
 * WebView and loads the URL on first creation. The presenter is registered and handed the URL in
 * onResume, unregistered in onPause and told it is idle in onDestroy, and it fills the
 * arrival-time row through bindViewModel. WebView callbacks show and hide a full-screen loading
 * view.
 */
package fr.ixsator.product.presentation.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.eventbus.Subscribe;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.eventbus.answer.ApplicationSettingsAnswer;
import fr.ixsator.product.presentation.infrastructure.webview.MenuItemWebViewClient;
import fr.ixsator.product.presentation.infrastructure.webview.WebViewActionListener;
import fr.ixsator.product.presentation.infrastructure.webview.WebViewClientFactory;
import fr.ixsator.product.presentation.model.PositionSharingViewModel;
import fr.ixsator.product.presentation.presenter.PositionSharingPresenter;
import fr.ixsator.product.presentation.view.PositionSharingView;

import javax.inject.Inject;

public class PositionSharingWebViewActivity extends BaseActivity
   implements WebViewActionListener, PositionSharingView<PositionSharingViewModel>
{
   @BindView(R.id.generic_web_view__loading_view)
   View fullScreenLoadingView;

   @BindView(R.id.generic_web_view__content)
   WebView webView;

   @BindView(R.id.generic_web_view_on_no_connection)
   LinearLayout noConnectionContainer;

   @BindView(R.id.activity__share_position_arrival_time_layout)
   View arrivalTimeLayout;

   @BindView(R.id.activity__share_position_realtime_icon)
   View realtimeIcon;

   @BindView(R.id.activity__share_position_arrival_time)
   TextView arrivalTime;

   @BindView(R.id.activity__search_toolbar)
   Toolbar toolbar;

   @Inject
   WebViewClientFactory webViewClientFactory;

   @Inject
   PositionSharingPresenter presenter;

   /**
    * Intent data string with &appsLayout=1 appended in onCreate, so a query ending in ?id=5
    * becomes ?id=5&appsLayout=1; it is reused for loading, for each onResume and for opening
    * externally.
    */
   private String url;

   /**
    * The client is created with this activity as both context and action listener, so page events
    * come back to onUrlMatched, onPageLoaded and onLoadError. Because this also runs on a non-null
    * settings answer, that answer clears the page history and resets back navigation.
    */
   private void configureWebView()
   {
      MenuItemWebViewClient menuItemWebViewClient = webViewClientFactory.createMenuItemClient(PositionSharingWebViewActivity.this, navigator, PositionSharingWebViewActivity.this);
      webView.setWebViewClient(menuItemWebViewClient);
      webView.setWebChromeClient(new WebChromeClient());
      webView.clearCache(true);
      webView.clearFormData();
      webView.clearHistory();
      webView.clearSslPreferences();
      webView.clearMatches();

      WebSettings webSettings = webView.getSettings();
      webSettings.setJavaScriptEnabled(true);
      webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
   }

   /**
    * Views are bound before injection; both need setContentView to have run.
    */
   private void bindViews()
   {
      ButterKnife.bind(this);
      activityComponent.inject(this);
   }

   /**
    * The arrival-time row becomes visible on the first model and nothing here hides it again; the
    * realtime icon follows each model.
    */
   @Override
   public void bindViewModel(PositionSharingViewModel model)
   {
      realtimeIcon.setVisibility(model.isRealtime() ? View.VISIBLE : View.GONE);
      arrivalTime.setText(model.getArrivalTime());
      arrivalTimeLayout.setVisibility(View.VISIBLE);
   }

   /**
    * Covers the page with the loading view until onPageLoaded or onLoadError hides it.
    */
   @Override
   public void onUrlMatched(String url)
   {
      fullScreenLoadingView.setVisibility(View.VISIBLE);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item)
   {
      if(item.getItemId() == android.R.id.home)
      {
         this.onBackPressed();
         return true;
      }
      else
      {
         return super.onOptionsItemSelected(item);
      }
   }

   @Override
   public void setUpToolbar(Toolbar toolbar)
   {
      setSupportActionBar(toolbar);
      if(getSupportActionBar() != null)
      {
         getSupportActionBar().setDisplayHomeAsUpEnabled(true);
         getSupportActionBar().setHomeButtonEnabled(true);
         getSupportActionBar().setDisplayShowTitleEnabled(false);
      }
   }

   @Override
   public void onPageLoaded(String loadedUrl)
   {
      fullScreenLoadingView.setVisibility(View.GONE);
   }

   @Override
   public void onLoadError()
   {
      fullScreenLoadingView.setVisibility(View.GONE);
   }

   /**
    * Hands the URL to the navigator to open outside this screen, then closes the activity.
    */
   public void onPlayServicesDialogCancelled()
   {
      navigator.openUrl(this, url);
      finish();
   }

   @Subscribe
   public void onApplicationSettingsAnswer(ApplicationSettingsAnswer event)
   {
      // With no settings, the WebView is blanked with empty HTML and hidden, and the no-connection
      // panel replaces it.
      if(event.getSettings() == null)
      {
         webView.loadData("", "text/html", "UTF-8");
         fullScreenLoadingView.setVisibility(View.GONE);
         webView.setVisibility(View.GONE);
         noConnectionContainer.setVisibility(View.VISIBLE);
      }
      else
      {

         configureWebView();
      }
   }

   @Override
   public void onBackPressed()
   {
      // Back steps through the page history only while the WebView is shown; once the
      // no-connection panel is up, back leaves the activity. The toolbar's up button lands here
      // too.
      if(webView.canGoBack() && webView.getVisibility() == View.VISIBLE)
      {
         webView.goBack();
      }
      else
      {
         super.onBackPressed();
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity__share_position);
      url = getIntent().getData().toString() + "&appsLayout=1";
      bindViews();
      setUpToolbar(toolbar);
      configureWebView();

      presenter.setView(this);

      // the url is loaded only on first creation, otherwise the web view state is restored
      if(savedInstanceState == null)
      {
         webView.loadUrl(url);
      }
   }

   @Override
   protected void onDestroy()
   {
      super.onDestroy();
      presenter.onIdle();
   }

   @OnClick(R.id.web_request_no_connection)
   public void onGoToConnectionSettingClicked()
   {
      navigator.navigateToConnectionSettings((Context) this);
   }

   @Override
   protected void onPause()
   {
      super.onPause();
      presenter.unregister();
   }

   @Override
   protected void onRestoreInstanceState(Bundle outState)
   {
      super.onRestoreInstanceState(outState);
      // Restores the page state that onSaveInstanceState saved into the bundle, which is why
      // onCreate skips loadUrl when a state exists.
      webView.restoreState(outState);
   }

   @OnClick(R.id.web_request_retry)
   public void retryUseCase()
   {
      this.onPlayServicesDialogCancelled();
   }

   @Override
   protected void onResume()
   {
      super.onResume();

      presenter.register();
      // handleUrl receives the same URL on every resume, not only the first.
      presenter.handleUrl(url);
   }

   @Override
   protected void onSaveInstanceState(Bundle outState)
   {
      super.onSaveInstanceState(outState);
      webView.saveState(outState);
   }
}
