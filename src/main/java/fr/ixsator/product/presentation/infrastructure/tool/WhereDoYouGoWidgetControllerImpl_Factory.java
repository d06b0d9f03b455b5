/*
 * Dagger factory for the widget controller. It holds providers for the use cases and the mapper
 * and resolves them only when an instance is built.
 */
package fr.ixsator.product.presentation.infrastructure.tool;

import dagger.internal.Factory;

import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;

import javax.inject.Provider;

public final class WhereDoYouGoWidgetControllerImpl_Factory implements Factory<WhereDoYouGoWidgetControllerImpl> {
  private final Provider<FavoriteExtenalUseCases> useCasesProvider;
  private final Provider<TripPointModelMapper> mapperProvider;

  public WhereDoYouGoWidgetControllerImpl_Factory (Provider<FavoriteExtenalUseCases> useCasesProvider,
                                                   Provider<TripPointModelMapper> mapperProvider) {
    this.useCasesProvider = useCasesProvider;
    this.mapperProvider = mapperProvider;
  }

  public static WhereDoYouGoWidgetControllerImpl newInstance (Provider<FavoriteExtenalUseCases> useCasesProvider,
                                                              Provider<TripPointModelMapper> mapperProvider) {
    // Each call pulls one value from each provider and passes them to the controller constructor
    // in that order.
    return new WhereDoYouGoWidgetControllerImpl(useCasesProvider.get() , mapperProvider.get());
  }

  public static WhereDoYouGoWidgetControllerImpl_Factory create (Provider<FavoriteExtenalUseCases> useCasesProvider,
                                                                 Provider<TripPointModelMapper> mapperProvider) {
    // Only stores the providers; no dependency is resolved here.
    return new WhereDoYouGoWidgetControllerImpl_Factory(useCasesProvider, mapperProvider);
  }

  @Override public WhereDoYouGoWidgetControllerImpl get () {
    // Builds a new controller on every call, since this factory keeps no instance of its own.
    return newInstance(useCasesProvider, mapperProvider);
  }
}
