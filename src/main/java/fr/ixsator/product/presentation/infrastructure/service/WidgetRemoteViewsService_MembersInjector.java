package fr.ixsator.product.presentation.infrastructure.service;

import dagger.MembersInjector;

import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.infrastructure.preferences.CommonLocationPreference;
import fr.ixsator.product.presentation.infrastructure.resources.ColorProvider;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceIndependentConverter;
import fr.ixsator.product.presentation.infrastructure.tool.FavoriteExtenalUseCases;
import fr.ixsator.product.presentation.infrastructure.tool.MyStopsWidgetController;
import fr.ixsator.product.presentation.infrastructure.tool.RecentExternalUseCase;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;
import fr.ixsator.product.presentation.model.mapper.TripPointMapperForWidget;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;

public final class WidgetRemoteViewsService_MembersInjector
    implements MembersInjector<WidgetRemoteViewsService> {
  public static void setDateTimeManager(WidgetRemoteViewsService instance,
      DateTimeManager dateTimeManager) {
    instance.dateTimeManager = dateTimeManager;
  }

  public static void setLocationPreference(WidgetRemoteViewsService instance,
      CommonLocationPreference locationPreference) {
    instance.locationPreference = locationPreference;
  }

  public static void setColorProvider(WidgetRemoteViewsService instance,
      ColorProvider colorProvider) {
    instance.colorProvider = colorProvider;
  }

  public static void setDeviceIndependentConverter(WidgetRemoteViewsService instance,
      DeviceIndependentConverter deviceIndependentConverter) {
    instance.deviceIndependentConverter = deviceIndependentConverter;
  }

  /**
   * The setter is named after the field, favoriteWidgetController, while the type is
   * FavoriteExtenalUseCases.
   */
  public static void setFavoriteWidgetController(WidgetRemoteViewsService instance,
      FavoriteExtenalUseCases favoriteWidgetController) {
    instance.favoriteWidgetController = favoriteWidgetController;
  }

  public static void setMyStopsWidgetController(WidgetRemoteViewsService instance,
      MyStopsWidgetController myStopsWidgetController) {
    instance.myStopsWidgetController = myStopsWidgetController;
  }

  public static void setRecentExternalUseCase(WidgetRemoteViewsService instance,
      RecentExternalUseCase recentExternalUseCase) {
    instance.recentExternalUseCase = recentExternalUseCase;
  }

  public static void setUnitProvider(WidgetRemoteViewsService instance,
      UnitProvider unitProvider) {
    instance.unitProvider = unitProvider;
  }

  public static void setTripPointMapperForWidget(WidgetRemoteViewsService instance,
      TripPointMapperForWidget tripPointMapperForWidget) {
    instance.tripPointMapperForWidget = tripPointMapperForWidget;
  }

  public static void setTransportModeDrawableBuilder(WidgetRemoteViewsService instance,
      TransportModeDrawableBuilder transportModeDrawableBuilder) {
    instance.transportModeDrawableBuilder = transportModeDrawableBuilder;
  }
}
