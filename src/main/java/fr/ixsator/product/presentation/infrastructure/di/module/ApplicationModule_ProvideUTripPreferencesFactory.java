/*
 * Supplies UserTripPreferences, with the UTrip name kept only in the class name, by passing a
 * ProductApplication and a LocalBroadcastManager to ApplicationModule.provideUserTripPreferences.
 * get() hands the two stored Providers to proxyProvideUserTripPreferences. That method resolves
 * them in order and calls the static provideUserTripPreferences, which rejects a null result.
 * Nothing is cached, so each get() reaches the module once.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import android.support.v4.content.LocalBroadcastManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.ProductApplication;
import fr.ixsator.product.presentation.infrastructure.preference.UserTripPreferences;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUTripPreferencesFactory implements Factory<UserTripPreferences> {
    private final ApplicationModule module;

    private final Provider<ProductApplication> productApplication;

    private final Provider<LocalBroadcastManager> localBroadcastManager;

    /**
     * Plain field assignment; neither Provider is touched until get().
     */
    public ApplicationModule_ProvideUTripPreferencesFactory(ApplicationModule module, Provider<ProductApplication> productApplication, Provider<LocalBroadcastManager> localBroadcastManager) {
        this.module = module;
        this.productApplication = productApplication;
        this.localBroadcastManager = localBroadcastManager;
    }

    /**
     * Useful when both values are already in hand. checkNotNull throws a NullPointerException with
     * the shown message instead of returning null.
     */
    public static UserTripPreferences provideUserTripPreferences(ApplicationModule instance, ProductApplication productApplication, LocalBroadcastManager localBroadcastManager) {
        return Preconditions.checkNotNull(instance.provideUserTripPreferences(productApplication, localBroadcastManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * productApplication is resolved before localBroadcastManager, following Java's left-to-right
     * argument evaluation.
     */
    public static UserTripPreferences proxyProvideUserTripPreferences(ApplicationModule instance, Provider<ProductApplication> productApplication, Provider<LocalBroadcastManager> localBroadcastManager) {
        return provideUserTripPreferences(instance, productApplication.get(), localBroadcastManager.get());
    }

    /**
     * Same arguments, same order as the constructor.
     */
    public static ApplicationModule_ProvideUTripPreferencesFactory createFactory(ApplicationModule module, Provider<ProductApplication> productApplication, Provider<LocalBroadcastManager> localBroadcastManager) {
        return new ApplicationModule_ProvideUTripPreferencesFactory(module, productApplication, localBroadcastManager);
    }

    /**
     * Every call invokes the module again with freshly resolved arguments.
     */
    @Override 
    public UserTripPreferences get() {
        return proxyProvideUserTripPreferences(module, productApplication, localBroadcastManager);
    }
}
