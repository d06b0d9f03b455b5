/*
 * Supplies an AppSettingsConfiguration built by ApplicationModule.provideAppSettingsConfiguration
 * from a Context, a TypedValueWrapper and an ApplicationSettingsRepository. get() hands the module
 * and the three providers to provideInstance, which resolves one value from each provider and
 * calls proxyProvideAppSettingsConfiguration. That method calls the module and rejects a null
 * result. This class caches nothing, so every get() resolves all three dependencies again and runs
 * the module method again.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.config.AppSettingsConfiguration;
import fr.ixsator.product.domain.repository.ApplicationSettingsRepository;
import fr.ixsator.product.presentation.infrastructure.unit.TypedValueWrapper;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppSettingsConfigurationFactory
        implements Factory<AppSettingsConfiguration> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<TypedValueWrapper> typedValueWrapperProvider;

  /**
   * Only resolved when a configuration is requested. Any cost of building the repository is
   * therefore paid inside get(), not when this factory is constructed.
   */
  private final Provider<ApplicationSettingsRepository>
      applicationSettingsRepositoryProvider;

  public ApplicationModule_ProvideAppSettingsConfigurationFactory(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<TypedValueWrapper> typedValueWrapperProvider,
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.typedValueWrapperProvider = typedValueWrapperProvider;
    this.applicationSettingsRepositoryProvider = applicationSettingsRepositoryProvider;
  }

  @Override
  public AppSettingsConfiguration get() {
    return provideInstance(
        module, contextProvider, typedValueWrapperProvider, applicationSettingsRepositoryProvider);
  }

  public static AppSettingsConfiguration provideInstance(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<TypedValueWrapper> typedValueWrapperProvider,
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    // The arguments are evaluated left to right, so the Context is resolved first, then the
    // TypedValueWrapper, then the repository. Because the three types differ, swapping them here
    // would not compile against provideAppSettingsConfiguration. If any provider throws, the ones
    // after it are not queried and the module method is not called.
    return proxyProvideAppSettingsConfiguration(
        module,
        contextProvider.get(),
        typedValueWrapperProvider.get(),
        applicationSettingsRepositoryProvider.get());
  }

  /**
   * Takes the same arguments in the same order as the constructor and simply forwards them.
   */
  public static ApplicationModule_ProvideAppSettingsConfigurationFactory create(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<TypedValueWrapper> typedValueWrapperProvider,
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    return new ApplicationModule_ProvideAppSettingsConfigurationFactory(
        module, contextProvider, typedValueWrapperProvider, applicationSettingsRepositoryProvider);
  }

  /**
   * A null from the module throws NullPointerException with the message below, so no caller
   * receives a null configuration.
   */
  public static AppSettingsConfiguration proxyProvideAppSettingsConfiguration(
      ApplicationModule instance,
      Context context,
      TypedValueWrapper typedValueWrapper,
      ApplicationSettingsRepository applicationSettingsRepository) {
    return Preconditions.checkNotNull(
        instance.provideAppSettingsConfiguration(
            context, typedValueWrapper, applicationSettingsRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
