/*
 * Supplies a MapOptionFilterFragmentPresenter through Dagger's Factory interface from three
 * dependencies passed to ActivityModule.createMapOptionFilterFragmentPresenter. The constructor or
 * newFactory captures the module and three providers. get goes through createPresenter to the
 * Provider overload, which resolves each dependency and hands the values to the value overload,
 * where the module is called and a null result rejected. No presenter is kept, so each get repeats
 * the chain.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.infrastructure.preferences.MapOptionFilterPreference;
import fr.ixsator.product.presentation.model.builder.MapOptionFilterModelBuilder;
import fr.ixsator.product.presentation.model.mapper.ExpandableCheckableItemProvider;
import fr.ixsator.product.presentation.presenter.MapOptionFilterFragmentPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideMapOptionFilterFragmentPresenterFactory implements Factory<MapOptionFilterFragmentPresenter> {
    /**
     * Final fields fix the wiring at construction; the three providers follow the module method's
     * parameter order, which the overloads rely on positionally.
     */
    private final ActivityModule module;
    private final Provider<ExpandableCheckableItemProvider> expandableCheckableItemProvider;
    private final Provider<MapOptionFilterPreference> mapOptionFilterPreference;
    private final Provider<MapOptionFilterModelBuilder> mapOptionFilterModelBuilder;

    /**
     * Stores references only; no provider is resolved until get.
     */
    public ActivityModule_ProvideMapOptionFilterFragmentPresenterFactory(ActivityModule module, Provider<ExpandableCheckableItemProvider> expandableCheckableItemProvider, Provider<MapOptionFilterPreference> mapOptionFilterPreference, Provider<MapOptionFilterModelBuilder> mapOptionFilterModelBuilder) {
        this.module = module;
        this.expandableCheckableItemProvider = expandableCheckableItemProvider;
        this.mapOptionFilterPreference = mapOptionFilterPreference;
        this.mapOptionFilterModelBuilder = mapOptionFilterModelBuilder;
    }

    /**
     * Throws NullPointerException with the message if the module returns null, so callers never
     * get null back.
     */
    public static MapOptionFilterFragmentPresenter provideMapOptionFilterFragmentPresenter(ActivityModule instance, ExpandableCheckableItemProvider expandableCheckableItemProvider, MapOptionFilterPreference mapOptionFilterPreference, MapOptionFilterModelBuilder mapOptionFilterModelBuilder) {
        return Preconditions.checkNotNull(instance.createMapOptionFilterFragmentPresenter(expandableCheckableItemProvider, mapOptionFilterPreference, mapOptionFilterModelBuilder), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Resolution order is left to right: the item provider first, then the preference, then the
     * model builder. If the preference provider throws, the builder provider is never asked and
     * the module is not called.
     */
    public static MapOptionFilterFragmentPresenter provideMapOptionFilterFragmentPresenter(ActivityModule instance, Provider<ExpandableCheckableItemProvider> expandableCheckableItemProvider, Provider<MapOptionFilterPreference> mapOptionFilterPreference, Provider<MapOptionFilterModelBuilder> mapOptionFilterModelBuilder) {
        return ActivityModule_ProvideMapOptionFilterFragmentPresenterFactory.provideMapOptionFilterFragmentPresenter(instance, expandableCheckableItemProvider.get(), mapOptionFilterPreference.get(), mapOptionFilterModelBuilder.get());
    }

    /**
     * Static helper equivalent to the constructor; it calls no provider.
     */
    public static ActivityModule_ProvideMapOptionFilterFragmentPresenterFactory newFactory(ActivityModule module, Provider<ExpandableCheckableItemProvider> expandableCheckableItemProvider, Provider<MapOptionFilterPreference> mapOptionFilterPreference, Provider<MapOptionFilterModelBuilder> mapOptionFilterModelBuilder) {
        return new ActivityModule_ProvideMapOptionFilterFragmentPresenterFactory(module, expandableCheckableItemProvider, mapOptionFilterPreference, mapOptionFilterModelBuilder);
    }

    public MapOptionFilterFragmentPresenter createPresenter() {
        return ActivityModule_ProvideMapOptionFilterFragmentPresenterFactory.provideMapOptionFilterFragmentPresenter(this.module, this.expandableCheckableItemProvider, this.mapOptionFilterPreference, this.mapOptionFilterModelBuilder);
    }

    @Override
    public MapOptionFilterFragmentPresenter get() {
        return createPresenter();
    }
}
