/*
 * Supplies a MapOptionFilterModelBuilder from ActivityModule.createMapOptionFilterModelBuilder,
 * which takes no arguments. get calls createModelBuilder, which calls
 * provideMapOptionFilterModelBuilder, which in turn delegates to
 * provideNonNullMapOptionFilterModelBuilder. That last method is the only place the module is
 * called and a null result rejected.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.model.builder.MapOptionFilterModelBuilder;

public final class ActivityModule_ProvideMapOptionFilterModelBuilderFactory implements Factory<MapOptionFilterModelBuilder> {
    private final ActivityModule module;

    public ActivityModule_ProvideMapOptionFilterModelBuilderFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public MapOptionFilterModelBuilder get() {
        return createModelBuilder();
    }

    /**
     * Only forwards, so both static entry points return the same result.
     */
    public static MapOptionFilterModelBuilder provideMapOptionFilterModelBuilder(ActivityModule instance) {
        return provideNonNullMapOptionFilterModelBuilder(instance);
    }

    public static ActivityModule_ProvideMapOptionFilterModelBuilderFactory newFactory(ActivityModule module) {
        return new ActivityModule_ProvideMapOptionFilterModelBuilderFactory(module);
    }

    public static MapOptionFilterModelBuilder provideNonNullMapOptionFilterModelBuilder(ActivityModule instance) {
        // Throws NullPointerException with the message if the module returns null.
        return Preconditions.checkNotNull(instance.createMapOptionFilterModelBuilder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public MapOptionFilterModelBuilder createModelBuilder() {
        return provideMapOptionFilterModelBuilder(this.module);
    }
}
