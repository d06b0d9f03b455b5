/*
 * Supplies a BasePresenter for Dagger by resolving an EventBus from its Provider and passing it to
 * ActivityModule.createBasePresenter(). get(), provide() and provideNonNull() form a chain in
 * which only the last step touches the module and checks for null.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.presentation.presenter.BasePresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideBasePresenterFactory implements Factory<BasePresenter> {
  private final ActivityModule module;

  private final Provider<EventBus> eventBusProvider;

  public ActivityModule_ProvideBasePresenterFactory(
  ActivityModule module, 
  Provider<EventBus> eventBusProvider) {  
    this.module = module;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public BasePresenter get() {
    return provide(module, eventBusProvider);
  }

  public static ActivityModule_ProvideBasePresenterFactory create(
      ActivityModule module, 
      Provider<EventBus> eventBusProvider) {
    return new ActivityModule_ProvideBasePresenterFactory(module, eventBusProvider);
  }

  public static BasePresenter provide(
      ActivityModule module, 
      Provider<EventBus> eventBusProvider) {
    // The EventBus is fetched here at call time, once per get(), before the module method runs.
    return provideNonNull(module, eventBusProvider.get());
  }

  public static BasePresenter provideNonNull(
      ActivityModule module, 
      EventBus eventBus) {
    // A null presenter from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.createBasePresenter(eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
