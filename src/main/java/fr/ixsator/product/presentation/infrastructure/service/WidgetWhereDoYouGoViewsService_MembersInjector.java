/*
 * Fills the four package-private @Inject fields of WidgetWhereDoYouGoViewsService. Providers are
 * stored at construction and asked for values only when injectMembers runs, then handed to public
 * static setters that assign one field each.
 */
package fr.ixsator.product.presentation.infrastructure.service;

import javax.inject.Provider;
import dagger.MembersInjector;

import fr.ixsator.product.presentation.infrastructure.resources.DrawableProvider;
import fr.ixsator.product.presentation.infrastructure.tool.FavoriteExtenalUseCases;
import fr.ixsator.product.presentation.infrastructure.tool.RecentExternalUseCase;
import fr.ixsator.product.presentation.model.mapper.TripPointMapperForWidget;

public final class WidgetWhereDoYouGoViewsService_MembersInjector
    implements MembersInjector<WidgetWhereDoYouGoViewsService> {
  private final Provider<DrawableProvider> drawableProviderProvider;
  private final Provider<FavoriteExtenalUseCases> favoriteWidgetControllerProvider;
  private final Provider<RecentExternalUseCase> recentExternalUseCaseProvider;
  private final Provider<TripPointMapperForWidget> tripPointMapperForWidgetProvider;

  /**
   * Only keeps the providers. No dependency is created until injection.
   */
  public WidgetWhereDoYouGoViewsService_MembersInjector(Provider<DrawableProvider> drawableProviderProvider, Provider<FavoriteExtenalUseCases> favoriteWidgetControllerProvider, Provider<RecentExternalUseCase> recentExternalUseCaseProvider, Provider<TripPointMapperForWidget> tripPointMapperForWidgetProvider) {
    this.drawableProviderProvider = drawableProviderProvider;
    this.favoriteWidgetControllerProvider = favoriteWidgetControllerProvider;
    this.recentExternalUseCaseProvider = recentExternalUseCaseProvider;
    this.tripPointMapperForWidgetProvider = tripPointMapperForWidgetProvider;
  }

  /**
   * Every provider is asked again on each call, in this fixed order.
   */
  @Override
  public void injectMembers(WidgetWhereDoYouGoViewsService instance) {
    injectDrawableProvider(instance, drawableProviderProvider.get());
    injectFavoriteExternalUseCases(instance, favoriteWidgetControllerProvider.get());
    injectRecentExternalUseCase(instance, recentExternalUseCaseProvider.get());
    injectTripPointMapperForWidget(instance, tripPointMapperForWidgetProvider.get());
  }

  public static void injectDrawableProvider(WidgetWhereDoYouGoViewsService instance,
      DrawableProvider drawableProvider) {
    // Like every setter here, it assigns the value as given without a null check.
    instance.drawableProvider = drawableProvider;
  }

  /**
   * Named after the type FavoriteExtenalUseCases, while the field it sets is
   * favoriteWidgetController.
   */
  public static void injectFavoriteExternalUseCases(WidgetWhereDoYouGoViewsService instance,
      FavoriteExtenalUseCases favoriteWidgetController) {
    instance.favoriteWidgetController = favoriteWidgetController;
  }

  public static void injectRecentExternalUseCase(WidgetWhereDoYouGoViewsService instance,
      RecentExternalUseCase recentExternalUseCase) {
    // Supplies the recent-trips source that is passed on to the list adapter.
    instance.recentExternalUseCase = recentExternalUseCase;
  }

  public static void injectTripPointMapperForWidget(WidgetWhereDoYouGoViewsService instance,
      TripPointMapperForWidget tripPointMapperForWidget) {
    // Supplies the mapper that the adapter uses to turn trip points into list entries.
    instance.tripPointMapperForWidget = tripPointMapperForWidget;
  }
}
