/*
 * Builds the OkHttp Interceptor bound here from three collaborators: a DateTimeManager, a
 * TimeReferenceRepository and UserPreferences. get hands the three providers to
 * provideServerDateInterceptorFromProviders, which resolves each one. It then calls
 * provideServerDateInterceptor, where the module constructs the interceptor and the result is
 * null-checked. The factory holds only providers, so every get resolves all three again and asks
 * the module for a new Interceptor.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.domain.repository.TimeReferenceRepository;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ApplicationModule_ProvideServerDateInterceptorFactory implements Factory<Interceptor> {
  private final ApplicationModule module;

  private final Provider<DateTimeManager> dateTimeManagerProvider;

  private final Provider<TimeReferenceRepository> timeReferenceRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * Stores the module and the three providers unchanged; no dependency is resolved at
   * construction, so creating the factory has no side effects on those bindings.
   */
  public ApplicationModule_ProvideServerDateInterceptorFactory(
      ApplicationModule module,
      Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<TimeReferenceRepository> timeReferenceRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.module = module;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
    this.timeReferenceRepositoryProvider = timeReferenceRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public Interceptor get() {
    // Passes the providers, not their values, so resolution happens inside the static helper on
    // each call.
    return provideServerDateInterceptorFromProviders(module, dateTimeManagerProvider, timeReferenceRepositoryProvider, userPreferencesProvider);
  }

  public static Interceptor provideServerDateInterceptorFromProviders(
      ApplicationModule module,
      Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<TimeReferenceRepository> timeReferenceRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    // The providers are asked in argument order: DateTimeManager first, then
    // TimeReferenceRepository, then UserPreferences. If one of them throws, the later ones are
    // never asked and no interceptor is built.
    return provideServerDateInterceptor(module, dateTimeManagerProvider.get(), timeReferenceRepositoryProvider.get(), userPreferencesProvider.get());
  }

  public static ApplicationModule_ProvideServerDateInterceptorFactory create(
      ApplicationModule module,
      Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<TimeReferenceRepository> timeReferenceRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    // create is the static entry point for wiring; it does nothing beyond calling the constructor
    // with the same four arguments.
    return new ApplicationModule_ProvideServerDateInterceptorFactory(module, dateTimeManagerProvider, timeReferenceRepositoryProvider, userPreferencesProvider);
  }

  public static Interceptor provideServerDateInterceptor(
      ApplicationModule instance,
      DateTimeManager dateTimeManager,
      TimeReferenceRepository timeReferenceRepository,
      UserPreferences userPreferences) {
    // The module's result goes through checkNotNull, so a null interceptor fails with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideServerDateInterceptor(dateTimeManager, timeReferenceRepository, userPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
