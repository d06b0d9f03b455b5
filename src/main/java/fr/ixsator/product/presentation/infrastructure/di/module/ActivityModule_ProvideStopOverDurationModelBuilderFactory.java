/*
 * Supplies a StopOverDurationModelBuilder by calling the stored ActivityModule's
 * createStopOverDurationModelBuilder on every get(). It has no dependencies of its own. get() goes
 * through provideStopOverDurationModelBuilder to its Checked variant, where the null check is
 * done.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.model.builder.StopOverDurationModelBuilder;

public final class ActivityModule_ProvideStopOverDurationModelBuilderFactory implements Factory<StopOverDurationModelBuilder> {
    private final ActivityModule module;

    public ActivityModule_ProvideStopOverDurationModelBuilderFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public StopOverDurationModelBuilder get() {
        return provideStopOverDurationModelBuilder(this.module);
    }

    public static ActivityModule_ProvideStopOverDurationModelBuilderFactory create(ActivityModule module) {
        return new ActivityModule_ProvideStopOverDurationModelBuilderFactory(module);
    }

    public static StopOverDurationModelBuilder provideStopOverDurationModelBuilder(ActivityModule module) {
        return provideStopOverDurationModelBuilderChecked(module);
    }

    public static StopOverDurationModelBuilder provideStopOverDurationModelBuilderChecked(ActivityModule module) {
        // A null result becomes a NullPointerException with this message. Any other result is
        // returned as is, with no caching between calls.
        return Preconditions.checkNotNull(module.createStopOverDurationModelBuilder(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
