/*
 * Supplies the CalculateUserPositionStrategyFactory from
 * ActivityModule.createCalculateUserPositionStrategyFactory() as a Dagger Factory. Both get() and
 * the static provide() end in provideNonNull().
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.infrastructure.strategy.CalculateUserPositionStrategyFactory;

/**
 * Keeps no result, so each get() returns whatever the module method produces at that moment.
 */
public final class ActivityModule_ProvideCalculateUserPositionStrategyFactoryFactory implements Factory<CalculateUserPositionStrategyFactory> {
  private final ActivityModule module;

  public ActivityModule_ProvideCalculateUserPositionStrategyFactoryFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public CalculateUserPositionStrategyFactory get() {
    return provide(module);
  }

  /**
   * Static creator wrapping the module; a null module is only noticed when get() calls into it.
   */
  public static ActivityModule_ProvideCalculateUserPositionStrategyFactoryFactory create(ActivityModule module) {
    return new ActivityModule_ProvideCalculateUserPositionStrategyFactoryFactory(module);
  }

  public static CalculateUserPositionStrategyFactory provide(ActivityModule module) {
    return provideNonNull(module);
  }

  public static CalculateUserPositionStrategyFactory provideNonNull(ActivityModule module) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(module.createCalculateUserPositionStrategyFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
