/*
 * Supplies the FavoriteExtenalUseCases type by passing an object from a
 * FavoriteExternalUseCasesImpl provider to ApplicationModule.provideFavoriteExternalUseCases and
 * returning what comes back. Each get() repeats both steps, so whether the same object is returned
 * depends on the provider and the module, not on this class. A null from the module raises a
 * NullPointerException.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.infrastructure.tool.FavoriteExtenalUseCases;
import fr.ixsator.product.presentation.infrastructure.tool.FavoriteExternalUseCasesImpl;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFavoriteWidgetControllerFactory implements Factory<FavoriteExtenalUseCases> {
  private final ApplicationModule module;

  private final Provider<FavoriteExternalUseCasesImpl> useCasesProvider;

  public ApplicationModule_ProvideFavoriteWidgetControllerFactory(ApplicationModule module,
      Provider<FavoriteExternalUseCasesImpl> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public FavoriteExtenalUseCases get() {
    return provideInstance(module, useCasesProvider);
  }

  public static FavoriteExtenalUseCases provideInstance(ApplicationModule module,
      Provider<FavoriteExternalUseCasesImpl> useCasesProvider) {
    // The implementation is pulled from its provider only at this point, so nothing is built when
    // the factory itself is created.
    return provideFavoriteWidgetController(module, useCasesProvider.get());
  }

  public static ApplicationModule_ProvideFavoriteWidgetControllerFactory create(
      ApplicationModule module,
      Provider<FavoriteExternalUseCasesImpl> useCasesProvider) {
    return new ApplicationModule_ProvideFavoriteWidgetControllerFactory(module, useCasesProvider);
  }

  public static FavoriteExtenalUseCases provideFavoriteWidgetController(
      ApplicationModule instance, FavoriteExternalUseCasesImpl useCases) {
    // The module method invoked here is provideFavoriteExternalUseCases; a null return is turned
    // into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFavoriteExternalUseCases(useCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
