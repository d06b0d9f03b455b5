/*
 * Builds DrawablePainter instances for dependency injection by holding one provider for each
 * constructor argument and asking each provider for a value whenever a painter is requested. The
 * instance method get and the static provideInstance share one construction path, so every call
 * builds a new painter. Whether its colour source, trip preferences and service controller are
 * shared between painters depends only on what the providers return.
 */
package fr.ixsator.product.presentation.infrastructure.drawable;

import dagger.internal.Factory;

import fr.ixsator.product.presentation.infrastructure.preference.UserTripPreferences;
import fr.ixsator.product.presentation.infrastructure.resources.ColorProvider;
import fr.ixsator.product.presentation.infrastructure.service.ServiceLifecycleController;

import javax.inject.Provider;

public final class DrawablePainter_Factory
  implements Factory<DrawablePainter>
{
  /**
   * Providers are kept instead of their values, so the three dependencies are resolved at each get
   * call rather than when the factory is created.
   */
  private final Provider<ColorProvider> colorProviderProvider;
  private final Provider<UserTripPreferences> userTripPreferencesProvider;
  private final Provider<ServiceLifecycleController> serviceLifecycleControllerProvider;
  
  public DrawablePainter_Factory(Provider<ColorProvider> colorProviderProvider, Provider<UserTripPreferences> userTripPreferencesProvider, Provider<ServiceLifecycleController> serviceLifecycleControllerProvider)
  {
    this.colorProviderProvider = colorProviderProvider;
    this.userTripPreferencesProvider = userTripPreferencesProvider;
    this.serviceLifecycleControllerProvider = serviceLifecycleControllerProvider;
  }
  
  @Override
  public DrawablePainter get()
  {
    return provideInstance(this.colorProviderProvider, this.userTripPreferencesProvider, this.serviceLifecycleControllerProvider);
  }
  
  public static DrawablePainter_Factory create(Provider<ColorProvider> colorProviderProvider, Provider<UserTripPreferences> userTripPreferencesProvider, Provider<ServiceLifecycleController> serviceLifecycleControllerProvider)
  {
    return new DrawablePainter_Factory(colorProviderProvider, userTripPreferencesProvider, serviceLifecycleControllerProvider);
  }
  
  /**
   * Asks each provider in the constructor's argument order: colours first, then trip preferences,
   * then the service lifecycle controller.
   */
  public static DrawablePainter provideInstance(Provider<ColorProvider> colorProviderProvider, Provider<UserTripPreferences> userTripPreferencesProvider, Provider<ServiceLifecycleController> serviceLifecycleControllerProvider)
  {
    return new DrawablePainter(colorProviderProvider.get(), userTripPreferencesProvider.get(), serviceLifecycleControllerProvider.get());
  }
}
