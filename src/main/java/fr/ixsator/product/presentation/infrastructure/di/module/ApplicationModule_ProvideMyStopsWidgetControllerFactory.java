/*
 * Supplies a MyStopsWidgetController by resolving a MyStopsWidgetControllerImpl from its provider
 * and passing it to the module's provideMyStopsWidgetController, whose result is null-checked.
 * Each get() resolves the impl and calls the module again; nothing is cached here.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.infrastructure.tool.MyStopsWidgetController;
import fr.ixsator.product.presentation.infrastructure.tool.MyStopsWidgetControllerImpl;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMyStopsWidgetControllerFactory
    implements Factory<MyStopsWidgetController> {
  private ApplicationModule module;

  /**
   * Provider for the implementation type, resolved on every get() call.
   */
  private Provider<MyStopsWidgetControllerImpl> impl;

  public ApplicationModule_ProvideMyStopsWidgetControllerFactory(
      ApplicationModule module, Provider<MyStopsWidgetControllerImpl> impl) {
    this.module = module;
    this.impl = impl;
  }

  @Override
  public MyStopsWidgetController get() {
    return provideMyStopsWidgetController(module, impl.get());
  }

  /**
   * Static equivalent of get() for callers that hold only the module and an impl provider.
   */
  public static MyStopsWidgetController provideInstance(
      ApplicationModule module, Provider<MyStopsWidgetControllerImpl> implProvider) {
    return provideMyStopsWidgetController(module, implProvider.get());
  }

  public static MyStopsWidgetController provideMyStopsWidgetController(
      ApplicationModule instance, MyStopsWidgetControllerImpl impl) {
    // A null controller from the module throws a NullPointerException with the message below, so
    // get() never returns null.
    return Preconditions.checkNotNull(
        instance.provideMyStopsWidgetController(impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
