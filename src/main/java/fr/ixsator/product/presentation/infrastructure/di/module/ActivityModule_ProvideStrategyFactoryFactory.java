/*
 * Supplies the StrategyFactory made by ActivityModule.createStrategyFactory, which takes no
 * dependencies. get() and provideStrategyFactory both route to provideStrategyFactoryChecked, so
 * the module is called in one place only.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.infrastructure.strategy.StrategyFactory;

public final class ActivityModule_ProvideStrategyFactoryFactory implements Factory<StrategyFactory> {
    private final ActivityModule module;

    public ActivityModule_ProvideStrategyFactoryFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public StrategyFactory get() {
        // There is no caching: every get() makes a fresh call to the module's
        // createStrategyFactory.
        return provideStrategyFactory(this.module);
    }

    public static ActivityModule_ProvideStrategyFactoryFactory create(ActivityModule module) {
        return new ActivityModule_ProvideStrategyFactoryFactory(module);
    }

    public static StrategyFactory provideStrategyFactory(ActivityModule module) {
        return provideStrategyFactoryChecked(module);
    }

    /**
     * A null from module.createStrategyFactory() fails here with NullPointerException.
     */
    public static StrategyFactory provideStrategyFactoryChecked(ActivityModule module) {
        // A non-null result is returned as is, so whether callers share one StrategyFactory
        // depends only on what the module returns.
        return Preconditions.checkNotNull(module.createStrategyFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
