/*
 * Supplies a PositionFactory to Dagger by calling ActivityModule.createPositionFactory. That
 * method takes no dependencies, so the factory holds only the module. get(), provideInstance and
 * proxyProvidePositionFactory all end in that call, and each rejects a null result with a
 * NullPointerException.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.infrastructure.map.PositionFactory;

public final class ActivityModule_ProvidePositionFactoryFactory implements Factory<PositionFactory> {
  private final ActivityModule activityModule;

  public ActivityModule_ProvidePositionFactoryFactory(ActivityModule activityModule) {
    this.activityModule = activityModule;
  }

  @Override
  public PositionFactory get() {  
    // Calls the module on every request, since this class keeps no instance between calls.
    return Preconditions.checkNotNull(
            activityModule.createPositionFactory(), 
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PositionFactory provideInstance(ActivityModule activityModule) {
    return proxyProvidePositionFactory(activityModule);
  }

  public static ActivityModule_ProvidePositionFactoryFactory create(ActivityModule activityModule) {  
    return new ActivityModule_ProvidePositionFactoryFactory(activityModule);
  }

  /**
   * Shared static path: provideInstance delegates here, and the check matches the one in get().
   */
  public static PositionFactory proxyProvidePositionFactory(ActivityModule instance) {  
    return Preconditions.checkNotNull(
            instance.createPositionFactory(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
