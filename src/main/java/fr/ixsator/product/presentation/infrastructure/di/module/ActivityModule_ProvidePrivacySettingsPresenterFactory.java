/*
 * Supplies PrivacySettingsPresenter instances to Dagger by passing the current UserPreferences to
 * ActivityModule.createPrivacySettingsPresenter. get() and the static provideInstance resolve the
 * one provider at call time, and proxyProvidePrivacySettingsPresenter accepts the preferences
 * directly. All three paths turn a null presenter into a NullPointerException.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.presentation.presenter.PrivacySettingsPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvidePrivacySettingsPresenterFactory implements Factory<PrivacySettingsPresenter> {
  private final ActivityModule activityModule;

  /**
   * Only dependency; it is read through the provider on each get() call, not once at construction.
   */
  private final Provider<UserPreferences> userPreferences;

  public ActivityModule_ProvidePrivacySettingsPresenterFactory(ActivityModule activityModule, Provider<UserPreferences> userPreferences) {
    this.activityModule = activityModule;
    this.userPreferences = userPreferences;
  }

  @Override
  public PrivacySettingsPresenter get() {  
    // Builds a presenter per call from freshly provided preferences and rejects a null module
    // result.
    return Preconditions.checkNotNull(
            activityModule.createPrivacySettingsPresenter(userPreferences.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrivacySettingsPresenter provideInstance(ActivityModule activityModule, Provider<UserPreferences> userPreferences) {
    return proxyProvidePrivacySettingsPresenter(activityModule, userPreferences.get());
  }

  public static ActivityModule_ProvidePrivacySettingsPresenterFactory create(ActivityModule activityModule, Provider<UserPreferences> userPreferences) {  
    return new ActivityModule_ProvidePrivacySettingsPresenterFactory(activityModule, userPreferences);
  }

  /**
   * Calls the module with preferences the caller already holds. provideInstance routes through
   * here.
   */
  public static PrivacySettingsPresenter proxyProvidePrivacySettingsPresenter(ActivityModule instance, UserPreferences userPreferences) {  
    return Preconditions.checkNotNull(
            instance.createPrivacySettingsPresenter(userPreferences),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
