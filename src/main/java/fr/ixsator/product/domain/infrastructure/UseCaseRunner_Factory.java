/*
 * Dagger Factory that builds a UseCaseRunner from two ThreadExecutor providers. get delegates to
 * provideInstance and then to newInstance, which calls get on both providers, so each call yields
 * a new runner holding whatever executors the providers return at that moment.
 */
package fr.ixsator.product.domain.infrastructure;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseCaseRunner_Factory implements Factory<UseCaseRunner> {
  private final Provider<ThreadExecutor> defaultExecutorProvider;

  private final Provider<ThreadExecutor> concurrentExecutorProvider;

  public UseCaseRunner_Factory(Provider<ThreadExecutor> defaultExecutorProvider,
      Provider<ThreadExecutor> concurrentExecutorProvider) {
    this.defaultExecutorProvider = defaultExecutorProvider;
    this.concurrentExecutorProvider = concurrentExecutorProvider;
  }

  public static UseCaseRunner newInstance(Provider<ThreadExecutor> defaultExecutorProvider,
      Provider<ThreadExecutor> concurrentExecutorProvider) {
    // The default executor must come first to match the constructor. Both providers have the same
    // type, so swapping them compiles and reverses which use cases run where.
    return new UseCaseRunner(defaultExecutorProvider.get(), concurrentExecutorProvider.get());
  }

  public static UseCaseRunner_Factory create(Provider<ThreadExecutor> defaultExecutorProvider,
      Provider<ThreadExecutor> concurrentExecutorProvider) {
    return new UseCaseRunner_Factory(defaultExecutorProvider, concurrentExecutorProvider);
  }

  public UseCaseRunner provideInstance() {
    return newInstance(defaultExecutorProvider, concurrentExecutorProvider);
  }

  @Override
  public UseCaseRunner get() {
    return provideInstance();
  }
}
