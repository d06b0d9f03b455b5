/*
 * Two static setters store the analytics tracker and privacy settings presenter into a
 * PrivacySettingsActivity's fields; both must be set before onCreate calls setView and
 * loadSettings.
 */
package fr.ixsator.product.presentation.view.activity;


import fr.ixsator.product.presentation.infrastructure.tracking.AnalyticsTracker;
import fr.ixsator.product.presentation.presenter.PrivacySettingsPresenter;

public final class PrivacySettingsActivity_MembersInjector {
   public static void injectAnalyticsTracker(PrivacySettingsActivity instance, AnalyticsTracker analyticsTracker)
   {
      instance.analyticsTracker = analyticsTracker;
   }
   
   public static void injectPrivacySettingsPresenter(PrivacySettingsActivity instance, PrivacySettingsPresenter privacySettingsPresenter)
   {
      instance.privacySettingsPresenter = privacySettingsPresenter;
   }
}
