/*
 * Builds a TripFilterStrategy by resolving one TripSpecificationProvider and passing it to
 * ActivityModule.createTripFilterStrategy. get() and the static provideInstance both resolve the
 * provider and end in provideTripFilterStrategy, which calls the module and rejects a null result.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.infrastructure.filter.trip.TripFilterStrategy;
import fr.ixsator.product.domain.infrastructure.filter.trip.TripSpecificationProvider;

import javax.inject.Provider;

public final class ActivityModule_ProvideTripFilterStrategyFactory implements Factory<TripFilterStrategy> {
    private final ActivityModule module;
    /**
     * Holds a Provider of TripSpecificationProvider rather than the value itself, and it is read
     * anew on every get().
     */
    private final Provider<TripSpecificationProvider> tripSpecificationProvider;

    public ActivityModule_ProvideTripFilterStrategyFactory(ActivityModule module, Provider<TripSpecificationProvider> tripSpecificationProvider) {
        this.module = module;
        this.tripSpecificationProvider = tripSpecificationProvider;
    }

    @Override
    public TripFilterStrategy get() {
        return provideTripFilterStrategy(this.module, this.tripSpecificationProvider.get());
    }

    public static ActivityModule_ProvideTripFilterStrategyFactory create(ActivityModule module, Provider<TripSpecificationProvider> tripSpecificationProvider) {
        return new ActivityModule_ProvideTripFilterStrategyFactory(module, tripSpecificationProvider);
    }

    public static TripFilterStrategy provideInstance(ActivityModule module, Provider<TripSpecificationProvider> tripSpecificationProvider) {
        return provideTripFilterStrategy(module, tripSpecificationProvider.get());
    }

    public static TripFilterStrategy provideTripFilterStrategy(ActivityModule module, TripSpecificationProvider tripSpecificationProvider) {
        // checkNotNull throws a NullPointerException with this message if the module returns null.
        // The tripSpecificationProvider argument is passed on without a null check of its own.
        return Preconditions.checkNotNull(module.createTripFilterStrategy(tripSpecificationProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
