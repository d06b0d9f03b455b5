/*
 * Supplies MenuPresenter instances through Dagger's Factory interface by calling
 * ActivityModule.createMenuPresenter with five dependencies. The constructor or newFactory stores
 * the module and five providers. get goes through createPresenter to the Provider overload, which
 * resolves each dependency and passes the values to the value overload, where the module is called
 * and a null result rejected. Nothing is cached, so every get repeats the whole chain.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.presenter.MenuPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideMenuPresenterFactory implements Factory<MenuPresenter> {
    /**
     * Final fields keep the wiring fixed after construction. The providers follow the module
     * method's parameter order, starting with eventBus, and are passed by position.
     */
    private final ActivityModule module;
    private final Provider<EventBus> eventBus;
    private final Provider<UseCaseRunner> useCaseRunner;
    private final Provider<UseCaseFactory> useCaseFactory;
    private final Provider<TripPointModelMapper> tripPointModelMapper;
    private final Provider<UserPreferences> userPreferences;

    /**
     * Only stores references; providers are not resolved until get.
     */
    public ActivityModule_ProvideMenuPresenterFactory(ActivityModule module, Provider<EventBus> eventBus, Provider<UseCaseRunner> useCaseRunner, Provider<UseCaseFactory> useCaseFactory, Provider<TripPointModelMapper> tripPointModelMapper, Provider<UserPreferences> userPreferences) {
        this.module = module;
        this.eventBus = eventBus;
        this.useCaseRunner = useCaseRunner;
        this.useCaseFactory = useCaseFactory;
        this.tripPointModelMapper = tripPointModelMapper;
        this.userPreferences = userPreferences;
    }

    public static MenuPresenter provideMenuPresenter(ActivityModule instance, EventBus eventBus, UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory, TripPointModelMapper tripPointModelMapper, UserPreferences userPreferences) {
        // Throws NullPointerException with the message if the module returns null, so get never
        // yields null.
        return Preconditions.checkNotNull(instance.createMenuPresenter(eventBus, useCaseRunner, useCaseFactory, tripPointModelMapper, userPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MenuPresenter provideMenuPresenter(ActivityModule instance, Provider<EventBus> eventBus, Provider<UseCaseRunner> useCaseRunner, Provider<UseCaseFactory> useCaseFactory, Provider<TripPointModelMapper> tripPointModelMapper, Provider<UserPreferences> userPreferences) {
        // Providers resolve left to right, eventBus first and userPreferences last. If, for
        // example, the third (useCaseFactory) throws, the last two are never asked and the module
        // is not called.
        return ActivityModule_ProvideMenuPresenterFactory.provideMenuPresenter(instance, eventBus.get(), useCaseRunner.get(), useCaseFactory.get(), tripPointModelMapper.get(), userPreferences.get());
    }

    /**
     * Static helper equivalent to the constructor; it calls no provider.
     */
    public static ActivityModule_ProvideMenuPresenterFactory newFactory(ActivityModule module, Provider<EventBus> eventBus, Provider<UseCaseRunner> useCaseRunner, Provider<UseCaseFactory> useCaseFactory, Provider<TripPointModelMapper> tripPointModelMapper, Provider<UserPreferences> userPreferences) {
        return new ActivityModule_ProvideMenuPresenterFactory(module, eventBus, useCaseRunner, useCaseFactory, tripPointModelMapper, userPreferences);
    }

    public MenuPresenter createPresenter() {
        return ActivityModule_ProvideMenuPresenterFactory.provideMenuPresenter(this.module, this.eventBus, this.useCaseRunner, this.useCaseFactory, this.tripPointModelMapper, this.userPreferences);
    }

    @Override
    public MenuPresenter get() {
        return createPresenter();
    }
}
