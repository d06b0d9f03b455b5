/*
 * Supplies UserNotificationPreferences by passing a ProductApplication and a LocalBroadcastManager
 * to ApplicationModule.provideUserNotificationPreferences. get() passes the stored Providers to
 * proxyProvideUserNotificationPreferences. That method resolves them in order and calls the static
 * method that rejects null. Instances of this factory are made with the public constructor;
 * nothing is cached between get() calls.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import android.support.v4.content.LocalBroadcastManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.ProductApplication;
import fr.ixsator.product.presentation.infrastructure.preference.UserNotificationPreferences;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserNotificationPreferencesFactory implements Factory<UserNotificationPreferences> {
    /**
     * These three fields are assigned only in the constructor and read only by get().
     */
    private ApplicationModule module;

    private Provider<ProductApplication> productApplication;

    private Provider<LocalBroadcastManager> localBroadcastManager;

    /**
     * Plain assignment; no Provider is resolved here.
     */
    public ApplicationModule_ProvideUserNotificationPreferencesFactory(ApplicationModule module, Provider<ProductApplication> productApplication, Provider<LocalBroadcastManager> localBroadcastManager) {
        this.module = module;
        this.productApplication = productApplication;
        this.localBroadcastManager = localBroadcastManager;
    }

    /**
     * checkNotNull throws a NullPointerException with the shown message when the module returns
     * null.
     */
    public static UserNotificationPreferences provideUserNotificationPreferences(ApplicationModule instance, ProductApplication productApplication, LocalBroadcastManager localBroadcastManager) {
        return Preconditions.checkNotNull(instance.provideUserNotificationPreferences(productApplication, localBroadcastManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * productApplication is resolved before localBroadcastManager, as Java evaluates arguments
     * left to right.
     */
    public static UserNotificationPreferences proxyProvideUserNotificationPreferences(ApplicationModule instance, Provider<ProductApplication> productApplication, Provider<LocalBroadcastManager> localBroadcastManager) {
        return provideUserNotificationPreferences(instance, productApplication.get(), localBroadcastManager.get());
    }

    /**
     * Each call resolves both Providers and invokes the module again.
     */
    @Override 
    public UserNotificationPreferences get() {
        return proxyProvideUserNotificationPreferences(module, productApplication, localBroadcastManager);
    }
}
