/*
 * Assigns the five @Inject fields declared on AroundMeFragment from Providers passed to its
 * constructor. injectMembers calls get() on each Provider when it runs and writes each value
 * straight into the fragment's package-private field through a static setter, and each setter can
 * also be called alone. The fields declared on BaseFragment are not set by this class.
 */
package fr.ixsator.product.presentation.view.fragment;

import dagger.MembersInjector;

import fr.ixsator.product.presentation.controller.WebRequestVisualController;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.presenter.AroundMePresenter;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;

import javax.inject.Provider;

public final class AroundMeFragment_MembersInjector implements MembersInjector<AroundMeFragment> {
  @Override
  public void injectMembers(AroundMeFragment instance) {
    // Each value comes from a fresh get(), so whether instances are shared depends on each
    // Provider's scoping, not on this class.
    injectWebRequestVisualController(instance, webRequestVisualController.get());
    injectNavigator(instance, navigator.get());
    injectTripPointModelMapper(instance, tripPointModelMapper.get());
    injectPresenter(instance, presenter.get());
    injectAdapterFactory(instance, adapterFactory.get());
  }

  private final Provider<AroundMePresenter> presenter;

  private final Provider<WebRequestVisualController> webRequestVisualController;

  private final Provider<TripPointModelMapper> tripPointModelMapper;

  private final Provider<Navigator> navigator;

  private final Provider<AdapterFactory> adapterFactory;

  public AroundMeFragment_MembersInjector(
      Provider<AroundMePresenter> presenter,
      Provider<WebRequestVisualController> webRequestVisualController,
      Provider<TripPointModelMapper> tripPointModelMapper, Provider<Navigator> navigator,
      Provider<AdapterFactory> adapterFactory) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null Provider is
    // stored and fails with a NullPointerException when injectMembers calls get().
    assert presenter != null;
    this.presenter = presenter;
    assert webRequestVisualController != null;
    this.webRequestVisualController = webRequestVisualController;
    assert tripPointModelMapper != null;
    this.tripPointModelMapper = tripPointModelMapper;
    assert navigator != null;
    this.navigator = navigator;
    assert adapterFactory != null;
    this.adapterFactory = adapterFactory;
  }

  /**
   * The setters write fields directly, so the fragment's injected fields must stay non-private and
   * in this package.
   */
  public static void injectWebRequestVisualController(AroundMeFragment instance, WebRequestVisualController webRequestVisualController) {
    instance.webRequestVisualController = webRequestVisualController;
  }

  public static void injectNavigator(AroundMeFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectTripPointModelMapper(AroundMeFragment instance, TripPointModelMapper tripPointModelMapper) {
    instance.tripPointModelMapper = tripPointModelMapper;
  }

  public static void injectPresenter(AroundMeFragment instance, AroundMePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapterFactory(AroundMeFragment instance, AdapterFactory adapterFactory) {
    instance.adapterFactory = adapterFactory;
  }
}
