/*
 * Builds an ODSchedulePresenter from an ActivityModule and eight providers: use case runner and
 * factory, event bus, cancellable request controller, date time manager, trip mapper, itinerary
 * builder and user preferences. Providers are captured by the constructor or by create, and
 * nothing is resolved until get. get hands them to provideInstance, which resolves each and calls
 * provideODSchedulePresenter. That method delegates to ActivityModule.createODSchedulePresenter
 * and rejects null.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.http.retrofit.CancellableRequestController;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.presentation.model.builder.ItineraryViewModelBuilder;
import fr.ixsator.product.presentation.model.mapper.TripMapper;
import fr.ixsator.product.presentation.presenter.ODSchedulePresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideODSchedulePresenterFactory implements Factory<ODSchedulePresenter> {
  /**
   * The module is the only place where the presenter is actually constructed; this class never
   * calls ODSchedulePresenter directly.
   */
  private final ActivityModule module;

  private final Provider<UseCaseRunner> runnerProvider;

  private final Provider<UseCaseFactory> useCaseFactoryProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * The only dependency taken from the data layer's HTTP package; it is passed through unchanged
   * like the rest.
   */
  private final Provider<CancellableRequestController> cancellableRequestControllerProvider;

  private final Provider<DateTimeManager> dateTimeManagerProvider;

  private final Provider<TripMapper> tripMapperProvider;

  private final Provider<ItineraryViewModelBuilder> itineraryBuilderProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * Stores all nine references as given without checks; a null here surfaces only as a
   * NullPointerException when get resolves that provider.
   */
  public ActivityModule_ProvideODSchedulePresenterFactory(
      ActivityModule module, 
      Provider<UseCaseRunner> runnerProvider,
      Provider<UseCaseFactory> useCaseFactoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<CancellableRequestController> cancellableRequestControllerProvider,
      Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<TripMapper> tripMapperProvider,
      Provider<ItineraryViewModelBuilder> itineraryBuilderProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.module = module;
    this.runnerProvider = runnerProvider;
    this.useCaseFactoryProvider = useCaseFactoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.cancellableRequestControllerProvider = cancellableRequestControllerProvider;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
    this.tripMapperProvider = tripMapperProvider;
    this.itineraryBuilderProvider = itineraryBuilderProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  /**
   * Each call resolves all eight providers again and asks the module for a presenter; this factory
   * does not remember earlier results.
   */
  @Override
  public ODSchedulePresenter get() {
    return provideInstance(
        module, 
        runnerProvider, 
        useCaseFactoryProvider, 
        eventBusProvider, 
        cancellableRequestControllerProvider, 
        dateTimeManagerProvider, 
        tripMapperProvider, 
        itineraryBuilderProvider, 
        userPreferencesProvider);
  }

  /**
   * Accepts already resolved values, so code holding the dependencies can build a presenter
   * without wrapping them in providers. The order (runner, use case factory, event bus, request
   * controller, date time manager, trip mapper, itinerary builder, preferences) must match
   * createODSchedulePresenter.
   */
  public static ODSchedulePresenter provideODSchedulePresenter(
      ActivityModule module, 
      UseCaseRunner runner,
      UseCaseFactory useCaseFactory,
      EventBus eventBus,
      CancellableRequestController cancellableRequestController,
      DateTimeManager dateTimeManager,
      TripMapper tripMapper,
      ItineraryViewModelBuilder itineraryBuilder,
      UserPreferences userPreferences) {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // instead of returning it.
    return Preconditions.checkNotNull(
        module.createODSchedulePresenter(
            runner, 
            useCaseFactory, 
            eventBus, 
            cancellableRequestController, 
            dateTimeManager, 
            tripMapper, 
            itineraryBuilder, 
            userPreferences), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Resolves providers strictly in parameter order because Java evaluates call arguments left to
   * right. If dateTimeManagerProvider throws, the first four have already run and the trip mapper,
   * itinerary builder and preferences providers are never called.
   */
  public static ODSchedulePresenter provideInstance(
      ActivityModule module, 
      Provider<UseCaseRunner> runnerProvider,
      Provider<UseCaseFactory> useCaseFactoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<CancellableRequestController> cancellableRequestControllerProvider,
      Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<TripMapper> tripMapperProvider,
      Provider<ItineraryViewModelBuilder> itineraryBuilderProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return provideODSchedulePresenter(
        module, 
        runnerProvider.get(), 
        useCaseFactoryProvider.get(), 
        eventBusProvider.get(), 
        cancellableRequestControllerProvider.get(), 
        dateTimeManagerProvider.get(), 
        tripMapperProvider.get(), 
        itineraryBuilderProvider.get(), 
        userPreferencesProvider.get());
  }

  /**
   * Same result as calling the constructor directly; it exists as a static way to obtain the
   * factory from the module and its providers.
   */
  public static ActivityModule_ProvideODSchedulePresenterFactory create(
      ActivityModule module, 
      Provider<UseCaseRunner> runnerProvider,
      Provider<UseCaseFactory> useCaseFactoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<CancellableRequestController> cancellableRequestControllerProvider,
      Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<TripMapper> tripMapperProvider,
      Provider<ItineraryViewModelBuilder> itineraryBuilderProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new ActivityModule_ProvideODSchedulePresenterFactory(
        module, 
        runnerProvider, 
        useCaseFactoryProvider, 
        eventBusProvider, 
        cancellableRequestControllerProvider, 
        dateTimeManagerProvider, 
        tripMapperProvider, 
        itineraryBuilderProvider, 
        userPreferencesProvider);
  }
}
