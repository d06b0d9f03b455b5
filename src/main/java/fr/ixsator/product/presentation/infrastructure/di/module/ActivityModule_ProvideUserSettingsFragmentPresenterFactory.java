/*
 * Builds a UserSettingsFragmentPresenter for Dagger from UserNotificationPreferences and a
 * UserOptionsModelBuilder, both held as Providers. get() passes the providers to the static
 * provide method, which resolves the preferences first and the builder second. It then passes them
 * to the proxy, which calls ActivityModule.createUserSettingsFragmentPresenter and rejects a null
 * result.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.infrastructure.preference.UserNotificationPreferences;
import fr.ixsator.product.presentation.model.builder.UserOptionsModelBuilder;
import fr.ixsator.product.presentation.presenter.UserSettingsFragmentPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideUserSettingsFragmentPresenterFactory implements Factory<UserSettingsFragmentPresenter> {
  private final ActivityModule module;

  /**
   * The UserOptionsModelBuilder provider can itself be the
   * ActivityModule_ProvideUserOptionsModelBuilderFactory type, since that class is a Factory of
   * the same type.
   */
  private final Provider<UserNotificationPreferences> userNotificationPreferencesProvider;

  private final Provider<UserOptionsModelBuilder> userOptionsModelBuilderProvider;

  public ActivityModule_ProvideUserSettingsFragmentPresenterFactory(ActivityModule module,
      Provider<UserNotificationPreferences> userNotificationPreferencesProvider,
      Provider<UserOptionsModelBuilder> userOptionsModelBuilderProvider) {
    this.module = module;
    this.userNotificationPreferencesProvider = userNotificationPreferencesProvider;
    this.userOptionsModelBuilderProvider = userOptionsModelBuilderProvider;
  }

  @Override
  public UserSettingsFragmentPresenter get() {
    return provideUserSettingsFragmentPresenter(module, userNotificationPreferencesProvider, userOptionsModelBuilderProvider);
  }

  public static UserSettingsFragmentPresenter provideUserSettingsFragmentPresenter(
      ActivityModule module,
      Provider<UserNotificationPreferences> userNotificationPreferencesProvider,
      Provider<UserOptionsModelBuilder> userOptionsModelBuilderProvider) {
    // Both providers are called on every get(), the preferences provider first, so a new presenter
    // request asks for the dependencies again.
    return proxyProvideUserSettingsFragmentPresenter(module, userNotificationPreferencesProvider.get(), userOptionsModelBuilderProvider.get());
  }

  public static ActivityModule_ProvideUserSettingsFragmentPresenterFactory create(
      ActivityModule module,
      Provider<UserNotificationPreferences> userNotificationPreferencesProvider,
      Provider<UserOptionsModelBuilder> userOptionsModelBuilderProvider) {
    return new ActivityModule_ProvideUserSettingsFragmentPresenterFactory(module, userNotificationPreferencesProvider, userOptionsModelBuilderProvider);
  }

  /**
   * Callers that already hold both dependencies can build the presenter directly through this
   * method, skipping provider resolution.
   */
  public static UserSettingsFragmentPresenter proxyProvideUserSettingsFragmentPresenter(
      ActivityModule instance,
      UserNotificationPreferences userNotificationPreferences,
      UserOptionsModelBuilder userOptionsModelBuilder) {
    // A null returned by the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createUserSettingsFragmentPresenter(userNotificationPreferences, userOptionsModelBuilder), "Cannot return null from a non-@Nullable @Provides m"
        + "ethod");
  }
}
