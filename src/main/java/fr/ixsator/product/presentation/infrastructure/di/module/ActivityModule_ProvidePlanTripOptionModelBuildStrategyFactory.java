/*
 * Supplies a PlanTripOptionModelBuildStrategy from
 * ActivityModule.createPlanTripOptionModelBuildStrategy, which takes no arguments, and rejects
 * null. get passes to provideInstance, which passes to providePlanTripOptionModelBuildStrategy.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.model.PlanTripOptionModelBuildStrategy;

public final class ActivityModule_ProvidePlanTripOptionModelBuildStrategyFactory implements Factory<PlanTripOptionModelBuildStrategy> {
  private final ActivityModule module;

  public ActivityModule_ProvidePlanTripOptionModelBuildStrategyFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public PlanTripOptionModelBuildStrategy get() {
    return provideInstance(module);
  }

  public static PlanTripOptionModelBuildStrategy provideInstance(ActivityModule module) {
    return providePlanTripOptionModelBuildStrategy(module);
  }

  public static PlanTripOptionModelBuildStrategy providePlanTripOptionModelBuildStrategy(ActivityModule module) {
    // The module is asked on every call and the result is not kept; a null return throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.createPlanTripOptionModelBuildStrategy(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvidePlanTripOptionModelBuildStrategyFactory create(ActivityModule module) {
    return new ActivityModule_ProvidePlanTripOptionModelBuildStrategyFactory(module);
  }
}
