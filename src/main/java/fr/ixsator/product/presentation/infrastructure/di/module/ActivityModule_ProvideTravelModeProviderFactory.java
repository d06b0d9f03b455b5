/*
 * Supplies a TravelModeProvider, a type from the custom view package, from
 * ActivityModule.createTravelModeProvider. The call goes through get(), then
 * provideTravelModeProvider, then its Checked variant.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.view.custom.TravelModeProvider;

public final class ActivityModule_ProvideTravelModeProviderFactory implements Factory<TravelModeProvider> {
    private ActivityModule module;

    public ActivityModule_ProvideTravelModeProviderFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public TravelModeProvider get() {
        return provideTravelModeProvider(this.module);
    }

    public static TravelModeProvider provideTravelModeProvider(ActivityModule instance) {
        return provideTravelModeProviderChecked(instance);
    }

    public static TravelModeProvider provideTravelModeProviderChecked(ActivityModule instance) {
        // Rejects a null result with a NullPointerException and this message. Nothing is stored,
        // so each get() repeats the module call.
        return Preconditions.checkNotNull(instance.createTravelModeProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
