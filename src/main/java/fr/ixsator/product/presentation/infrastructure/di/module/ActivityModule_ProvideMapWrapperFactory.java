/*
 * Supplies a MapWrapper from ActivityModule.createMapWrapper, which takes no arguments. get flows
 * through createMapWrapper and provideMapWrapper into provideNonNullMapWrapper, which calls the
 * module and rejects a null result.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.mapwrapperlib.controller.MapWrapper;

public final class ActivityModule_ProvideMapWrapperFactory implements Factory<MapWrapper> {
    private ActivityModule module;

    public ActivityModule_ProvideMapWrapperFactory(ActivityModule module) {
        this.module = module;
    }

    /**
     * Only forwards to the null-checking method.
     */
    public static MapWrapper provideMapWrapper(ActivityModule instance) {
        return provideNonNullMapWrapper(instance);
    }

    public static MapWrapper provideNonNullMapWrapper(ActivityModule instance) {
        return Preconditions.checkNotNull(instance.createMapWrapper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public MapWrapper createMapWrapper() {
        return ActivityModule_ProvideMapWrapperFactory.provideMapWrapper(this.module);
    }

    @Override
    public MapWrapper get() {
        return createMapWrapper();
    }
}
