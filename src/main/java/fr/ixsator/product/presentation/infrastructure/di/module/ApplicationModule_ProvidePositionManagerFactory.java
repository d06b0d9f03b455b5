/*
 * Supplies PositionManager by passing a CommonLocationPreference and a DistanceCalculator to
 * ApplicationModule.providePositionManager. get and getPositionManager both call provideInstance.
 * It resolves the preference provider before the calculator provider, calls the module method, and
 * throws NullPointerException rather than return null. Nothing is cached, so each call returns
 * whatever the module produces at that moment.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import fr.ixsator.product.domain.infrastructure.distance.DistanceCalculator;
import fr.ixsator.product.domain.infrastructure.location.PositionManager;
import fr.ixsator.product.domain.infrastructure.preferences.CommonLocationPreference;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePositionManagerFactory implements Factory<PositionManager> {
  private ApplicationModule module;

  private Provider<CommonLocationPreference> commonLocationPreferenceProvider;

  private Provider<DistanceCalculator> distanceCalculatorProvider;

  /**
   * Only records the module and the two providers; neither dependency is fetched at construction.
   */
  public ApplicationModule_ProvidePositionManagerFactory(ApplicationModule module,
      Provider<CommonLocationPreference> commonLocationPreferenceProvider,
      Provider<DistanceCalculator> distanceCalculatorProvider) {
    this.module = module;
    this.commonLocationPreferenceProvider = commonLocationPreferenceProvider;
    this.distanceCalculatorProvider = distanceCalculatorProvider;
  }

  /**
   * Accepts already resolved dependencies instead of providers, with the same null check.
   */
  public static PositionManager proxyProvidePositionManager(ApplicationModule instance,
      CommonLocationPreference commonLocationPreference, DistanceCalculator distanceCalculator) {
    return checkNotNull(instance.providePositionManager(commonLocationPreference, distanceCalculator), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PositionManager provideInstance(ApplicationModule module,
      Provider<CommonLocationPreference> commonLocationPreferenceProvider,
      Provider<DistanceCalculator> distanceCalculatorProvider) {
    // The arguments go in the module's parameter order, preference first and distance calculator
    // second. Only the returned manager is null-checked, not the inputs.
    return checkNotNull(module.providePositionManager(commonLocationPreferenceProvider.get(), distanceCalculatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public PositionManager getPositionManager() {
    return provideInstance(module, commonLocationPreferenceProvider, distanceCalculatorProvider);
  }

  @Override public PositionManager get() {
    return provideInstance(module, commonLocationPreferenceProvider, distanceCalculatorProvider);
  }
}
