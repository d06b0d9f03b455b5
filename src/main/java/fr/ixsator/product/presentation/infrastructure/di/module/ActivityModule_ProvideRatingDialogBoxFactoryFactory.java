/*
 * Supplies a RatingDialogFactory to Dagger by calling ActivityModule.createRatingDialogFactory
 * with a navigator, the app settings configuration, a String binding, a click listener factory and
 * user preferences. The factory stores the module with one provider for each of these, and get()
 * resolves them only when a RatingDialogFactory is requested. create() builds the factory,
 * provideInstance resolves the providers statically, and proxyProvideRatingDialogBoxFactory
 * performs the module call from resolved values. Every path rejects a null result with a
 * NullPointerException.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.config.AppSettingsConfiguration;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.presentation.infrastructure.dialog.rating.RatingDialogFactory;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;

import javax.inject.Provider;

public final class ActivityModule_ProvideRatingDialogBoxFactoryFactory implements Factory<RatingDialogFactory> {
  private ActivityModule activityModule;

  private Provider<Navigator> navigator;

  private Provider<AppSettingsConfiguration> appSettingsConfiguration;

  /**
   * Unqualified String binding passed to the module as its third argument. Which string it carries
   * is set by that binding, not by this class.
   */
  private Provider<String> stringValue;

  private Provider<ClickListenerFactory> clickListenerFactory;

  private Provider<UserPreferences> userPreferences;

  /**
   * Stores the module and five providers without calling them, so nothing is resolved when the
   * factory is created.
   */
  public ActivityModule_ProvideRatingDialogBoxFactoryFactory(ActivityModule activityModule, Provider<Navigator> navigator, Provider<AppSettingsConfiguration> appSettingsConfiguration, Provider<String> stringValue, Provider<ClickListenerFactory> clickListenerFactory, Provider<UserPreferences> userPreferences) {
    this.activityModule = activityModule;
    this.navigator = navigator;
    this.appSettingsConfiguration = appSettingsConfiguration;
    this.stringValue = stringValue;
    this.clickListenerFactory = clickListenerFactory;
    this.userPreferences = userPreferences;
  }

  /**
   * Static wrapper that returns a new factory with the same arguments in the same order as the
   * constructor.
   */
  public static ActivityModule_ProvideRatingDialogBoxFactoryFactory create(ActivityModule activityModule, Provider<Navigator> navigator, Provider<AppSettingsConfiguration> appSettingsConfiguration, Provider<String> stringValue, Provider<ClickListenerFactory> clickListenerFactory, Provider<UserPreferences> userPreferences) {
    return new ActivityModule_ProvideRatingDialogBoxFactoryFactory(activityModule, navigator, appSettingsConfiguration, stringValue, clickListenerFactory, userPreferences);
  }

  @Override
  public RatingDialogFactory get() {  
    // Providers are resolved left to right, navigator first and user preferences last, and passed
    // positionally to the module. A null return makes checkNotNull throw NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
            activityModule.createRatingDialogFactory(navigator.get(), appSettingsConfiguration.get(), stringValue.get(), clickListenerFactory.get(), userPreferences.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static path from providers: it resolves all five and delegates to the proxy method for the
   * module call and null check.
   */
  public static RatingDialogFactory provideInstance(ActivityModule activityModule, Provider<Navigator> navigator, Provider<AppSettingsConfiguration> appSettingsConfiguration, Provider<String> stringValue, Provider<ClickListenerFactory> clickListenerFactory, Provider<UserPreferences> userPreferences) {
    return proxyProvideRatingDialogBoxFactory(activityModule, navigator.get(), appSettingsConfiguration.get(), stringValue.get(), clickListenerFactory.get(), userPreferences.get());
  }

  /**
   * Calls the module's createRatingDialogFactory with values the caller already resolved and
   * applies the same non-null check as get().
   */
  public static RatingDialogFactory proxyProvideRatingDialogBoxFactory(ActivityModule instance, Navigator navigator, AppSettingsConfiguration appSettingsConfiguration, String stringValue, ClickListenerFactory clickListenerFactory, UserPreferences userPreferences) {  
    return Preconditions.checkNotNull(
            instance.createRatingDialogFactory(navigator, appSettingsConfiguration, stringValue, clickListenerFactory, userPreferences),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
