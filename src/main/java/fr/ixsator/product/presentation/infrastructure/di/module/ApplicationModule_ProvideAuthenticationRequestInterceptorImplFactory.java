/*
 * Supplies the okhttp3 Interceptor produced by
 * ApplicationModule.provideAuthenticationRequestInterceptor from a LoggerWrapper, a
 * DeviceIdProvider and a UserRepository. Each get() resolves those three providers again and calls
 * the module, so the factory caches nothing. The result is typed only as the plain Interceptor
 * interface, so nothing in this class distinguishes it from any other Interceptor supplied
 * elsewhere. The instance path and the static path both turn a null return into a
 * NullPointerException.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.infrastructure.LoggerWrapper;
import fr.ixsator.product.domain.infrastructure.provider.DeviceIdProvider;
import fr.ixsator.product.domain.repository.UserRepository;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ApplicationModule_ProvideAuthenticationRequestInterceptorImplFactory implements Factory<Interceptor> {
  private final ApplicationModule module;

  private final Provider<LoggerWrapper> loggerWrapperProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ApplicationModule_ProvideAuthenticationRequestInterceptorImplFactory(ApplicationModule module,
      Provider<LoggerWrapper> loggerWrapperProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.loggerWrapperProvider = loggerWrapperProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public Interceptor get() {
    // Dependencies are resolved logger first, then device id, then user repository, matching the
    // parameter order of the module method.
    return Preconditions.checkNotNull(
        module.provideAuthenticationRequestInterceptor(
            loggerWrapperProvider.get(),
            deviceIdProvider.get(),
            userRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Interceptor provideInstance(ApplicationModule module,
      Provider<LoggerWrapper> loggerWrapperProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Static route to the same interceptor: it resolves the providers here and lets the proxy
    // below enforce the non-null result.
    return provideAuthenticationRequestInterceptor(module, loggerWrapperProvider.get(), deviceIdProvider.get(), userRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideAuthenticationRequestInterceptorImplFactory create(ApplicationModule module,
      Provider<LoggerWrapper> loggerWrapperProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ApplicationModule_ProvideAuthenticationRequestInterceptorImplFactory(module, loggerWrapperProvider, deviceIdProvider, userRepositoryProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideAuthenticationRequestInterceptorImpl(LoggerWrapper,
   * DeviceIdProvider, UserRepository)}.
   */
  public static Interceptor provideAuthenticationRequestInterceptor(
      ApplicationModule instance,
      LoggerWrapper loggerWrapper,
      DeviceIdProvider deviceIdProvider,
      UserRepository userRepository) {
    // Calls provideAuthenticationRequestInterceptor on the module, the same method get() uses, and
    // throws a NullPointerException with the fixed message on a null result.
    return Preconditions.checkNotNull(instance.provideAuthenticationRequestInterceptor(loggerWrapper, deviceIdProvider, userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
