/*
 * Fills the injected fields of a SelectMapPointFragment. One Provider is held per dependency, and
 * injectMembers pulls a value from each one and writes it through the matching static setter. The
 * setters assign the fragment's package-private fields directly; that only compiles because this
 * class shares the fragment's package. They can also be called one by one with a given instance.
 * Each call overwrites whatever the field held, so injecting twice replaces every dependency.
 */
package fr.ixsator.product.presentation.view.fragment;

import dagger.MembersInjector;

import fr.ixsator.product.presentation.controller.AccessibilityController;
import fr.ixsator.product.presentation.infrastructure.dialog.SnackBarFactory;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.infrastructure.resources.ColorProvider;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.presenter.SelectMapPointFragmentPresenter;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;

import javax.inject.Provider;

public final class SelectMapPointFragment_MembersInjector implements MembersInjector<SelectMapPointFragment> {
  /**
   * Plain field assignment with no null check; a null argument is stored as is.
   */
  public static void injectAccessibilityController(SelectMapPointFragment instance,
      AccessibilityController accessibilityController) {
    instance.accessibilityController = accessibilityController;
  }

  public static void injectSnackBarFactory(SelectMapPointFragment instance,
      SnackBarFactory snackBarFactory) {
    instance.snackBarFactory = snackBarFactory;
  }

  public static void injectClickListenerFactory(SelectMapPointFragment instance,
      ClickListenerFactory clickListenerFactory) {
    instance.clickListenerFactory = clickListenerFactory;
  }

  public static void injectColorProvider(SelectMapPointFragment instance,
      ColorProvider colorProvider) {
    instance.colorProvider = colorProvider;
  }

  public static void injectTripPointModelMapper(SelectMapPointFragment instance,
      TripPointModelMapper tripPointModelMapper) {
    instance.tripPointModelMapper = tripPointModelMapper;
  }

  public static void injectPresenter(SelectMapPointFragment instance,
      SelectMapPointFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapterFactory(SelectMapPointFragment instance,
      AdapterFactory adapterFactory) {
    instance.adapterFactory = adapterFactory;
  }

  public static void injectFragmentFactory(SelectMapPointFragment instance,
      FragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }

  @Override
  public void injectMembers(SelectMapPointFragment instance) {
    // The order here only fixes the sequence of get() calls. No setter reads another field, so
    // reordering changes nothing except when each provider is invoked.
    injectAccessibilityController(instance, accessibilityControllerProvider.get());
    injectSnackBarFactory(instance, snackBarFactoryProvider.get());
    injectClickListenerFactory(instance, clickListenerFactoryProvider.get());
    // colorProvider here is this class's Provider field, not the fragment's ColorProvider; its
    // get() yields the instance written into the fragment.
    injectColorProvider(instance, colorProvider.get());
    injectTripPointModelMapper(instance, tripPointModelMapperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapterFactory(instance, adapterFactoryProvider.get());
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
  }

  /**
   * Providers are final and set once in the constructor, so an injector instance always draws from
   * the same sources.
   */
  private final Provider<AccessibilityController> accessibilityControllerProvider;

  private final Provider<SnackBarFactory> snackBarFactoryProvider;

  private final Provider<ClickListenerFactory> clickListenerFactoryProvider;

  private final Provider<ColorProvider> colorProvider;

  private final Provider<TripPointModelMapper> tripPointModelMapperProvider;

  private final Provider<SelectMapPointFragmentPresenter> presenterProvider;

  private final Provider<AdapterFactory> adapterFactoryProvider;

  private final Provider<FragmentFactory> fragmentFactoryProvider;

  public SelectMapPointFragment_MembersInjector(
      Provider<AccessibilityController> accessibilityControllerProvider,
      Provider<SnackBarFactory> snackBarFactoryProvider,
      Provider<ClickListenerFactory> clickListenerFactoryProvider,
      Provider<ColorProvider> colorProvider,
      Provider<TripPointModelMapper> tripPointModelMapperProvider,
      Provider<SelectMapPointFragmentPresenter> presenterProvider,
      Provider<AdapterFactory> adapterFactoryProvider,
      Provider<FragmentFactory> fragmentFactoryProvider) {
    // Providers are only stored here, not called; nothing is resolved until injectMembers runs.
    this.accessibilityControllerProvider = accessibilityControllerProvider;
    this.snackBarFactoryProvider = snackBarFactoryProvider;
    this.clickListenerFactoryProvider = clickListenerFactoryProvider;
    this.colorProvider = colorProvider;
    this.tripPointModelMapperProvider = tripPointModelMapperProvider;
    this.presenterProvider = presenterProvider;
    this.adapterFactoryProvider = adapterFactoryProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
  }

  public static MembersInjector<SelectMapPointFragment> create(
      Provider<AccessibilityController> accessibilityControllerProvider,
      Provider<SnackBarFactory> snackBarFactoryProvider,
      Provider<ClickListenerFactory> clickListenerFactoryProvider,
      Provider<ColorProvider> colorProvider,
      Provider<TripPointModelMapper> tripPointModelMapperProvider,
      Provider<SelectMapPointFragmentPresenter> presenterProvider,
      Provider<AdapterFactory> adapterFactoryProvider,
      Provider<FragmentFactory> fragmentFactoryProvider) {
    // Forwards to the constructor with the arguments in the same order.
    return new SelectMapPointFragment_MembersInjector(accessibilityControllerProvider, snackBarFactoryProvider, clickListenerFactoryProvider, colorProvider, tripPointModelMapperProvider, presenterProvider, adapterFactoryProvider, fragmentFactoryProvider);
  }
}
