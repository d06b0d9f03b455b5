/*
 * Fills ServiceUpdateActivity's four @Inject fields from Dagger providers. create stores the
 * providers. Each injectMembers call then asks every provider for a value and assigns the
 * controller, click listener factory, presenter and adapter factory, in that order. The static
 * inject methods each set one field and can be called on their own.
 */
package fr.ixsator.product.presentation.view.activity;

import dagger.MembersInjector;

import fr.ixsator.product.presentation.controller.WebRequestVisualController;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.presenter.ServiceUpdatePresenter;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;

import javax.inject.Provider;

public final class ServiceUpdateActivity_MembersInjector
    implements MembersInjector<ServiceUpdateActivity> {
  /**
   * Static factory; the constructor is private, so this is the only way to obtain an injector.
   */
  public static MembersInjector<ServiceUpdateActivity> create(
          Provider<WebRequestVisualController> webRequestVisualControllerProvider,
          Provider<ClickListenerFactory> clickListenerFactoryProvider,
      Provider<ServiceUpdatePresenter> presenterProvider,
          Provider<AdapterFactory> adapterFactoryProvider) {
    return new ServiceUpdateActivity_MembersInjector(
        webRequestVisualControllerProvider, clickListenerFactoryProvider, presenterProvider, adapterFactoryProvider);
  }

  @Override
  public void injectMembers(ServiceUpdateActivity instance) {
    // get() runs on each injection, so whether an activity receives a shared or a fresh instance
    // depends on how the binding is scoped.
    injectWebRequestVisualController(instance, webRequestVisualControllerProvider.get());
    injectClickListenerFactory(instance, clickListenerFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapterFactory(instance, adapterFactoryProvider.get());
  }

  /**
   * Assigns the package-private field directly, which works because this class is in the
   * activity's package.
   */
  public static void injectWebRequestVisualController(
      ServiceUpdateActivity instance, WebRequestVisualController webRequestVisualController) {
    instance.webRequestVisualController = webRequestVisualController;
  }

  public static void injectClickListenerFactory(
          ServiceUpdateActivity instance, ClickListenerFactory clickListenerFactory) {instance.clickListenerFactory = clickListenerFactory;
  }

  public static void injectPresenter(
          ServiceUpdateActivity instance, ServiceUpdatePresenter presenter) {instance.presenter = presenter;
  }

  public static void injectAdapterFactory(
          ServiceUpdateActivity instance, AdapterFactory adapterFactory) {instance.adapterFactory = adapterFactory;
  }

  /**
   * Held for the injector's lifetime and read on every injectMembers call.
   */
  private final Provider<WebRequestVisualController> webRequestVisualControllerProvider;
  private final Provider<ClickListenerFactory> clickListenerFactoryProvider;
  private final Provider<ServiceUpdatePresenter> presenterProvider;
  private final Provider<AdapterFactory> adapterFactoryProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until injectMembers runs.
   */
  private ServiceUpdateActivity_MembersInjector(
          Provider<WebRequestVisualController> webRequestVisualControllerProvider,
          Provider<ClickListenerFactory> clickListenerFactoryProvider,
      Provider<ServiceUpdatePresenter> presenterProvider,
          Provider<AdapterFactory> adapterFactoryProvider) {
    this.webRequestVisualControllerProvider = webRequestVisualControllerProvider;
    this.clickListenerFactoryProvider = clickListenerFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.adapterFactoryProvider = adapterFactoryProvider;
  }
}
