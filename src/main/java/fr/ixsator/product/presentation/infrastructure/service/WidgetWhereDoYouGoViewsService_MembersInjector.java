package fr.ixsator.product.presentation.infrastructure.service;

import dagger.MembersInjector;

import fr.ixsator.product.presentation.infrastructure.resources.DrawableProvider;
import fr.ixsator.product.presentation.infrastructure.tool.FavoriteExtenalUseCases;
import fr.ixsator.product.presentation.infrastructure.tool.RecentExternalUseCase;
import fr.ixsator.product.presentation.model.mapper.TripPointMapperForWidget;

public final class WidgetWhereDoYouGoViewsService_MembersInjector
    implements MembersInjector<WidgetWhereDoYouGoViewsService> {
  public static void setDrawableProvider(WidgetWhereDoYouGoViewsService instance,
      DrawableProvider drawableProvider) {
    instance.drawableProvider = drawableProvider;
  }

  public static void setFavoriteWidgetController(WidgetWhereDoYouGoViewsService instance,
      FavoriteExtenalUseCases favoriteWidgetController) {
    instance.favoriteWidgetController = favoriteWidgetController;
  }

  public static void setRecentExternalUseCase(WidgetWhereDoYouGoViewsService instance,
      RecentExternalUseCase recentExternalUseCase) {
    instance.recentExternalUseCase = recentExternalUseCase;
  }

  public static void setTripPointMapperForWidget(WidgetWhereDoYouGoViewsService instance,
      TripPointMapperForWidget tripPointMapperForWidget) {
    instance.tripPointMapperForWidget = tripPointMapperForWidget;
  }
}
