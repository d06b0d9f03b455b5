/*
 * Supplies SyncTaskFactory to Dagger. get() resolves a UseCaseRunner from its provider and passes
 * it to ApplicationModule.provideSyncTaskFactory, then rejects a null result. The provider is read
 * once per get() call, and no result is kept between calls.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.presentation.model.syncing.SyncTaskFactory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSyncTaskFactoryFactory implements Factory<SyncTaskFactory> {
  private ApplicationModule module;

  private Provider<UseCaseRunner> useCaseRunnerProvider;

  public ApplicationModule_ProvideSyncTaskFactoryFactory(ApplicationModule module,
      Provider<UseCaseRunner> useCaseRunnerProvider) {
    this.module = module;
    this.useCaseRunnerProvider = useCaseRunnerProvider;
  }

  public static ApplicationModule_ProvideSyncTaskFactoryFactory create(ApplicationModule module,
      Provider<UseCaseRunner> useCaseRunnerProvider) {
    return new ApplicationModule_ProvideSyncTaskFactoryFactory(module, useCaseRunnerProvider);
  }

  @Override
  public SyncTaskFactory get() {
    return provideSyncTaskFactoryFromProvider(module, useCaseRunnerProvider);
  }

  public static SyncTaskFactory provideSyncTaskFactoryFromProvider(ApplicationModule instance,
      Provider<UseCaseRunner> useCaseRunnerProvider) {
    // The runner is fetched when this method runs, not at construction, so the UseCaseRunner is
    // only resolved once a SyncTaskFactory is actually requested.
    return provideSyncTaskFactory(instance, useCaseRunnerProvider.get());
  }

  public static SyncTaskFactory provideSyncTaskFactory(ApplicationModule instance,
      UseCaseRunner useCaseRunner) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, so callers never receive a null SyncTaskFactory.
    return Preconditions.checkNotNull(instance.provideSyncTaskFactory(useCaseRunner), "Cannot return null from a non-@Nullable @Provides method");
  }
}
