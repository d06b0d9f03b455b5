/*
 * Supplies a SelectMapPointFragmentPresenter by calling
 * ActivityModule.createSelectMapPointFragmentPresenter, and serves as its javax.inject Provider.
 * Each get() call fetches a UseCaseRunner and a UseCaseFactory from their providers, passes both
 * to the module, and rejects a null result.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.presentation.presenter.SelectMapPointFragmentPresenter;

import javax.inject.Provider;

/**
 * Keeps no presenter between calls, so every get() call asks the module again instead of returning
 * a stored object.
 */
public final class ActivityModule_ProvideSelectMapPointFragmentPresenterFactory
    implements Factory<SelectMapPointFragmentPresenter> {
  private final ActivityModule module;

  private final Provider<UseCaseRunner> runnerProvider;

  private final Provider<UseCaseFactory> factoryProvider;

  public ActivityModule_ProvideSelectMapPointFragmentPresenterFactory(
      ActivityModule module,
      Provider<UseCaseRunner> runnerProvider,
      Provider<UseCaseFactory> factoryProvider) {
    this.module = module;
    this.runnerProvider = runnerProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Use this path when both dependencies are already resolved. If the module returns null,
   * checkNotNull throws a NullPointerException with the message below.
   */
  public static SelectMapPointFragmentPresenter provideSelectMapPointFragmentPresenter(
      ActivityModule module, UseCaseRunner runner, UseCaseFactory factory) {
    return Preconditions.checkNotNull(
        module.createSelectMapPointFragmentPresenter(runner, factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Java evaluates arguments left to right, so the runner provider is asked before the factory
   * provider.
   */
  public static SelectMapPointFragmentPresenter provideInstance(
      ActivityModule module,
      Provider<UseCaseRunner> runnerProvider,
      Provider<UseCaseFactory> factoryProvider) {
    return provideSelectMapPointFragmentPresenter(
        module, runnerProvider.get(), factoryProvider.get());
  }

  @Override
  public SelectMapPointFragmentPresenter get() {
    return provideInstance(module, runnerProvider, factoryProvider);
  }

  public static ActivityModule_ProvideSelectMapPointFragmentPresenterFactory
      create(
          ActivityModule module,
          Provider<UseCaseRunner> runnerProvider,
          Provider<UseCaseFactory> factoryProvider) {
    return new ActivityModule_ProvideSelectMapPointFragmentPresenterFactory(
        module, runnerProvider, factoryProvider);
  }
}
