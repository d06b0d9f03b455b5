/*
 * Fills the package-private @Inject fields of WidgetRemoteViewsService from one Provider per
 * field. The constructor only stores the providers. injectMembers asks each of them for a value
 * once per call and passes it to a public static setter. The setters can also be called one by one
 * to set a single field without going through the providers.
 */
package fr.ixsator.product.presentation.infrastructure.service;

import javax.inject.Provider;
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

/**
 * Holds one provider for each of the service's ten injected fields.
 */
public final class WidgetRemoteViewsService_MembersInjector
    implements MembersInjector<WidgetRemoteViewsService> {
  private final Provider<DateTimeManager> dateTimeManagerProvider;
  private final Provider<CommonLocationPreference> locationPreferenceProvider;
  private final Provider<ColorProvider> colorProviderProvider;
  private final Provider<DeviceIndependentConverter> deviceIndependentConverterProvider;
  private final Provider<FavoriteExtenalUseCases> favoriteWidgetControllerProvider;
  private final Provider<MyStopsWidgetController> myStopsWidgetControllerProvider;
  private final Provider<RecentExternalUseCase> recentExternalUseCaseProvider;
  private final Provider<UnitProvider> unitProviderProvider;
  private final Provider<TripPointMapperForWidget> tripPointMapperForWidgetProvider;
  private final Provider<TransportModeDrawableBuilder> transportModeDrawableBuilderProvider;

  /**
   * Nothing is fetched here. Providers are only asked for values when injectMembers runs.
   */
  public WidgetRemoteViewsService_MembersInjector(Provider<DateTimeManager> dateTimeManagerProvider, Provider<CommonLocationPreference> locationPreferenceProvider, Provider<ColorProvider> colorProviderProvider, Provider<DeviceIndependentConverter> deviceIndependentConverterProvider, Provider<FavoriteExtenalUseCases> favoriteWidgetControllerProvider, Provider<MyStopsWidgetController> myStopsWidgetControllerProvider, Provider<RecentExternalUseCase> recentExternalUseCaseProvider, Provider<UnitProvider> unitProviderProvider, Provider<TripPointMapperForWidget> tripPointMapperForWidgetProvider, Provider<TransportModeDrawableBuilder> transportModeDrawableBuilderProvider) {
    this.dateTimeManagerProvider = dateTimeManagerProvider;
    this.locationPreferenceProvider = locationPreferenceProvider;
    this.colorProviderProvider = colorProviderProvider;
    this.deviceIndependentConverterProvider = deviceIndependentConverterProvider;
    this.favoriteWidgetControllerProvider = favoriteWidgetControllerProvider;
    this.myStopsWidgetControllerProvider = myStopsWidgetControllerProvider;
    this.recentExternalUseCaseProvider = recentExternalUseCaseProvider;
    this.unitProviderProvider = unitProviderProvider;
    this.tripPointMapperForWidgetProvider = tripPointMapperForWidgetProvider;
    this.transportModeDrawableBuilderProvider = transportModeDrawableBuilderProvider;
  }

  /**
   * Each call fetches a value from every provider again, in the fixed order below. Whether the
   * instances repeat depends on each provider's scoping.
   */
  @Override
  public void injectMembers(WidgetRemoteViewsService instance) {
    // Each line pairs a provider with the setter for the field of the matching type.
    injectDateTimeManager(instance, dateTimeManagerProvider.get());
    injectCommonLocationPreference(instance, locationPreferenceProvider.get());
    injectColorProvider(instance, colorProviderProvider.get());
    injectDeviceIndependentConverter(instance, deviceIndependentConverterProvider.get());
    injectFavoriteExternalUseCases(instance, favoriteWidgetControllerProvider.get());
    injectMyStopsWidgetController(instance, myStopsWidgetControllerProvider.get());
    injectRecentExternalUseCase(instance, recentExternalUseCaseProvider.get());
    injectUnitProvider(instance, unitProviderProvider.get());
    injectTripPointMapperForWidget(instance, tripPointMapperForWidgetProvider.get());
    injectTransportModeDrawableBuilder(instance, transportModeDrawableBuilderProvider.get());
  }

  public static void injectDateTimeManager(WidgetRemoteViewsService instance,
      DateTimeManager dateTimeManager) {
    // Like every setter here, it assigns the value as given without a null check.
    instance.dateTimeManager = dateTimeManager;
  }

  public static void injectCommonLocationPreference(WidgetRemoteViewsService instance,
      CommonLocationPreference locationPreference) {
    // The setter name follows the type, while the field is locationPreference.
    instance.locationPreference = locationPreference;
  }

  public static void injectColorProvider(WidgetRemoteViewsService instance,
      ColorProvider colorProvider) {
    // Colours for the widget rows come through this field.
    instance.colorProvider = colorProvider;
  }

  public static void injectDeviceIndependentConverter(WidgetRemoteViewsService instance,
      DeviceIndependentConverter deviceIndependentConverter) {
    // Supplies the converter that the adapter uses for device-independent sizes.
    instance.deviceIndependentConverter = deviceIndependentConverter;
  }

  /**
   * Named after the type, FavoriteExtenalUseCases, while the field is
   * favoriteWidgetController.
   */
  public static void injectFavoriteExternalUseCases(WidgetRemoteViewsService instance,
      FavoriteExtenalUseCases favoriteWidgetController) {
    instance.favoriteWidgetController = favoriteWidgetController;
  }

  public static void injectMyStopsWidgetController(WidgetRemoteViewsService instance,
      MyStopsWidgetController myStopsWidgetController) {
    // Passed to the list adapter together with the favourites source.
    instance.myStopsWidgetController = myStopsWidgetController;
  }

  public static void injectRecentExternalUseCase(WidgetRemoteViewsService instance,
      RecentExternalUseCase recentExternalUseCase) {
    // The service stores this field but does not pass it to its list adapter.
    instance.recentExternalUseCase = recentExternalUseCase;
  }

  public static void injectUnitProvider(WidgetRemoteViewsService instance,
      UnitProvider unitProvider) {
    // Supplies the unit provider that the adapter uses when formatting values.
    instance.unitProvider = unitProvider;
  }

  public static void injectTripPointMapperForWidget(WidgetRemoteViewsService instance,
      TripPointMapperForWidget tripPointMapperForWidget) {
    // Supplies the mapper that the adapter uses for widget trip points.
    instance.tripPointMapperForWidget = tripPointMapperForWidget;
  }

  public static void injectTransportModeDrawableBuilder(WidgetRemoteViewsService instance,
      TransportModeDrawableBuilder transportModeDrawableBuilder) {
    // Supplies the builder for transport-mode drawables shown in list rows.
    instance.transportModeDrawableBuilder = transportModeDrawableBuilder;
  }
}
