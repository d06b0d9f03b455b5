/*
 * Supplies the ThreadExecutor binding. get() pulls a SingleJobExecutor from its provider and hands
 * it to the module, and the module's result is null-checked before it is returned. The static
 * methods let callers skip the factory object and pass either a provider or an already resolved
 * SingleJobExecutor.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.executor.SingleJobExecutor;
import fr.ixsator.product.domain.infrastructure.ThreadExecutor;

import javax.inject.Provider;

public final class ApplicationModule_ProvideThreadExecutorFactory implements Factory<ThreadExecutor> {
  private final ApplicationModule module;

  private final Provider<SingleJobExecutor> singleJobExecutorProvider;

  public ApplicationModule_ProvideThreadExecutorFactory(ApplicationModule module,
      Provider<SingleJobExecutor> singleJobExecutorProvider) {
    this.module = module;
    this.singleJobExecutorProvider = singleJobExecutorProvider;
  }

  @Override
  public ThreadExecutor get() {
    return provideThreadExecutorFromProvider(module, singleJobExecutorProvider);
  }

  public static ThreadExecutor provideThreadExecutorFromProvider(ApplicationModule instance,
      Provider<SingleJobExecutor> singleJobExecutorProvider) {
    return provideThreadExecutor(instance, singleJobExecutorProvider.get());
  }

  public static ApplicationModule_ProvideThreadExecutorFactory create(ApplicationModule module,
      Provider<SingleJobExecutor> singleJobExecutorProvider) {
    return new ApplicationModule_ProvideThreadExecutorFactory(module, singleJobExecutorProvider);
  }

  public static ThreadExecutor provideThreadExecutor(ApplicationModule instance,
      SingleJobExecutor singleJobExecutor) {
    // The module method called here is provideSingleJobThreadExecutor, not a method named after
    // ThreadExecutor. Renaming either side must keep this call in step. A null return throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideSingleJobThreadExecutor(singleJobExecutor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
