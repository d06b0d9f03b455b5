/*
 * Supplies a MergeFavoriteStrategy to a Dagger graph by asking
 * ActivityModule.createMergeFavoriteStrategy for it and rejecting a null result. get passes to
 * provideInstance, which passes to provideMergeFavoriteStrategy, and create wraps a module in a
 * new factory.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.infrastructure.strategy.MergeFavoriteStrategy;

public final class ActivityModule_ProvideMergeFavoriteStrategyFactory implements Factory<MergeFavoriteStrategy> {
  private final ActivityModule module;

  public ActivityModule_ProvideMergeFavoriteStrategyFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public MergeFavoriteStrategy get() {
    return provideInstance(module);
  }

  public static MergeFavoriteStrategy provideInstance(ActivityModule module) {
    return provideMergeFavoriteStrategy(module);
  }

  public static MergeFavoriteStrategy provideMergeFavoriteStrategy(ActivityModule module) {
    // The module is asked again on every call and nothing is cached here. A null result throws
    // NullPointerException with this message instead of being handed to the caller.
    return Preconditions.checkNotNull(module.createMergeFavoriteStrategy(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideMergeFavoriteStrategyFactory create(ActivityModule module) {
    return new ActivityModule_ProvideMergeFavoriteStrategyFactory(module);
  }
}
