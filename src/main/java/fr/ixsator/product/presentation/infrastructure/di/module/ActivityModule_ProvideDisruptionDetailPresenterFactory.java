/*
 * Supplies a DisruptionDetailsPresenter for Dagger from
 * ActivityModule.createDisruptionDetailsPresenter(), with no other dependencies. Both get() and
 * the static provide() end in provideNonNull().
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.presenter.DisruptionDetailsPresenter;

public final class ActivityModule_ProvideDisruptionDetailPresenterFactory implements Factory<DisruptionDetailsPresenter> {
  private final ActivityModule module;

  public ActivityModule_ProvideDisruptionDetailPresenterFactory(ActivityModule module) {  
    this.module = module;
  }

  @Override
  public DisruptionDetailsPresenter get() {
    return provide(module);
  }

  /**
   * Static creator that stores the module as given; a null module fails only once get() calls into
   * it.
   */
  public static ActivityModule_ProvideDisruptionDetailPresenterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideDisruptionDetailPresenterFactory(module);
  }

  public static DisruptionDetailsPresenter provide(ActivityModule module) {
    return provideNonNull(module);
  }

  public static DisruptionDetailsPresenter provideNonNull(ActivityModule module) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.createDisruptionDetailsPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
