/*
 * Supplies the RecentExternalUseCase type by giving a RecentExternalUseCaseImpl to
 * ApplicationModule.provideRecentExternalUseCase. Each get or getRecentExternalUseCase call
 * resolves the implementation provider once and passes the result to the module. The module's
 * answer is returned only if non-null, otherwise NullPointerException is thrown; the factory
 * caches nothing.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import fr.ixsator.product.presentation.infrastructure.tool.RecentExternalUseCase;
import fr.ixsator.product.presentation.infrastructure.tool.RecentExternalUseCaseImpl;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRecentExternalUseCaseFactory implements Factory<RecentExternalUseCase> {
  private ApplicationModule module;

  private Provider<RecentExternalUseCaseImpl> recentExternalUseCaseImplProvider;

  /**
   * Keeps the implementation provider unresolved, so the implementation is fetched only when the
   * use case is requested.
   */
  public ApplicationModule_ProvideRecentExternalUseCaseFactory(ApplicationModule module,
      Provider<RecentExternalUseCaseImpl> recentExternalUseCaseImplProvider) {
    this.module = module;
    this.recentExternalUseCaseImplProvider = recentExternalUseCaseImplProvider;
  }

  /**
   * Same as calling the constructor; returns a new factory on each call.
   */
  public static ApplicationModule_ProvideRecentExternalUseCaseFactory create(
      ApplicationModule module,
      Provider<RecentExternalUseCaseImpl> recentExternalUseCaseImplProvider) {
    return new ApplicationModule_ProvideRecentExternalUseCaseFactory(
        module, recentExternalUseCaseImplProvider);
  }

  /**
   * Takes a ready implementation instead of a Provider, with the same null check.
   */
  public static RecentExternalUseCase proxyProvideRecentExternalUseCase(ApplicationModule instance,
      RecentExternalUseCaseImpl recentExternalUseCaseImpl) {
    return checkNotNull(instance.provideRecentExternalUseCase(recentExternalUseCaseImpl), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RecentExternalUseCase provideInstance(ApplicationModule module,
      Provider<RecentExternalUseCaseImpl> recentExternalUseCaseImplProvider) {
    // Only the module's result is checked; a null implementation from the provider reaches the
    // module as is.
    return checkNotNull(module.provideRecentExternalUseCase(recentExternalUseCaseImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public RecentExternalUseCase getRecentExternalUseCase() {
    return provideInstance(module, recentExternalUseCaseImplProvider);
  }

  @Override public RecentExternalUseCase get() {
    return provideInstance(module, recentExternalUseCaseImplProvider);
  }
}
