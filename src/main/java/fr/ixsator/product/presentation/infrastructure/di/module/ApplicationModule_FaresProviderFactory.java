/*
 * Supplies a FaresProvider to Dagger from a FaresHubController held as a Provider. get() calls
 * createFromProvider, which resolves the controller and passes it to create. create calls
 * ApplicationModule.provideFaresProvider and throws if the module returns null. Here create
 * returns the FaresProvider itself, not a factory.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.http.signalr.FaresHubController;
import fr.ixsator.product.domain.usecase.FaresProvider;

import javax.inject.Provider;

public final class ApplicationModule_FaresProviderFactory implements Factory<FaresProvider> {
  private ApplicationModule module;

  /**
   * The controller is fetched only when get() runs, and once per call.
   */
  private Provider<FaresHubController> faresHubControllerProvider;

  public ApplicationModule_FaresProviderFactory(ApplicationModule module,
      Provider<FaresHubController> faresHubControllerProvider) {
    this.module = module;
    this.faresHubControllerProvider = faresHubControllerProvider;
  }

  /**
   * This builds the FaresProvider immediately from an already resolved controller, so callers
   * holding a FaresHubController can skip the provider step.
   */
  public static FaresProvider create(ApplicationModule module, FaresHubController faresHubController) {
    return Preconditions.checkNotNull(module.provideFaresProvider(faresHubController), "Cannot return null from a non-@Nullable @Provides m"
        + "ethod");
  }

  public static FaresProvider createFromProvider(ApplicationModule module,
      Provider<FaresHubController> faresHubControllerProvider) {
    return create(module, faresHubControllerProvider.get());
  }

  @Override
  public FaresProvider get() {
    // The call chain is createFromProvider, then create, then the module, and it runs in full on
    // each get() with no caching.
    return createFromProvider(module, faresHubControllerProvider);
  }
}
