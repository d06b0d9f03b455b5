/*
 * Supplies PlanTripPreference by passing an Android Context and the AppSettingsConfiguration to
 * ApplicationModule.providePlanTripPreference. On each get or getPlanTripPreference call the two
 * stored providers are resolved, context first, and the module's result is null-checked before it
 * is returned. Nothing is cached, so repeated calls ask the module again.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import dagger.internal.Factory;

import fr.ixsator.product.data.infrastructure.preferences.PlanTripPreference;
import fr.ixsator.product.domain.config.AppSettingsConfiguration;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePlanTripPreferenceFactory implements Factory<PlanTripPreference> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppSettingsConfiguration> configurationProvider;

  /**
   * Stores the module and both providers without resolving them; the Context and configuration are
   * fetched only when a preference is requested.
   */
  public ApplicationModule_ProvidePlanTripPreferenceFactory(ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<AppSettingsConfiguration> configurationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configurationProvider = configurationProvider;
  }

  /**
   * Variant for callers that already hold a Context and a configuration. It skips the providers
   * but keeps the same null check.
   */
  public static PlanTripPreference proxyProvidePlanTripPreference(ApplicationModule instance,
      Context context, AppSettingsConfiguration configuration) {
    return checkNotNull(instance.providePlanTripPreference(context, configuration), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvidePlanTripPreferenceFactory create(ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<AppSettingsConfiguration> configurationProvider) {
    return new ApplicationModule_ProvidePlanTripPreferenceFactory(module, contextProvider, configurationProvider);
  }

  public static PlanTripPreference provideInstance(ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<AppSettingsConfiguration> configurationProvider) {
    // If the module returns null, this throws NullPointerException with the given message instead
    // of returning it.
    return checkNotNull(module.providePlanTripPreference(contextProvider.get(), configurationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public PlanTripPreference getPlanTripPreference() {
    return provideInstance(module, contextProvider, configurationProvider);
  }

  @Override public PlanTripPreference get() {
    return provideInstance(module, contextProvider, configurationProvider);
  }
}
