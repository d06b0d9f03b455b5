/*
 * Supplies a StructuringLineController by calling ActivityModule.createStructuringLineController
 * each time get() runs, with no other dependencies. The call chain runs from get() to
 * provideStructuringLineController, then to the Checked variant that does the work.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.infrastructure.StructuringLineController;

public final class ActivityModule_ProvideStructuringLineControllerFactory implements Factory<StructuringLineController> {
    private final ActivityModule module;

    public ActivityModule_ProvideStructuringLineControllerFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public StructuringLineController get() {
        return provideStructuringLineController(this.module);
    }

    public static ActivityModule_ProvideStructuringLineControllerFactory create(ActivityModule module) {
        return new ActivityModule_ProvideStructuringLineControllerFactory(module);
    }

    public static StructuringLineController provideStructuringLineController(ActivityModule module) {
        return provideStructuringLineControllerChecked(module);
    }

    public static StructuringLineController provideStructuringLineControllerChecked(ActivityModule module) {
        // If the module returns null, checkNotNull throws a NullPointerException with this message
        // instead of handing null to the object graph. Otherwise the value is returned unchanged.
        return Preconditions.checkNotNull(module.createStructuringLineController(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
