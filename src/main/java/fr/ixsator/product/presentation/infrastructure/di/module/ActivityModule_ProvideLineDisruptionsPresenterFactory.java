/*
 * Supplies LineDisruptionsPresenter instances through Dagger's Factory interface by calling
 * ActivityModule.createLineDisruptionsPresenter with six dependencies. newFactory or the
 * constructor captures the module and the six providers. get goes through createPresenter to the
 * Provider overload, which resolves each dependency and forwards the values to the overload that
 * calls the module and rejects a null result. No instance is cached, so every get call repeats the
 * whole chain.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.presentation.model.mapper.DisruptionMapper;
import fr.ixsator.product.presentation.model.mapper.LineModelMapper;
import fr.ixsator.product.presentation.presenter.LineDisruptionsPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideLineDisruptionsPresenterFactory implements Factory<LineDisruptionsPresenter> {
    /**
     * Final fields: the wiring is fixed when the factory is built and cannot be replaced
     * afterwards.
     */
    private final ActivityModule module;
    /**
     * Provider order here starts with useCaseRunner and matches the module method's parameter
     * order, which the overloads rely on positionally.
     */
    private final Provider<UseCaseRunner> useCaseRunner;
    private final Provider<UseCaseFactory> useCaseFactory;
    private final Provider<EventBus> eventBus;
    private final Provider<LineModelMapper> lineModelMapper;
    private final Provider<DisruptionMapper> disruptionMapper;
    private final Provider<DateTimeManager> dateTimeManager;

    /**
     * Only stores references; no provider is resolved until get.
     */
    public ActivityModule_ProvideLineDisruptionsPresenterFactory(ActivityModule module, Provider<UseCaseRunner> useCaseRunner, Provider<UseCaseFactory> useCaseFactory, Provider<EventBus> eventBus, Provider<LineModelMapper> lineModelMapper, Provider<DisruptionMapper> disruptionMapper, Provider<DateTimeManager> dateTimeManager) {
        this.module = module;
        this.useCaseRunner = useCaseRunner;
        this.useCaseFactory = useCaseFactory;
        this.eventBus = eventBus;
        this.lineModelMapper = lineModelMapper;
        this.disruptionMapper = disruptionMapper;
        this.dateTimeManager = dateTimeManager;
    }

    /**
     * Throws NullPointerException with the given message when the module returns null, which keeps
     * the Factory contract of never yielding null.
     */
    public static LineDisruptionsPresenter provideLineDisruptionsPresenter(ActivityModule instance, UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory, EventBus eventBus, LineModelMapper lineModelMapper, DisruptionMapper disruptionMapper, DateTimeManager dateTimeManager) {
        return Preconditions.checkNotNull(instance.createLineDisruptionsPresenter(useCaseRunner, useCaseFactory, eventBus, lineModelMapper, disruptionMapper, dateTimeManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Arguments resolve left to right, useCaseRunner first and dateTimeManager last. A provider
     * that throws stops resolution there, and the module is not called.
     */
    public static LineDisruptionsPresenter provideLineDisruptionsPresenter(ActivityModule instance, Provider<UseCaseRunner> useCaseRunner, Provider<UseCaseFactory> useCaseFactory, Provider<EventBus> eventBus, Provider<LineModelMapper> lineModelMapper, Provider<DisruptionMapper> disruptionMapper, Provider<DateTimeManager> dateTimeManager) {
        return ActivityModule_ProvideLineDisruptionsPresenterFactory.provideLineDisruptionsPresenter(instance, useCaseRunner.get(), useCaseFactory.get(), eventBus.get(), lineModelMapper.get(), disruptionMapper.get(), dateTimeManager.get());
    }

    /**
     * Static creation helper equivalent to the constructor; like it, it calls no provider.
     */
    public static ActivityModule_ProvideLineDisruptionsPresenterFactory newFactory(ActivityModule module, Provider<UseCaseRunner> useCaseRunner, Provider<UseCaseFactory> useCaseFactory, Provider<EventBus> eventBus, Provider<LineModelMapper> lineModelMapper, Provider<DisruptionMapper> disruptionMapper, Provider<DateTimeManager> dateTimeManager) {
        return new ActivityModule_ProvideLineDisruptionsPresenterFactory(module, useCaseRunner, useCaseFactory, eventBus, lineModelMapper, disruptionMapper, dateTimeManager);
    }

    public LineDisruptionsPresenter createPresenter() {
        return ActivityModule_ProvideLineDisruptionsPresenterFactory.provideLineDisruptionsPresenter(this.module, this.useCaseRunner, this.useCaseFactory, this.eventBus, this.lineModelMapper, this.disruptionMapper, this.dateTimeManager);
    }

    @Override
    public LineDisruptionsPresenter get() {
        return createPresenter();
    }
}
