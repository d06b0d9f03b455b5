/*
 * Builds a StopOverDurationPresenter from three provided dependencies, UserPreferences, a
 * StopOverDurationModelBuilder and the EventBus, by passing them to
 * ActivityModule.createStopOverDurationPresenter. The constructor and create only store
 * references. get() and provideInstance resolve the providers, and both end in
 * provideStopOverDurationPresenter, which calls the module and rejects a null result.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.presentation.model.builder.StopOverDurationModelBuilder;
import fr.ixsator.product.presentation.presenter.StopOverDurationPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideStopOverDurationPresenterFactory implements Factory<StopOverDurationPresenter> {
    private final ActivityModule module;
    private final Provider<UserPreferences> userPreferencesProvider;
    private final Provider<StopOverDurationModelBuilder> modelBuilderProvider;
    private final Provider<EventBus> eventBusProvider;

    public ActivityModule_ProvideStopOverDurationPresenterFactory(ActivityModule module, Provider<UserPreferences> userPreferencesProvider, Provider<StopOverDurationModelBuilder> modelBuilderProvider, Provider<EventBus> eventBusProvider) {
        this.module = module;
        this.userPreferencesProvider = userPreferencesProvider;
        this.modelBuilderProvider = modelBuilderProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public StopOverDurationPresenter get() {
        // Providers are read in argument order: user preferences, then model builder, then event
        // bus. An exception from any of them stops the build before the module is called.
        return provideStopOverDurationPresenter(this.module, this.userPreferencesProvider.get(), this.modelBuilderProvider.get(), this.eventBusProvider.get());
    }

    public static ActivityModule_ProvideStopOverDurationPresenterFactory create(ActivityModule module, Provider<UserPreferences> userPreferencesProvider, Provider<StopOverDurationModelBuilder> modelBuilderProvider, Provider<EventBus> eventBusProvider) {
        return new ActivityModule_ProvideStopOverDurationPresenterFactory(module, userPreferencesProvider, modelBuilderProvider, eventBusProvider);
    }

    /**
     * Lets a caller that holds the three providers build a presenter without making a factory
     * object.
     */
    public static StopOverDurationPresenter provideInstance(ActivityModule module, Provider<UserPreferences> userPreferencesProvider, Provider<StopOverDurationModelBuilder> modelBuilderProvider, Provider<EventBus> eventBusProvider) {
        return provideStopOverDurationPresenter(module, userPreferencesProvider.get(), modelBuilderProvider.get(), eventBusProvider.get());
    }

    public static StopOverDurationPresenter provideStopOverDurationPresenter(ActivityModule module, UserPreferences userPreferences, StopOverDurationModelBuilder modelBuilder, EventBus eventBus) {
        // checkNotNull throws a NullPointerException with this message when the module returns
        // null, so get() and provideInstance either return a presenter or throw.
        return Preconditions.checkNotNull(module.createStopOverDurationPresenter(userPreferences, modelBuilder, eventBus), "Cannot return null from a non-@Nullable @Provides method");
    }
}
