/*
 * Supplies a TripFollowThermometerVisualController to Dagger by delegating to
 * ActivityModule.createTripFollowThermometerVisualController. get() calls the static provide
 * method, which calls the static proxy method, and that method calls the module and rejects a null
 * result. create() builds a factory bound to one module instance.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.view.controller.TripFollowThermometerVisualController;

public final class ActivityModule_ProvideTripFollowThermometerVisualControllerImplFactory implements Factory<TripFollowThermometerVisualController> {
  private final ActivityModule module;

  public ActivityModule_ProvideTripFollowThermometerVisualControllerImplFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public TripFollowThermometerVisualController get() {
    // Nothing is cached here, so each get() calls the module method again; reusing one instance is
    // not handled by this class.
    return provideTripFollowThermometerVisualControllerImpl(module);
  }

  public static TripFollowThermometerVisualController provideTripFollowThermometerVisualControllerImpl(
      ActivityModule module) {
    return proxyProvideTripFollowThermometerVisualControllerImpl(module);
  }

  public static ActivityModule_ProvideTripFollowThermometerVisualControllerImplFactory create(
      ActivityModule module) {
    return new ActivityModule_ProvideTripFollowThermometerVisualControllerImplFactory(module);
  }

  public static TripFollowThermometerVisualController proxyProvideTripFollowThermometerVisualControllerImpl(
      ActivityModule instance) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so the injection site never receives null.
    return Preconditions.checkNotNull(instance.createTripFollowThermometerVisualController(), "Cannot return null from a non-@Nullable @Provides m"
        + "ethod");
  }
}
