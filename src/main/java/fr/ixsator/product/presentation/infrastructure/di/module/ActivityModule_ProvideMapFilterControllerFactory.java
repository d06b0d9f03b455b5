/*
 * Supplies a MapFilterController by handing a MapOptionFilterPreference, resolved from its
 * Provider at get time, to ActivityModule.createMapFilterController and rejecting a null result.
 * get runs through createMapFilterController and the Provider overload down to the value overload
 * that calls the module.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.infrastructure.preferences.MapOptionFilterPreference;
import fr.ixsator.product.presentation.controller.MapFilterController;

import javax.inject.Provider;

public final class ActivityModule_ProvideMapFilterControllerFactory implements Factory<MapFilterController> {
    private ActivityModule module;
    private Provider<MapOptionFilterPreference> mapOptionFilterPreference;

    public ActivityModule_ProvideMapFilterControllerFactory(ActivityModule module, Provider<MapOptionFilterPreference> mapOptionFilterPreference) {
        this.module = module;
        this.mapOptionFilterPreference = mapOptionFilterPreference;
    }

    public static MapFilterController provideMapFilterController(ActivityModule instance, MapOptionFilterPreference mapOptionFilterPreference) {
        // Throws NullPointerException with the message if the module returns null.
        return Preconditions.checkNotNull(instance.createMapFilterController(mapOptionFilterPreference), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MapFilterController provideMapFilterController(ActivityModule instance, Provider<MapOptionFilterPreference> mapOptionFilterPreference) {
        // The preference is resolved before the module is called; a failure there stops creation.
        return ActivityModule_ProvideMapFilterControllerFactory.provideMapFilterController(instance, mapOptionFilterPreference.get());
    }

    public MapFilterController createMapFilterController() {
        return ActivityModule_ProvideMapFilterControllerFactory.provideMapFilterController(this.module, this.mapOptionFilterPreference);
    }

    @Override
    public MapFilterController get() {
        return createMapFilterController();
    }
}
