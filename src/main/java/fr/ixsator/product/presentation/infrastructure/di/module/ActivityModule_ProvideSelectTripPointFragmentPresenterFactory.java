/*
 * Builds a SelectTripPointFragmentPresenter by delegating to
 * ActivityModule.createSelectTripPointFragmentPresenter. It keeps the module and eight providers:
 * the use-case runner and factory, the event bus, the trip point model mapper, the
 * TripPointFavoriteComparator, the location manager wrapper, the permissions controller and the
 * location services controller. Each get() call goes to provideInstance, which pulls one value
 * from every provider and passes them to provideSelectTripPointFragmentPresenter. That method
 * invokes the module and throws a NullPointerException if the module returns null. The static
 * methods expose the same path with or without providers, and create simply calls the constructor.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.comparator.TripPointFavoriteComparator;
import fr.ixsator.product.domain.infrastructure.telephony.LocationManagerWrapper;
import fr.ixsator.product.presentation.controller.LocationServicesController;
import fr.ixsator.product.presentation.infrastructure.permissions.PermissionsController;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.presenter.SelectTripPointFragmentPresenter;

import javax.inject.Provider;

/**
 * Nothing is cached here. Each get() call resolves all eight providers again and asks the module
 * for another presenter; whether that is a new object depends on the module and the providers.
 */
public final class ActivityModule_ProvideSelectTripPointFragmentPresenterFactory
        implements Factory<SelectTripPointFragmentPresenter> {
    /**
     * The module whose create method makes the presenter. It is held as given and used by every
     * get() call of this factory.
     */
    private final ActivityModule module;
    /**
     * The providers are only stored. None is called until get() or provideInstance runs, so
     * building this factory does not build any dependency.
     */
    private final Provider<UseCaseRunner> runnerProvider;
    private final Provider<UseCaseFactory> factoryProvider;
    private final Provider<EventBus> busProvider;
    private final Provider<TripPointModelMapper> tripPointModelMapperProvider;
    private final Provider<TripPointFavoriteComparator> tripPointFavoriteComparatorProvider;
    private final Provider<LocationManagerWrapper> locationManagerWrapperProvider;
    private final Provider<PermissionsController> permissionsControllerProvider;
    private final Provider<LocationServicesController> locationServicesControllerProvider;


    /**
     * No argument is checked. A null module or provider surfaces later, as a NullPointerException
     * when get() runs.
     */
    public ActivityModule_ProvideSelectTripPointFragmentPresenterFactory(
            ActivityModule module,
            Provider<UseCaseRunner> runnerProvider,
            Provider<UseCaseFactory> factoryProvider,
            Provider<EventBus> busProvider,
            Provider<TripPointModelMapper> tripPointModelMapperProvider,
            Provider<TripPointFavoriteComparator> tripPointFavoriteComparatorProvider,
            Provider<LocationManagerWrapper> locationManagerWrapperProvider,
            Provider<PermissionsController> permissionsControllerProvider,
            Provider<LocationServicesController> locationServicesControllerProvider) {
        this.module = module;
        this.runnerProvider = runnerProvider;
        this.factoryProvider = factoryProvider;
        this.busProvider = busProvider;
        this.tripPointModelMapperProvider = tripPointModelMapperProvider;
        this.tripPointFavoriteComparatorProvider = tripPointFavoriteComparatorProvider;
        this.locationManagerWrapperProvider = locationManagerWrapperProvider;
        this.permissionsControllerProvider = permissionsControllerProvider;
        this.locationServicesControllerProvider = locationServicesControllerProvider;
    }

    public static SelectTripPointFragmentPresenter provideSelectTripPointFragmentPresenter(
            ActivityModule module,
            UseCaseRunner runner,
            UseCaseFactory factory,
            EventBus bus,
            TripPointModelMapper tripPointModelMapper,
            TripPointFavoriteComparator tripPointFavoriteComparator,
            LocationManagerWrapper locationManagerWrapper,
            PermissionsController permissionsController,
            LocationServicesController locationServicesController) {
        return Preconditions.checkNotNull(
                module.createSelectTripPointFragmentPresenter(
                        runner,
                        factory,
                        bus,
                        tripPointModelMapper,
                        tripPointFavoriteComparator,
                        locationManagerWrapper,
                        permissionsController,
                        locationServicesController
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Arguments are evaluated left to right, so the providers are asked in the listed order,
     * runner first and location services controller last. If one throws, the providers after it
     * are never asked and the module is not called.
     */
    public static SelectTripPointFragmentPresenter provideInstance(
            ActivityModule module,
            Provider<UseCaseRunner> runnerProvider,
            Provider<UseCaseFactory> factoryProvider,
            Provider<EventBus> busProvider,
            Provider<TripPointModelMapper> tripPointModelMapperProvider,
            Provider<TripPointFavoriteComparator> tripPointFavoriteComparatorProvider,
            Provider<LocationManagerWrapper> locationManagerWrapperProvider,
            Provider<PermissionsController> permissionsControllerProvider,
            Provider<LocationServicesController> locationServicesControllerProvider) {
        return provideSelectTripPointFragmentPresenter(
                module,
                runnerProvider.get(),
                factoryProvider.get(),
                busProvider.get(),
                tripPointModelMapperProvider.get(),
                tripPointFavoriteComparatorProvider.get(),
                locationManagerWrapperProvider.get(),
                permissionsControllerProvider.get(),
                locationServicesControllerProvider.get());
    }

    /**
     * Delegates with the stored module and providers. This is the entry point used when the
     * factory acts as a Provider.
     */
    @Override
    public SelectTripPointFragmentPresenter get() {
        return provideInstance(
                module,
                runnerProvider,
                factoryProvider,
                busProvider,
                tripPointModelMapperProvider,
                tripPointFavoriteComparatorProvider,
                locationManagerWrapperProvider,
                permissionsControllerProvider,
                locationServicesControllerProvider);
    }

    /**
     * Static counterpart to the constructor, with the same parameters in the same order and no
     * extra checks.
     */
    public static ActivityModule_ProvideSelectTripPointFragmentPresenterFactory create(
            ActivityModule module,
            Provider<UseCaseRunner> runnerProvider,
            Provider<UseCaseFactory> factoryProvider,
            Provider<EventBus> busProvider,
            Provider<TripPointModelMapper> tripPointModelMapperProvider,
            Provider<TripPointFavoriteComparator> tripPointFavoriteComparatorProvider,
            Provider<LocationManagerWrapper> locationManagerWrapperProvider,
            Provider<PermissionsController> permissionsControllerProvider,
            Provider<LocationServicesController> locationServicesControllerProvider) {
        return new ActivityModule_ProvideSelectTripPointFragmentPresenterFactory(
            module,
            runnerProvider,
            factoryProvider,
            busProvider,
            tripPointModelMapperProvider,
            tripPointFavoriteComparatorProvider,
            locationManagerWrapperProvider,
            permissionsControllerProvider,
            locationServicesControllerProvider);
    }

}
