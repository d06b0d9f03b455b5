/*
 * Produces a BackgroundUseCaseFactory from ten collaborators: an event bus, an answer factory,
 * line and trip-details providers, messaging and alert controllers, two trip repositories, a
 * domain object factory and an alert data factory. The constructor or create() captures the module
 * and all ten providers. Each get() resolves all ten in declaration order and passes them to
 * ApplicationModule.provideBackgroundUseCaseFactory. Nothing is cached, so every get() call
 * resolves each dependency again and calls the module again. The static provideInstance and proxy
 * methods build the same object without an instance and apply the same null check.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.BackgroundUseCaseFactory;
import fr.ixsator.product.domain.DomainObjectFactory;
import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.alert.data.AlertDataFactory;
import fr.ixsator.product.domain.infrastructure.controller.AlertController;
import fr.ixsator.product.domain.infrastructure.controller.MessagingController;
import fr.ixsator.product.domain.infrastructure.provider.LineProvider;
import fr.ixsator.product.domain.infrastructure.provider.TripDetailsProvider;
import fr.ixsator.product.domain.repository.PersistentPlannedTripRepository;
import fr.ixsator.product.domain.repository.TripDetailsCacheRepository;

import javax.inject.Provider;

public final class ApplicationModule_ProvideBackgroundUseCaseFactoryFactory implements Factory<BackgroundUseCaseFactory> {
  /**
   * Only get() reads this field; the static methods take their own module argument instead.
   */
  private final ApplicationModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<AnswerFactory> answerFactoryProvider;

  /**
   * Holds a Provider wrapper despite the name; calling get() on it yields a LineProvider.
   */
  private final Provider<LineProvider> lineProvider;

  private final Provider<MessagingController> messagingControllerProvider;

  private final Provider<TripDetailsCacheRepository> tripDetailsCacheRepositoryProvider;

  private final Provider<PersistentPlannedTripRepository> persistentPlannedTripRepositoryProvider;

  /**
   * Likewise a Provider wrapper; its get() yields the TripDetailsProvider passed to the module.
   */
  private final Provider<TripDetailsProvider> tripDetailsProvider;

  private final Provider<DomainObjectFactory> domainObjectFactoryProvider;

  private final Provider<AlertController> alertControllerProvider;

  private final Provider<AlertDataFactory> alertDataFactoryProvider;

  /**
   * All ten parameters have distinct types, so a reordered call fails to compile. Adding a
   * dependency means updating this constructor, create(), provideInstance, the proxy and get()
   * together so their parameter lists stay aligned.
   */
  public ApplicationModule_ProvideBackgroundUseCaseFactoryFactory(ApplicationModule module,
      Provider<EventBus> eventBusProvider,
      Provider<AnswerFactory> answerFactoryProvider,
      Provider<LineProvider> lineProvider,
      Provider<MessagingController> messagingControllerProvider,
      Provider<TripDetailsCacheRepository> tripDetailsCacheRepositoryProvider,
      Provider<PersistentPlannedTripRepository> persistentPlannedTripRepositoryProvider,
      Provider<TripDetailsProvider> tripDetailsProvider,
      Provider<DomainObjectFactory> domainObjectFactoryProvider,
      Provider<AlertController> alertControllerProvider,
      Provider<AlertDataFactory> alertDataFactoryProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.answerFactoryProvider = answerFactoryProvider;
    this.lineProvider = lineProvider;
    this.messagingControllerProvider = messagingControllerProvider;
    this.tripDetailsCacheRepositoryProvider = tripDetailsCacheRepositoryProvider;
    this.persistentPlannedTripRepositoryProvider = persistentPlannedTripRepositoryProvider;
    this.tripDetailsProvider = tripDetailsProvider;
    this.domainObjectFactoryProvider = domainObjectFactoryProvider;
    this.alertControllerProvider = alertControllerProvider;
    this.alertDataFactoryProvider = alertDataFactoryProvider;
  }

  @Override
  public BackgroundUseCaseFactory get() {
    // Arguments are evaluated left to right, so the event bus is resolved first and the alert data
    // factory last. If any provider throws, the earlier ones have already been resolved and the
    // module is never called.
    return Preconditions.checkNotNull(
        module.provideBackgroundUseCaseFactory(
            eventBusProvider.get(),
            answerFactoryProvider.get(),
            lineProvider.get(),
            messagingControllerProvider.get(),
            tripDetailsCacheRepositoryProvider.get(),
            persistentPlannedTripRepositoryProvider.get(),
            tripDetailsProvider.get(),
            domainObjectFactoryProvider.get(),
            alertControllerProvider.get(),
            alertDataFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BackgroundUseCaseFactory provideInstance(ApplicationModule module,
      Provider<EventBus> eventBusProvider,
      Provider<AnswerFactory> answerFactoryProvider,
      Provider<LineProvider> lineProvider,
      Provider<MessagingController> messagingControllerProvider,
      Provider<TripDetailsCacheRepository> tripDetailsCacheRepositoryProvider,
      Provider<PersistentPlannedTripRepository> persistentPlannedTripRepositoryProvider,
      Provider<TripDetailsProvider> tripDetailsProvider,
      Provider<DomainObjectFactory> domainObjectFactoryProvider,
      Provider<AlertController> alertControllerProvider,
      Provider<AlertDataFactory> alertDataFactoryProvider) {
    // Resolves the ten providers in the same order as get() and forwards to the static proxy, so
    // both routes hand the module identical arguments in identical order.
    return provideBackgroundUseCaseFactory(module, eventBusProvider.get(), answerFactoryProvider.get(), lineProvider.get(), messagingControllerProvider.get(), tripDetailsCacheRepositoryProvider.get(), persistentPlannedTripRepositoryProvider.get(), tripDetailsProvider.get(), domainObjectFactoryProvider.get(), alertControllerProvider.get(), alertDataFactoryProvider.get());
  }

  public static ApplicationModule_ProvideBackgroundUseCaseFactoryFactory create(ApplicationModule module,
      Provider<EventBus> eventBusProvider,
      Provider<AnswerFactory> answerFactoryProvider,
      Provider<LineProvider> lineProvider,
      Provider<MessagingController> messagingControllerProvider,
      Provider<TripDetailsCacheRepository> tripDetailsCacheRepositoryProvider,
      Provider<PersistentPlannedTripRepository> persistentPlannedTripRepositoryProvider,
      Provider<TripDetailsProvider> tripDetailsProvider,
      Provider<DomainObjectFactory> domainObjectFactoryProvider,
      Provider<AlertController> alertControllerProvider,
      Provider<AlertDataFactory> alertDataFactoryProvider) {
    // Keeps the provider objects themselves rather than their values, so no dependency is resolved
    // until get() is called.
    return new ApplicationModule_ProvideBackgroundUseCaseFactoryFactory(module, eventBusProvider, answerFactoryProvider, lineProvider, messagingControllerProvider, tripDetailsCacheRepositoryProvider, persistentPlannedTripRepositoryProvider, tripDetailsProvider, domainObjectFactoryProvider, alertControllerProvider, alertDataFactoryProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideBackgroundUseCaseFactory(EventBus, AnswerFactory, LineProvider,
   * MessagingController, TripDetailsCacheRepository, PersistentPlannedTripRepository,
   * TripDetailsProvider, DomainObjectFactory, AlertController, AlertDataFactory)}.
   */
  public static BackgroundUseCaseFactory provideBackgroundUseCaseFactory(ApplicationModule instance,
      EventBus eventBus,
      AnswerFactory answerFactory,
      LineProvider lineProvider,
      MessagingController messagingController,
      TripDetailsCacheRepository tripDetailsCacheRepository,
      PersistentPlannedTripRepository persistentPlannedTripRepository,
      TripDetailsProvider tripDetailsProvider,
      DomainObjectFactory domainObjectFactory,
      AlertController alertController,
      AlertDataFactory alertDataFactory) {
    // Delegates straight to the module with the already-resolved arguments. A null return triggers
    // the NullPointerException from Preconditions.checkNotNull with the fixed message.
    return Preconditions.checkNotNull(instance.provideBackgroundUseCaseFactory(eventBus, answerFactory, lineProvider, messagingController, tripDetailsCacheRepository, persistentPlannedTripRepository, tripDetailsProvider, domainObjectFactory, alertController, alertDataFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
