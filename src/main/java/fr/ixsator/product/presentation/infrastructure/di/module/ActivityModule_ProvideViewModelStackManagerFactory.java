/*
 * Supplies a ViewModelStackManager to Dagger by calling ActivityModule.createViewModelStackManager
 * on the stored module. Each get() runs the provide and proxy chain again and keeps no instance.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.model.manager.ViewModelStackManager;

public final class ActivityModule_ProvideViewModelStackManagerFactory implements Factory<ViewModelStackManager> {
  private final ActivityModule module;

  public ActivityModule_ProvideViewModelStackManagerFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public ViewModelStackManager get() {
    return provideViewModelStackManager(module);
  }

  public static ViewModelStackManager provideViewModelStackManager(ActivityModule module) {
    return proxyProvideViewModelStackManager(module);
  }

  public static ActivityModule_ProvideViewModelStackManagerFactory create(ActivityModule module) {
    return new ActivityModule_ProvideViewModelStackManagerFactory(module);
  }

  public static ViewModelStackManager proxyProvideViewModelStackManager(ActivityModule instance) {
    // A null from the module raises a NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.createViewModelStackManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
