/*
 * Builds a WatchdogController from an EventBus, an AnswerFactory, a WatchdogProvider and a
 * PersistentPlannedTripRepository via ApplicationModule.provideWatchdogController. get passes the
 * stored Providers to provideInstance, which resolves each one and forwards the values to the
 * static provideWatchdogController. That method makes the module call and the null check. The
 * fields are not final, but only the constructor assigns them, so after creation the factory holds
 * a fixed set of references.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.controller.WatchdogController;
import fr.ixsator.product.domain.infrastructure.provider.WatchdogProvider;
import fr.ixsator.product.domain.repository.PersistentPlannedTripRepository;

import javax.inject.Provider;

public final class ApplicationModule_ProvideWatchdogControllerFactory
  implements Factory<WatchdogController>
{
  private ApplicationModule module;
  private Provider<EventBus> eventBus;
  private Provider<AnswerFactory> answerFactory;
  private Provider<WatchdogProvider> watchdogProvider;
  private Provider<PersistentPlannedTripRepository> persistentPlannedTripRepository;
  
  /**
   * The parameters are named after the dependencies but hold Providers; they are stored as-is,
   * without being resolved or null-checked.
   */
  public ApplicationModule_ProvideWatchdogControllerFactory(ApplicationModule module, Provider<EventBus> eventBus, Provider<AnswerFactory> answerFactory, Provider<WatchdogProvider> watchdogProvider, Provider<PersistentPlannedTripRepository> persistentPlannedTripRepository)
  {
    this.module = module;
    this.eventBus = eventBus;
    this.answerFactory = answerFactory;
    this.watchdogProvider = watchdogProvider;
    this.persistentPlannedTripRepository = persistentPlannedTripRepository;
  }
  
  /**
   * Static, so the module here is the parameter rather than a field; all five arguments are
   * forwarded to the constructor in the same order.
   */
  public static ApplicationModule_ProvideWatchdogControllerFactory create(ApplicationModule module, Provider<EventBus> eventBus, Provider<AnswerFactory> answerFactory, Provider<WatchdogProvider> watchdogProvider, Provider<PersistentPlannedTripRepository> persistentPlannedTripRepository)
  {
    return new ApplicationModule_ProvideWatchdogControllerFactory(module, eventBus, answerFactory, watchdogProvider, persistentPlannedTripRepository);
  }
  
  public static WatchdogController provideWatchdogController(ApplicationModule module, EventBus eventBus, AnswerFactory answerFactory, WatchdogProvider watchdogProvider, PersistentPlannedTripRepository persistentPlannedTripRepository)
  {
    // The four values must follow the module method's parameter order; a null return throws
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideWatchdogController(eventBus, answerFactory, watchdogProvider, persistentPlannedTripRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static WatchdogController provideInstance(ApplicationModule module, Provider<EventBus> eventBusProvider, Provider<AnswerFactory> answerFactoryProvider, Provider<WatchdogProvider> watchdogProviderProvider, Provider<PersistentPlannedTripRepository> persistentPlannedTripRepositoryProvider)
  {
    // Resolution runs left to right (event bus, answer factory, watchdog provider, then trip
    // repository), and a failure in one stops the rest.
    return provideWatchdogController(module, eventBusProvider.get(), answerFactoryProvider.get(), watchdogProviderProvider.get(), persistentPlannedTripRepositoryProvider.get());
  }
  
  /**
   * Each call repeats resolution and asks the module for a controller again.
   */
  public WatchdogController get()
  {
    return provideInstance(module, eventBus, answerFactory, watchdogProvider, persistentPlannedTripRepository);
  }
}
