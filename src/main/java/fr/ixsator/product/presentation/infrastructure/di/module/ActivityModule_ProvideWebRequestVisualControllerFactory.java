/*
 * Builds a WebRequestVisualController for Dagger from a Navigator held as a Provider. get() passes
 * the provider to the static provide method, which resolves the Navigator and hands it to the
 * proxy. The proxy calls ActivityModule.createWebRequestVisualController and throws on a null
 * result. create() only builds the factory.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.controller.WebRequestVisualController;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;

import javax.inject.Provider;

public final class ActivityModule_ProvideWebRequestVisualControllerFactory implements Factory<WebRequestVisualController> {
  private ActivityModule module;

  /**
   * The Navigator is fetched on each get() rather than at construction, so the factory can be
   * built before any Navigator exists.
   */
  private Provider<Navigator> navigatorProvider;

  public ActivityModule_ProvideWebRequestVisualControllerFactory(
      ActivityModule module, Provider<Navigator> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  public static ActivityModule_ProvideWebRequestVisualControllerFactory create(
      ActivityModule module, Provider<Navigator> navigatorProvider) {
    return new ActivityModule_ProvideWebRequestVisualControllerFactory(module, navigatorProvider);
  }

  @Override
  public WebRequestVisualController get() {
    return provideWebRequestVisualController(module, navigatorProvider);
  }

  public static WebRequestVisualController provideWebRequestVisualController(
      ActivityModule module, Provider<Navigator> navigatorProvider) {
    // One navigatorProvider.get() call happens per request; the resolved Navigator is not stored
    // in this class.
    return proxyProvideWebRequestVisualController(module, navigatorProvider.get());
  }

  public static WebRequestVisualController proxyProvideWebRequestVisualController(
      ActivityModule instance, Navigator navigator) {
    // The Navigator is passed through as received; only the controller the module returns is
    // null-checked, and a null raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createWebRequestVisualController(navigator), "Cannot return null from a non-@Nullable @Provides"
        + " method");
  }
}
