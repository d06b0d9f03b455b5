/*
 * Implements Dagger's MembersInjector for LineDisruptionsActivity, assigning its five @Inject
 * fields from providers. injectMembers takes one value from each provider and passes it to a
 * static setter, one setter per field. The static setters can also be called on their own to set a
 * single field. The activity's fields are package-visible, which lets this class, in the same
 * package, write them directly.
 */
package fr.ixsator.product.presentation.view.activity;

import dagger.MembersInjector;

import fr.ixsator.product.presentation.controller.ViewColorController;
import fr.ixsator.product.presentation.controller.WebRequestVisualController;
import fr.ixsator.product.presentation.infrastructure.listener.factory.PagerChangeListenerFactory;
import fr.ixsator.product.presentation.presenter.LineDisruptionsPresenter;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;

import javax.inject.Provider;

public final class LineDisruptionsActivity_MembersInjector implements MembersInjector<LineDisruptionsActivity> {
  /**
   * Providers are kept instead of values, so each injectMembers call asks them again. Whether that
   * yields a shared or a fresh instance depends on how the component scopes each binding.
   */
  private final Provider<ViewColorController> colorControllerProvider;
  private final Provider<WebRequestVisualController> webRequestVisualControllerProvider;
  private final Provider<PagerChangeListenerFactory> pagerChangeListenerFactoryProvider;
  private final Provider<LineDisruptionsPresenter> lineDisruptionsPresenterProvider;
  private final Provider<AdapterFactory> adapterFactoryProvider;

  public LineDisruptionsActivity_MembersInjector(Provider<ViewColorController> colorControllerProvider,
          Provider<WebRequestVisualController> webRequestVisualControllerProvider,
          Provider<PagerChangeListenerFactory> pagerChangeListenerFactoryProvider,
          Provider<LineDisruptionsPresenter> lineDisruptionsPresenterProvider,
          Provider<AdapterFactory> adapterFactoryProvider) {
    this.colorControllerProvider = colorControllerProvider;
    this.webRequestVisualControllerProvider = webRequestVisualControllerProvider;
    this.pagerChangeListenerFactoryProvider = pagerChangeListenerFactoryProvider;
    this.lineDisruptionsPresenterProvider = lineDisruptionsPresenterProvider;
    this.adapterFactoryProvider = adapterFactoryProvider;
  }

  @Override
  public void injectMembers(LineDisruptionsActivity instance) {
    // The order of these calls has no effect, since each setter only assigns one field.
    injectColorController(instance, colorControllerProvider.get());
    injectWebRequestVisualController(instance, webRequestVisualControllerProvider.get());
    injectPagerChangeListenerFactory(instance, pagerChangeListenerFactoryProvider.get());
    injectLineDisruptionsPresenter(instance, lineDisruptionsPresenterProvider.get());
    injectAdapterFactory(instance, adapterFactoryProvider.get());
  }

  /**
   * Static so a caller can set this one field without building an injector.
   */
  public static void injectColorController(LineDisruptionsActivity instance, ViewColorController colorController) {
    instance.colorController = colorController;
  }

  public static void injectWebRequestVisualController(LineDisruptionsActivity instance, WebRequestVisualController webRequestVisualController) {
    instance.webRequestVisualController = webRequestVisualController;
  }

  public static void injectPagerChangeListenerFactory(LineDisruptionsActivity instance, PagerChangeListenerFactory pagerChangeListenerFactory) {
    instance.pagerChangeListenerFactory = pagerChangeListenerFactory;
  }

  public static void injectLineDisruptionsPresenter(LineDisruptionsActivity instance, LineDisruptionsPresenter lineDisruptionsPresenter) {
    instance.lineDisruptionsPresenter = lineDisruptionsPresenter;
  }

  public static void injectAdapterFactory(LineDisruptionsActivity instance, AdapterFactory adapterFactory) {
    instance.adapterFactory = adapterFactory;
  }
}
