/*
 * Builds a MapPositionCalculator for Dagger by passing a DateTimeManager and a PositionFactory to
 * ActivityModule.createMapPositionCalculator. The constructor or newFactory stores the module and
 * both providers. get runs through createMapPositionCalculator to the Provider overload, which
 * resolves both and passes them to the value overload that calls the module and rejects null. No
 * calculator is cached, so each get asks the module again.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.presentation.infrastructure.map.PositionFactory;
import fr.ixsator.product.presentation.infrastructure.tool.MapPositionCalculator;

import javax.inject.Provider;

public final class ActivityModule_ProvideMapPositionCalculatorFactory implements Factory<MapPositionCalculator> {
    private final ActivityModule module;
    /**
     * Final providers in the module method's parameter order, dateTimeManager before
     * positionFactory.
     */
    private final Provider<DateTimeManager> dateTimeManager;
    private final Provider<PositionFactory> positionFactory;

    public ActivityModule_ProvideMapPositionCalculatorFactory(ActivityModule module, Provider<DateTimeManager> dateTimeManager, Provider<PositionFactory> positionFactory) {
        this.module = module;
        this.dateTimeManager = dateTimeManager;
        this.positionFactory = positionFactory;
    }

    public static MapPositionCalculator provideMapPositionCalculator(ActivityModule instance, DateTimeManager dateTimeManager, PositionFactory positionFactory) {
        // Throws NullPointerException with the message if the module returns null.
        return Preconditions.checkNotNull(instance.createMapPositionCalculator(dateTimeManager, positionFactory), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MapPositionCalculator provideMapPositionCalculator(ActivityModule instance, Provider<DateTimeManager> dateTimeManager, Provider<PositionFactory> positionFactory) {
        // dateTimeManager is resolved before positionFactory. If the first throws, the second is
        // never asked and no calculator is built.
        return ActivityModule_ProvideMapPositionCalculatorFactory.provideMapPositionCalculator(instance, dateTimeManager.get(), positionFactory.get());
    }

    /**
     * Static helper equivalent to the constructor; no provider is called here.
     */
    public static ActivityModule_ProvideMapPositionCalculatorFactory newFactory(ActivityModule module, Provider<DateTimeManager> dateTimeManager, Provider<PositionFactory> positionFactory) {
        return new ActivityModule_ProvideMapPositionCalculatorFactory(module, dateTimeManager, positionFactory);
    }

    public MapPositionCalculator createMapPositionCalculator() {
        return ActivityModule_ProvideMapPositionCalculatorFactory.provideMapPositionCalculator(this.module, this.dateTimeManager, this.positionFactory);
    }

    @Override
    public MapPositionCalculator get() {
        return createMapPositionCalculator();
    }
}
