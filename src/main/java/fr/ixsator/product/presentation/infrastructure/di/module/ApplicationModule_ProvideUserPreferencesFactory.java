/*
 * Supplies UserPreferences by passing a ProductApplication and a LocalBroadcastManager to
 * ApplicationModule.provideUserPreferences. get() forwards the stored Providers to
 * proxyProvideUserPreferences. That method resolves them in order and calls the static
 * provideUserPreferences, which throws a NullPointerException on a null result. No instance is
 * stored here, so each get() reaches the module once.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import android.support.v4.content.LocalBroadcastManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.presentation.ProductApplication;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserPreferencesFactory implements Factory<UserPreferences> {
    private final ApplicationModule module;

    /**
     * Kept as a Provider so the application object is fetched only when get() runs.
     */
    private final Provider<ProductApplication> productApplication;

    private final Provider<LocalBroadcastManager> localBroadcastManager;

    /**
     * Stores references without checks; null arguments fail only at the first get().
     */
    public ApplicationModule_ProvideUserPreferencesFactory(ApplicationModule module, Provider<ProductApplication> productApplication, Provider<LocalBroadcastManager> localBroadcastManager) {
        this.module = module;
        this.productApplication = productApplication;
        this.localBroadcastManager = localBroadcastManager;
    }

    /**
     * For callers holding resolved values; the module's result is returned unchanged unless it is
     * null.
     */
    public static UserPreferences provideUserPreferences(ApplicationModule instance, ProductApplication productApplication, LocalBroadcastManager localBroadcastManager) {
        return Preconditions.checkNotNull(instance.provideUserPreferences(productApplication, localBroadcastManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * If resolving productApplication throws, localBroadcastManager is never requested and the
     * module is not called.
     */
    public static UserPreferences proxyProvideUserPreferences(ApplicationModule instance, Provider<ProductApplication> productApplication, Provider<LocalBroadcastManager> localBroadcastManager) {
        return provideUserPreferences(instance, productApplication.get(), localBroadcastManager.get());
    }

    /**
     * Same three arguments, same order as the constructor.
     */
    public static ApplicationModule_ProvideUserPreferencesFactory createFactory(ApplicationModule module, Provider<ProductApplication> productApplication, Provider<LocalBroadcastManager> localBroadcastManager) {
        return new ApplicationModule_ProvideUserPreferencesFactory(module, productApplication, localBroadcastManager);
    }

    /**
     * No caching here: repeated calls mean repeated module invocations.
     */
    @Override 
    public UserPreferences get() {
        return proxyProvideUserPreferences(module, productApplication, localBroadcastManager);
    }
}
