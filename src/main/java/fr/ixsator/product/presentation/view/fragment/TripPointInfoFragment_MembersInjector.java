/*
 * Fills the eight @Inject fields of TripPointInfoFragment under Dagger's MembersInjector contract.
 * The constructor keeps one javax.inject Provider per field. injectMembers asks each provider for
 * a value with get() and passes it to the matching static inject method, which assigns the field
 * directly. The direct assignment compiles because the fields are package-visible and this class
 * is in the same package.
 */
package fr.ixsator.product.presentation.view.fragment;

import dagger.MembersInjector;

import fr.ixsator.product.presentation.controller.FavoriteVisualController;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.presenter.TripPointInfoPresenter;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.custom.CircularIconProviderImpl;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;

import javax.inject.Provider;

/**
 * Holds only its final providers, so injecting a fragment never changes the injector itself.
 */
public final class TripPointInfoFragment_MembersInjector implements MembersInjector<TripPointInfoFragment> {
  private final Provider<TripPointModelMapper> tripPointModelMapperProvider;

  private final Provider<AdapterFactory> adapterFactoryProvider;

  private final Provider<ClickListenerFactory> clickListenerFactoryProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<TripPointInfoPresenter> presenterProvider;

  private final Provider<FavoriteVisualController> favoriteVisualControllerProvider;

  private final Provider<CircularIconProviderImpl> circularIconProviderImplProvider;

  private final Provider<TransportModeDrawableBuilder> transportModeDrawableBuilderProvider;

  /**
   * The providers are taken in the order the fragment declares its fields. Each one is kept and
   * queried again on every injectMembers call.
   */
  public TripPointInfoFragment_MembersInjector(
      Provider<TripPointModelMapper> tripPointModelMapperProvider,
      Provider<AdapterFactory> adapterFactoryProvider,
      Provider<ClickListenerFactory> clickListenerFactoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<TripPointInfoPresenter> presenterProvider,
      Provider<FavoriteVisualController> favoriteVisualControllerProvider,
      Provider<CircularIconProviderImpl> circularIconProviderImplProvider,
      Provider<TransportModeDrawableBuilder> transportModeDrawableBuilderProvider) {
    this.tripPointModelMapperProvider = tripPointModelMapperProvider;
    this.adapterFactoryProvider = adapterFactoryProvider;
    this.clickListenerFactoryProvider = clickListenerFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
    this.favoriteVisualControllerProvider = favoriteVisualControllerProvider;
    this.circularIconProviderImplProvider = circularIconProviderImplProvider;
    this.transportModeDrawableBuilderProvider = transportModeDrawableBuilderProvider;
  }

  @Override
  public void injectMembers(TripPointInfoFragment instance) {
    // Each call gets one value per provider, and whether that value is new or shared depends on
    // the binding behind the provider. The eight assignments are independent, so their order does
    // not change the result.
    injectFavoriteVisualController(instance, favoriteVisualControllerProvider.get());
    injectClickListenerFactory(instance, clickListenerFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectTripPointModelMapper(instance, tripPointModelMapperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapterFactory(instance, adapterFactoryProvider.get());
    injectCircularIconProviderImpl(instance, circularIconProviderImplProvider.get());
    injectTransportModeDrawableBuilder(instance, transportModeDrawableBuilderProvider.get());
  }

  /**
   * Static, so a single field can be set without a whole injector; it overwrites whatever the
   * field already holds.
   */
  public static void injectFavoriteVisualController(TripPointInfoFragment instance,
      FavoriteVisualController favoriteVisualController) {
    instance.favoriteVisualController = favoriteVisualController;
  }

  public static void injectClickListenerFactory(TripPointInfoFragment instance,
      ClickListenerFactory clickListenerFactory) {
    instance.clickListenerFactory = clickListenerFactory;
  }

  public static void injectNavigator(TripPointInfoFragment instance,
      Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectTripPointModelMapper(TripPointInfoFragment instance,
      TripPointModelMapper tripPointModelMapper) {
    instance.tripPointModelMapper = tripPointModelMapper;
  }

  public static void injectPresenter(TripPointInfoFragment instance,
      TripPointInfoPresenter presenter) {
    // The fragment attaches itself to this presenter only later, at the end of onActivityCreated.
    instance.presenter = presenter;
  }

  public static void injectAdapterFactory(TripPointInfoFragment instance,
      AdapterFactory adapterFactory) {
    instance.adapterFactory = adapterFactory;
  }

  public static void injectCircularIconProviderImpl(TripPointInfoFragment instance,
      CircularIconProviderImpl circularIconProviderImpl) {
    instance.circularIconProviderImpl = circularIconProviderImpl;
  }

  public static void injectTransportModeDrawableBuilder(TripPointInfoFragment instance,
      TransportModeDrawableBuilder transportModeDrawableBuilder) {
    instance.transportModeDrawableBuilder = transportModeDrawableBuilder;
  }
}
