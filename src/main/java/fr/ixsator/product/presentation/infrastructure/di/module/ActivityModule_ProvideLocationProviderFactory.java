/*
 * Produces a LocationProvider for Dagger by passing a LoggerWrapper, resolved from its Provider at
 * get time, to ActivityModule.createLocationProvider and rejecting a null result. get,
 * createLocationProvider and the two static overloads form one chain that ends in the module call.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.infrastructure.LoggerWrapper;
import fr.ixsator.product.presentation.infrastructure.location.LocationProvider;

import javax.inject.Provider;

public final class ActivityModule_ProvideLocationProviderFactory implements Factory<LocationProvider> {
    private final ActivityModule module;
    private final Provider<LoggerWrapper> loggerWrapper;

    public ActivityModule_ProvideLocationProviderFactory(ActivityModule module, Provider<LoggerWrapper> loggerWrapper) {
        this.module = module;
        this.loggerWrapper = loggerWrapper;
    }

    /**
     * Throws NullPointerException with the message if the module returns null.
     */
    public static LocationProvider provideLocationProvider(ActivityModule instance, LoggerWrapper loggerWrapper) {
        return Preconditions.checkNotNull(instance.createLocationProvider(loggerWrapper), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The logger is resolved before the module is called, so a failing logger provider stops
     * creation.
     */
    public static LocationProvider provideLocationProvider(ActivityModule instance, Provider<LoggerWrapper> loggerWrapper) {
        return ActivityModule_ProvideLocationProviderFactory.provideLocationProvider(instance, loggerWrapper.get());
    }

    public static ActivityModule_ProvideLocationProviderFactory newFactory(ActivityModule module, Provider<LoggerWrapper> loggerWrapper) {
        return new ActivityModule_ProvideLocationProviderFactory(module, loggerWrapper);
    }

    public LocationProvider createLocationProvider() {
        return ActivityModule_ProvideLocationProviderFactory.provideLocationProvider(this.module, this.loggerWrapper);
    }

    @Override
    public LocationProvider get() {
        return createLocationProvider();
    }
}
