/*
 * Supplies a java.util.Timer from ActivityModule.createTimer through get(), provideTimer and
 * provideTimerChecked. The factory itself is built only through its public constructor.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Timer;

public final class ActivityModule_ProvideTimerFactory implements Factory<Timer> {
    private ActivityModule module;

    public ActivityModule_ProvideTimerFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public Timer get() {
        return provideTimer(this.module);
    }

    public static Timer provideTimer(ActivityModule instance) {
        return provideTimerChecked(instance);
    }

    public static Timer provideTimerChecked(ActivityModule instance) {
        // A null Timer from the module raises a NullPointerException here. No Timer is kept
        // between calls.
        return Preconditions.checkNotNull(instance.createTimer(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
