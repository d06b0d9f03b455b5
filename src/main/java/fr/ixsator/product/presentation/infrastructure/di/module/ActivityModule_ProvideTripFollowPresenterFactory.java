/*
 * Builds a TripFollowPresenter from fourteen injected dependencies. They cover use-case execution,
 * the event bus, four model mappers, a real-time vehicles hub controller, user and notification
 * preferences, date and time, a user-position strategy factory, an itinerary builder and the app
 * configuration. The constructor and create only keep references. get() and provideInstance read
 * every provider and pass the values in a fixed order to provideTripFollowPresenter, the only
 * place where ActivityModule.createTripFollowPresenter is called and where a null result becomes
 * an exception.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.http.signalr.RealTimeVehiclesHubController;
import fr.ixsator.product.domain.config.AppConfiguration;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.domain.infrastructure.strategy.CalculateUserPositionStrategyFactory;
import fr.ixsator.product.presentation.infrastructure.preference.UserNotificationPreferences;
import fr.ixsator.product.presentation.model.builder.ItineraryViewModelBuilder;
import fr.ixsator.product.presentation.model.mapper.JourneyModelMapper;
import fr.ixsator.product.presentation.model.mapper.TripDetailsModelMapper;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.model.mapper.VehicleModelMapper;
import fr.ixsator.product.presentation.presenter.TripFollowPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideTripFollowPresenterFactory implements Factory<TripFollowPresenter> {
    /**
     * The ActivityModule that performs the actual construction. The same instance is used for
     * every presenter this factory builds.
     */
    private final ActivityModule module;
    private final Provider<UseCaseRunner> useCaseRunnerProvider;
    private final Provider<UseCaseFactory> useCaseFactoryProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<TripDetailsModelMapper> tripDetailsModelMapperProvider;
    private final Provider<VehicleModelMapper> vehicleModelMapperProvider;
    private final Provider<JourneyModelMapper> journeyModelMapperProvider;
    /**
     * Like the other fields, this is a Provider read once per get(). Whether presenters share one
     * hub controller or each get their own depends on how this Provider is bound, not on this
     * class.
     */
    private final Provider<RealTimeVehiclesHubController> realTimeVehiclesHubControllerProvider;
    private final Provider<UserPreferences> userPreferencesProvider;
    private final Provider<UserNotificationPreferences> userNotificationPreferencesProvider;
    private final Provider<DateTimeManager> dateTimeManagerProvider;
    /**
     * Declared as CalculateUserPositionStrategyFactory. The field name is shorter, but the type is
     * what Dagger matches on.
     */
    private final Provider<CalculateUserPositionStrategyFactory> strategyFactoryProvider;
    private final Provider<TripPointModelMapper> tripPointModelMapperProvider;
    private final Provider<ItineraryViewModelBuilder> itineraryViewModelBuilderProvider;
    /**
     * Last in every parameter list, matching its place in createTripFollowPresenter.
     */
    private final Provider<AppConfiguration> appConfigurationProvider;

    /**
     * There is no validation here. A null module or provider is stored as is and fails with a
     * NullPointerException only when get() dereferences it.
     */
    public ActivityModule_ProvideTripFollowPresenterFactory(ActivityModule module, Provider<UseCaseRunner> useCaseRunnerProvider, Provider<UseCaseFactory> useCaseFactoryProvider, Provider<EventBus> eventBusProvider, Provider<TripDetailsModelMapper> tripDetailsModelMapperProvider, Provider<VehicleModelMapper> vehicleModelMapperProvider, Provider<JourneyModelMapper> journeyModelMapperProvider, Provider<RealTimeVehiclesHubController> realTimeVehiclesHubControllerProvider, Provider<UserPreferences> userPreferencesProvider, Provider<UserNotificationPreferences> userNotificationPreferencesProvider, Provider<DateTimeManager> dateTimeManagerProvider, Provider<CalculateUserPositionStrategyFactory> strategyFactoryProvider, Provider<TripPointModelMapper> tripPointModelMapperProvider, Provider<ItineraryViewModelBuilder> itineraryViewModelBuilderProvider, Provider<AppConfiguration> appConfigurationProvider) {
        this.module = module;
        this.useCaseRunnerProvider = useCaseRunnerProvider;
        this.useCaseFactoryProvider = useCaseFactoryProvider;
        this.eventBusProvider = eventBusProvider;
        this.tripDetailsModelMapperProvider = tripDetailsModelMapperProvider;
        this.vehicleModelMapperProvider = vehicleModelMapperProvider;
        this.journeyModelMapperProvider = journeyModelMapperProvider;
        this.realTimeVehiclesHubControllerProvider = realTimeVehiclesHubControllerProvider;
        this.userPreferencesProvider = userPreferencesProvider;
        this.userNotificationPreferencesProvider = userNotificationPreferencesProvider;
        this.dateTimeManagerProvider = dateTimeManagerProvider;
        this.strategyFactoryProvider = strategyFactoryProvider;
        this.tripPointModelMapperProvider = tripPointModelMapperProvider;
        this.itineraryViewModelBuilderProvider = itineraryViewModelBuilderProvider;
        this.appConfigurationProvider = appConfigurationProvider;
    }

    @Override
    public TripFollowPresenter get() {
        // Arguments are evaluated left to right, so the fourteen providers are read in declaration
        // order, use-case runner first and app configuration last, before the module is called. An
        // exception from any provider aborts the build, leaving the later providers unread and the
        // module uncalled. No result is kept, so each call repeats all fourteen lookups and one
        // module call.
        return provideTripFollowPresenter(this.module, this.useCaseRunnerProvider.get(), this.useCaseFactoryProvider.get(), this.eventBusProvider.get(), this.tripDetailsModelMapperProvider.get(), this.vehicleModelMapperProvider.get(), this.journeyModelMapperProvider.get(), this.realTimeVehiclesHubControllerProvider.get(), this.userPreferencesProvider.get(), this.userNotificationPreferencesProvider.get(), this.dateTimeManagerProvider.get(), this.strategyFactoryProvider.get(), this.tripPointModelMapperProvider.get(), this.itineraryViewModelBuilderProvider.get(), this.appConfigurationProvider.get());
    }

    /**
     * Static twin of the constructor. The fourteen provider types are all distinct, so passing
     * them out of order does not compile. A new dependency must take the same position here, in
     * the constructor, in provideInstance and in both places that call provideTripFollowPresenter.
     */
    public static ActivityModule_ProvideTripFollowPresenterFactory create(ActivityModule module, Provider<UseCaseRunner> useCaseRunnerProvider, Provider<UseCaseFactory> useCaseFactoryProvider, Provider<EventBus> eventBusProvider, Provider<TripDetailsModelMapper> tripDetailsModelMapperProvider, Provider<VehicleModelMapper> vehicleModelMapperProvider, Provider<JourneyModelMapper> journeyModelMapperProvider, Provider<RealTimeVehiclesHubController> realTimeVehiclesHubControllerProvider, Provider<UserPreferences> userPreferencesProvider, Provider<UserNotificationPreferences> userNotificationPreferencesProvider, Provider<DateTimeManager> dateTimeManagerProvider, Provider<CalculateUserPositionStrategyFactory> strategyFactoryProvider, Provider<TripPointModelMapper> tripPointModelMapperProvider, Provider<ItineraryViewModelBuilder> itineraryViewModelBuilderProvider, Provider<AppConfiguration> appConfigurationProvider) {
        return new ActivityModule_ProvideTripFollowPresenterFactory(module, useCaseRunnerProvider, useCaseFactoryProvider, eventBusProvider, tripDetailsModelMapperProvider, vehicleModelMapperProvider, journeyModelMapperProvider, realTimeVehiclesHubControllerProvider, userPreferencesProvider, userNotificationPreferencesProvider, dateTimeManagerProvider, strategyFactoryProvider, tripPointModelMapperProvider, itineraryViewModelBuilderProvider, appConfigurationProvider);
    }

    /**
     * Does the same reads as get(), for callers that hold the providers but have no factory
     * instance.
     */
    public static TripFollowPresenter provideInstance(ActivityModule module, Provider<UseCaseRunner> useCaseRunnerProvider, Provider<UseCaseFactory> useCaseFactoryProvider, Provider<EventBus> eventBusProvider, Provider<TripDetailsModelMapper> tripDetailsModelMapperProvider, Provider<VehicleModelMapper> vehicleModelMapperProvider, Provider<JourneyModelMapper> journeyModelMapperProvider, Provider<RealTimeVehiclesHubController> realTimeVehiclesHubControllerProvider, Provider<UserPreferences> userPreferencesProvider, Provider<UserNotificationPreferences> userNotificationPreferencesProvider, Provider<DateTimeManager> dateTimeManagerProvider, Provider<CalculateUserPositionStrategyFactory> strategyFactoryProvider, Provider<TripPointModelMapper> tripPointModelMapperProvider, Provider<ItineraryViewModelBuilder> itineraryViewModelBuilderProvider, Provider<AppConfiguration> appConfigurationProvider) {
        return provideTripFollowPresenter(module, useCaseRunnerProvider.get(), useCaseFactoryProvider.get(), eventBusProvider.get(), tripDetailsModelMapperProvider.get(), vehicleModelMapperProvider.get(), journeyModelMapperProvider.get(), realTimeVehiclesHubControllerProvider.get(), userPreferencesProvider.get(), userNotificationPreferencesProvider.get(), dateTimeManagerProvider.get(), strategyFactoryProvider.get(), tripPointModelMapperProvider.get(), itineraryViewModelBuilderProvider.get(), appConfigurationProvider.get());
    }

    /**
     * Accepts resolved values, so a caller that already has every dependency can build a presenter
     * without any Provider.
     */
    public static TripFollowPresenter provideTripFollowPresenter(ActivityModule module, UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory, EventBus eventBus, TripDetailsModelMapper tripDetailsModelMapper, VehicleModelMapper vehicleModelMapper, JourneyModelMapper journeyModelMapper, RealTimeVehiclesHubController realTimeVehiclesHubController, UserPreferences userPreferences, UserNotificationPreferences userNotificationPreferences, DateTimeManager dateTimeManager, CalculateUserPositionStrategyFactory strategyFactory, TripPointModelMapper tripPointModelMapper, ItineraryViewModelBuilder itineraryViewModelBuilder, AppConfiguration appConfiguration) {
        // Preconditions.checkNotNull returns the module's presenter unchanged when it is non-null,
        // and a null leads to a NullPointerException with this message. So get() either yields a
        // presenter or throws, and never returns null.
        return Preconditions.checkNotNull(module.createTripFollowPresenter(useCaseRunner, useCaseFactory, eventBus, tripDetailsModelMapper, vehicleModelMapper, journeyModelMapper, realTimeVehiclesHubController, userPreferences, userNotificationPreferences, dateTimeManager, strategyFactory, tripPointModelMapper, itineraryViewModelBuilder, appConfiguration), "Cannot return null from a non-@Nullable @Provides method");
    }
}
