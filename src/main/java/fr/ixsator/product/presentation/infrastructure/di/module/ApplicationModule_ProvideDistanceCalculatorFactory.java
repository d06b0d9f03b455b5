/*
 * Supplies a DistanceCalculator from ApplicationModule.provideDistanceCalculator, which takes no
 * inputs, and refuses a null result.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.infrastructure.distance.DistanceCalculator;

public final class ApplicationModule_ProvideDistanceCalculatorFactory implements Factory<DistanceCalculator> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDistanceCalculatorFactory(ApplicationModule module) {  
    this.module = module;
  }

  /**
   * Calls the module on every invocation with no caching here, so two get calls make two
   * provideDistanceCalculator calls. A null result throws a NullPointerException.
   */
  @Override
  public DistanceCalculator get() {
    return Preconditions.checkNotNull(
        module.provideDistanceCalculator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static path to the same value, with the check done in proxyProvideDistanceCalculator.
   */
  public static DistanceCalculator provideInstance(ApplicationModule module) {
    return proxyProvideDistanceCalculator(module);
  }

  /**
   * Only stores the module; nothing is computed until a value is requested.
   */
  public static ApplicationModule_ProvideDistanceCalculatorFactory create(ApplicationModule module) {    
    return new ApplicationModule_ProvideDistanceCalculatorFactory(module);
  }

  /**
   * Returns the value of {@link ApplicationModule#provideDistanceCalculator}, which must not be null.
   */
  public static DistanceCalculator proxyProvideDistanceCalculator(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDistanceCalculator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
