/*
 * Shows a single switch for allowing data collection and keeps it in step with a presenter.
 * onCreate binds views, injects dependencies and sets a text header in the toolbar. It then sets
 * itself as the presenter's view and asks it to load settings, which come back through
 * bindViewModel. Switch changes go to updatePrivacy, and setAnalyticsEnabled applies a decision to
 * Firebase Analytics and the analytics tracker.
 */
package fr.ixsator.product.presentation.view.activity;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.google.firebase.analytics.FirebaseAnalytics;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.infrastructure.tracking.AnalyticsTracker;
import fr.ixsator.product.presentation.model.PrivacySettingsViewModel;
import fr.ixsator.product.presentation.presenter.PrivacySettingsPresenter;
import fr.ixsator.product.presentation.view.PrivacySettingsView;

import javax.inject.Inject;

public class PrivacySettingsActivity extends BaseActivity implements PrivacySettingsView
{
   @BindView(R.id.header_logo_toolbar_search_view)
   ImageView logoHeader;

   @BindView(R.id.header_text_toolbar_search_view)
   TextView textToolbar;

   @Inject
   AnalyticsTracker analyticsTracker;

   @Inject
   PrivacySettingsPresenter privacySettingsPresenter;

   @BindView(R.id.activity__search_toolbar)
   Toolbar toolbar;

   @BindView(R.id.activity_privacy_settings_container_switch)
   SwitchCompat privacySettingsSwitch;

   /**
    * Must run after setContentView so the views exist; injection fills analyticsTracker and
    * privacySettingsPresenter.
    */
   private void bindAndInject()
   {
      ButterKnife.bind(this);
      activityComponent.inject(this);
   }


   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_privacy_settings);
      bindAndInject();

      setUpToolbar(toolbar);
      // The toolbar's logo is hidden and replaced by a text title.
      logoHeader.setVisibility(View.GONE);
      textToolbar.setVisibility(View.VISIBLE);
      textToolbar.setText(R.string.privacy_settings_rgpd_header_text);

      // setView comes before loadSettings so the loaded model can reach bindViewModel.
      privacySettingsPresenter.setView(this);
      privacySettingsPresenter.loadSettings();
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item)
   {
      // The up arrow acts like the back button.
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
   protected void onPause()
   {
      super.onPause();
   }

   @Override
   protected void onResume()
   {
      super.onResume();
   }

   /**
    * This fires on every checked change, including setChecked from bindViewModel. Loading
    * settings therefore also calls updatePrivacy with the loaded value.
    */
   @OnCheckedChanged(R.id.activity_privacy_settings_container_switch)
   void onPrivacySettingsSwitchSelected(boolean isChecked)
   {
      privacySettingsPresenter.updatePrivacy(isChecked);
   }

   @Override
   public void bindViewModel(PrivacySettingsViewModel model)
   {
      // A null model leaves the switch unchanged and triggers no change callback.
      if(model != null)
      {
         privacySettingsSwitch.setChecked(model.isDataCollectAuthorized);
      }
   }

   @Override
   public void setAnalyticsEnabled(Boolean isEnabled)
   {
      // Firebase's setter takes a primitive boolean, so isEnabled must not be null; Firebase
      // collection and the app tracker are switched together.
      FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
      mFirebaseAnalytics.setAnalyticsCollectionEnabled(isEnabled);
      analyticsTracker.setTrackingEnabled(isEnabled);
   }
}
