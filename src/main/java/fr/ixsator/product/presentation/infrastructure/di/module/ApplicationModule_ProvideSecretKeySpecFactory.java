/*
 * Produces the graph's Key binding by passing a SpecFactoryStrategy to the module's provideKey.
 * The strategy is taken from its provider on every get, and nothing is cached. Lookup and the null
 * check sit in static methods, so they can be called with just a module and a provider, without
 * building a factory.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.controller.SpecFactoryStrategy;

import java.security.Key;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSecretKeySpecFactory implements Factory<Key> {
  private final ApplicationModule module;

  private final Provider<SpecFactoryStrategy> strategyProvider;

  public ApplicationModule_ProvideSecretKeySpecFactory(
      ApplicationModule module, Provider<SpecFactoryStrategy> strategyProvider) {
    this.module = module;
    this.strategyProvider = strategyProvider;
  }

  @Override
  public Key get() {
    return provideSecretKeySpecFromProvider(module, strategyProvider);
  }

  public static Key provideSecretKeySpecFromProvider(
      ApplicationModule module, Provider<SpecFactoryStrategy> strategyProvider) {
    // The strategy is resolved only now, at call time, so a fresh provider result is used on every
    // call.
    return provideSecretKeySpec(module, strategyProvider.get());
  }

  public static ApplicationModule_ProvideSecretKeySpecFactory create(
      ApplicationModule module, Provider<SpecFactoryStrategy> strategyProvider) {
    return new ApplicationModule_ProvideSecretKeySpecFactory(module, strategyProvider);
  }

  public static Key provideSecretKeySpec(ApplicationModule instance, SpecFactoryStrategy strategy) {
    // A null Key from provideKey raises a NullPointerException with this message rather than
    // entering the graph.
    return Preconditions.checkNotNull(
        instance.provideKey(strategy), "Cannot return null from a non-@Nullable @Provides method");
  }
}
