/*
 * Writes each injected dependency into a FavoriteFragment, using one static setter for each of its
 * five @Inject fields. The fields are package-private, so these setters in the same package can
 * assign them directly. All five must be set before the fragment uses its presenter, navigator,
 * mapper, adapter factory or request controller.
 */
package fr.ixsator.product.presentation.view.fragment;


import fr.ixsator.product.presentation.controller.WebRequestVisualController;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.presenter.FavoritesPresenter;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;

public final class FavoriteFragment_MembersInjector {

  public static void injectWebRequestVisualController(FavoriteFragment instance, WebRequestVisualController webRequestVisualController) {
    instance.webRequestVisualController = webRequestVisualController;
  }

  public static void injectNavigator(FavoriteFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectTripPointModelMapper(FavoriteFragment instance, TripPointModelMapper tripPointModelMapper) {
    instance.tripPointModelMapper = tripPointModelMapper;
  }

  public static void injectPresenter(FavoriteFragment instance, FavoritesPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapterFactory(FavoriteFragment instance, AdapterFactory adapterFactory) {
    instance.adapterFactory = adapterFactory;
  }
}
