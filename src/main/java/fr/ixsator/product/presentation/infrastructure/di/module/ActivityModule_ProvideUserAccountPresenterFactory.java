/*
 * Builds a UserAccountPresenter for Dagger from a UseCaseRunner, a UseCaseFactory and an EventBus,
 * each held as a Provider. get() forwards the providers to the static provide method, which
 * resolves them in that order. It then calls the proxy, which asks
 * ActivityModule.createUserAccountPresenter for the instance and throws on null. create() builds a
 * factory without touching any provider.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.presentation.presenter.UserAccountPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideUserAccountPresenterFactory implements Factory<UserAccountPresenter> {
  private final ActivityModule module;

  /**
   * The fields are declared runner, factory, bus, and that order is kept in the constructor, in
   * the provide method and in the module call.
   */
  private final Provider<UseCaseRunner> useCaseRunnerProvider;

  private final Provider<UseCaseFactory> useCaseFactoryProvider;

  private final Provider<EventBus> eventBusProvider;

  public ActivityModule_ProvideUserAccountPresenterFactory(ActivityModule module,
      Provider<UseCaseRunner> useCaseRunnerProvider,
      Provider<UseCaseFactory> useCaseFactoryProvider, Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.useCaseRunnerProvider = useCaseRunnerProvider;
    this.useCaseFactoryProvider = useCaseFactoryProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public UserAccountPresenter get() {
    return provideUserAccountPresenter(module, useCaseRunnerProvider, useCaseFactoryProvider, eventBusProvider);
  }

  public static UserAccountPresenter provideUserAccountPresenter(ActivityModule module,
      Provider<UseCaseRunner> useCaseRunnerProvider,
      Provider<UseCaseFactory> useCaseFactoryProvider, Provider<EventBus> eventBusProvider) {
    // Each provider is called once per get(), in the order runner, factory, bus; nothing is cached
    // between calls.
    return proxyProvideUserAccountPresenter(module, useCaseRunnerProvider.get(), useCaseFactoryProvider.get(), eventBusProvider.get());
  }

  public static ActivityModule_ProvideUserAccountPresenterFactory create(ActivityModule module,
      Provider<UseCaseRunner> useCaseRunnerProvider,
      Provider<UseCaseFactory> useCaseFactoryProvider, Provider<EventBus> eventBusProvider) {
    return new ActivityModule_ProvideUserAccountPresenterFactory(module, useCaseRunnerProvider, useCaseFactoryProvider, eventBusProvider);
  }

  /**
   * UseCaseRunner comes before UseCaseFactory here. Because the two types differ, swapping them in
   * a caller fails to compile rather than silently passing the wrong object.
   */
  public static UserAccountPresenter proxyProvideUserAccountPresenter(ActivityModule instance,
      UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory, EventBus eventBus) {
    // A null from createUserAccountPresenter becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createUserAccountPresenter(useCaseRunner, useCaseFactory, eventBus), "Cannot return null from a non-@Nullable @Provides meth"
        + "od");
  }
}
