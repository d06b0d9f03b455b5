/*
 * Builds a UnitProvider from a Context and a DateTimeManager through
 * ApplicationModule.provideUnitProvider. get() resolves both Providers, Context first, and
 * forwards the values. A null result from the module is turned into a NullPointerException, and no
 * result is kept between calls.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUnitProviderFactory implements Factory<UnitProvider> {
    private final ApplicationModule module;

    private final Provider<Context> context;

    private final Provider<DateTimeManager> dateTimeManager;

    /**
     * Only stores references, so construction cannot fail because of a dependency.
     */
    public ApplicationModule_ProvideUnitProviderFactory(ApplicationModule module, Provider<Context> context, Provider<DateTimeManager> dateTimeManager) {
        this.module = module;
        this.context = context;
        this.dateTimeManager = dateTimeManager;
    }

    /**
     * Static entry for resolved values; returns the module's result unchanged unless it is null,
     * in which case it throws.
     */
    public static UnitProvider provideUnitProvider(ApplicationModule instance, Context context, DateTimeManager dateTimeManager) {
        return Preconditions.checkNotNull(instance.provideUnitProvider(context, dateTimeManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * If the Context Provider throws, the DateTimeManager Provider is never asked.
     */
    public static UnitProvider proxyProvideUnitProvider(ApplicationModule instance, Provider<Context> context, Provider<DateTimeManager> dateTimeManager) {
        return provideUnitProvider(instance, context.get(), dateTimeManager.get());
    }

    public static ApplicationModule_ProvideUnitProviderFactory createFactory(ApplicationModule module, Provider<Context> context, Provider<DateTimeManager> dateTimeManager) {
        return new ApplicationModule_ProvideUnitProviderFactory(module, context, dateTimeManager);
    }

    /**
     * One module call per invocation.
     */
    @Override 
    public UnitProvider get() {
        return proxyProvideUnitProvider(module, context, dateTimeManager);
    }
}
