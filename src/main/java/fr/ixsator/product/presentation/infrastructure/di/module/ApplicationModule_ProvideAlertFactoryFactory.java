/*
 * Supplies an AlertFactory by resolving an EventBus and a DateTimeManager and passing both to
 * ApplicationModule.provideAlertFactory. get() calls provideInstance, which takes one value from
 * each provider and calls proxyProvideAlertFactory, and that method invokes the module and rejects
 * a null result. Both providers are queried again on every get(), and this class caches nothing.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.eventbus.AlertFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAlertFactoryFactory
        implements Factory<AlertFactory> {
  /**
   * Set once in the constructor and only read afterwards. The module and both providers must be
   * non-null before get() runs, or the call fails with NullPointerException.
   */
  private ApplicationModule module;

  private Provider<EventBus> eventBusProvider;

  private Provider<DateTimeManager> dateTimeManagerProvider;

  public ApplicationModule_ProvideAlertFactoryFactory(
      ApplicationModule module,
      Provider<EventBus> eventBusProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
  }

  public static ApplicationModule_ProvideAlertFactoryFactory create(
      ApplicationModule module,
      Provider<EventBus> eventBusProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    return new ApplicationModule_ProvideAlertFactoryFactory(
        module, eventBusProvider, dateTimeManagerProvider);
  }

  @Override
  public AlertFactory get() {
    return provideInstance(module, eventBusProvider, dateTimeManagerProvider);
  }

  public static AlertFactory provideInstance(
      ApplicationModule module,
      Provider<EventBus> eventBusProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    // Java evaluates the arguments left to right, so the EventBus provider is resolved before the
    // DateTimeManager provider. Their order here must match the parameter order of
    // provideAlertFactory.
    return proxyProvideAlertFactory(module, eventBusProvider.get(), dateTimeManagerProvider.get());
  }

  /**
   * A null return from the module throws NullPointerException with the message below.
   */
  public static AlertFactory proxyProvideAlertFactory(
      ApplicationModule instance, EventBus eventBus, DateTimeManager dateTimeManager) {
    return Preconditions.checkNotNull(
        instance.provideAlertFactory(eventBus, dateTimeManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
