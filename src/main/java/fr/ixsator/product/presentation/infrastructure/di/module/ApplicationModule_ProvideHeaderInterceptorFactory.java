/*
 * Builds the OkHttp Interceptor returned by ApplicationModule.provideHeaderInterceptor from an
 * AppVersionChecker and a UserRequestRefProvider, each taken from its own provider. Both providers
 * are resolved on every get(), so the interceptor receives whatever objects they hand out at that
 * moment. A null interceptor from the module ends in a NullPointerException.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.infrastructure.UserRequestRefProvider;
import fr.ixsator.product.data.infrastructure.preferences.AppVersionChecker;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ApplicationModule_ProvideHeaderInterceptorFactory implements Factory<Interceptor> {
  private final ApplicationModule module;

  private final Provider<AppVersionChecker> versionCheckerProvider;

  private final Provider<UserRequestRefProvider> refProviderProvider;

  public ApplicationModule_ProvideHeaderInterceptorFactory(ApplicationModule module,
      Provider<AppVersionChecker> versionCheckerProvider,
      Provider<UserRequestRefProvider> refProviderProvider) {
    this.module = module;
    this.versionCheckerProvider = versionCheckerProvider;
    this.refProviderProvider = refProviderProvider;
  }

  @Override
  public Interceptor get() {
    return provideInstance(module, versionCheckerProvider, refProviderProvider);
  }

  public static Interceptor provideInstance(ApplicationModule module,
      Provider<AppVersionChecker> versionCheckerProvider,
      Provider<UserRequestRefProvider> refProviderProvider) {
    // The version checker is fetched before the ref provider, following argument order; an
    // exception from the first skips the second.
    return provideHeaderInterceptor(module, versionCheckerProvider.get(), refProviderProvider.get());
  }

  public static ApplicationModule_ProvideHeaderInterceptorFactory create(ApplicationModule module,
      Provider<AppVersionChecker> versionCheckerProvider,
      Provider<UserRequestRefProvider> refProviderProvider) {
    return new ApplicationModule_ProvideHeaderInterceptorFactory(module, versionCheckerProvider, refProviderProvider);
  }

  public static Interceptor provideHeaderInterceptor(ApplicationModule instance,
      AppVersionChecker versionChecker, UserRequestRefProvider refProvider) {
    // Calls the module with both resolved objects; a null return is refused with a
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideHeaderInterceptor(versionChecker, refProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
