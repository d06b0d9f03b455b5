/*
 * Builds a LineDirectionFragmentPresenter for Dagger's Factory interface by handing ten
 * dependencies to ActivityModule.createLineDirectionFragmentPresenter. The constructor only stores
 * the module and one Provider per dependency. get runs through createPresenter into the Provider
 * overload. That overload resolves each provider and passes the plain values to the value
 * overload, the single place where the module is called and its result checked for null. Nothing
 * is cached here, so each get call resolves every provider and asks the module again.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.presentation.controller.syncing.SyncController;
import fr.ixsator.product.presentation.model.mapper.DisruptionMapper;
import fr.ixsator.product.presentation.model.mapper.JourneyModelMapper;
import fr.ixsator.product.presentation.model.mapper.LineModelMapper;
import fr.ixsator.product.presentation.model.mapper.PhysicalStopModelMapper;
import fr.ixsator.product.presentation.model.syncing.SyncTaskFactory;
import fr.ixsator.product.presentation.presenter.LineDirectionFragmentPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideLineDirectionFragmentPresenterFactory implements Factory<LineDirectionFragmentPresenter> {
    /**
     * Module whose createLineDirectionFragmentPresenter does the actual construction; a null
     * module only shows up as a NullPointerException when get first runs.
     */
    private ActivityModule module;
    /**
     * These providers follow the module method's parameter order, starting with useCaseFactory,
     * and are passed by position. Adding a dependency means inserting it at the same place in the
     * fields, the constructor, both static overloads and createPresenter.
     */
    private Provider<UseCaseFactory> useCaseFactory;
    private Provider<EventBus> eventBus;
    private Provider<UseCaseRunner> useCaseRunner;
    private Provider<DateTimeManager> dateTimeManager;
    private Provider<LineModelMapper> lineModelMapper;
    private Provider<JourneyModelMapper> journeyModelMapper;
    private Provider<PhysicalStopModelMapper> physicalStopModelMapper;
    private Provider<SyncController> syncController;
    private Provider<SyncTaskFactory> syncTaskFactory;
    private Provider<DisruptionMapper> disruptionMapper;

    /**
     * Stores references only: no provider is called, so a misconfigured provider fails late, on
     * the first get rather than here.
     */
    public ActivityModule_ProvideLineDirectionFragmentPresenterFactory(
            ActivityModule module,
            Provider<UseCaseFactory> useCaseFactory,
            Provider<EventBus> eventBus,
            Provider<UseCaseRunner> useCaseRunner,
            Provider<DateTimeManager> dateTimeManager,
            Provider<LineModelMapper> lineModelMapper,
            Provider<JourneyModelMapper> journeyModelMapper,
            Provider<PhysicalStopModelMapper> physicalStopModelMapper,
            Provider<SyncController> syncController,
            Provider<SyncTaskFactory> syncTaskFactory,
            Provider<DisruptionMapper> disruptionMapper) {
        this.module = module;
        this.useCaseFactory = useCaseFactory;
        this.eventBus = eventBus;
        this.useCaseRunner = useCaseRunner;
        this.dateTimeManager = dateTimeManager;
        this.lineModelMapper = lineModelMapper;
        this.journeyModelMapper = journeyModelMapper;
        this.physicalStopModelMapper = physicalStopModelMapper;
        this.syncController = syncController;
        this.syncTaskFactory = syncTaskFactory;
        this.disruptionMapper = disruptionMapper;
    }

    /**
     * Value overload. Passes the arguments in the module method's order, and
     * Preconditions.checkNotNull throws NullPointerException with this message if the module
     * returns null, so get never hands out null.
     */
    public static LineDirectionFragmentPresenter provideLineDirectionFragmentPresenter(ActivityModule instance, UseCaseFactory useCaseFactory, EventBus eventBus, UseCaseRunner useCaseRunner, DateTimeManager dateTimeManager, LineModelMapper lineModelMapper, JourneyModelMapper journeyModelMapper, PhysicalStopModelMapper physicalStopModelMapper, SyncController syncController, SyncTaskFactory syncTaskFactory, DisruptionMapper disruptionMapper) {
        return Preconditions.checkNotNull(instance.createLineDirectionFragmentPresenter(useCaseFactory, eventBus, useCaseRunner, dateTimeManager, lineModelMapper, journeyModelMapper, physicalStopModelMapper, syncController, syncTaskFactory, disruptionMapper), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Java evaluates the get calls left to right, from useCaseFactory to disruptionMapper. If,
     * say, the fourth provider (dateTimeManager) throws, the first three have already been
     * resolved, the rest are never asked and the module is not called.
     */
    public static LineDirectionFragmentPresenter provideLineDirectionFragmentPresenter(ActivityModule instance, Provider<UseCaseFactory> useCaseFactory, Provider<EventBus> eventBus, Provider<UseCaseRunner> useCaseRunner, Provider<DateTimeManager> dateTimeManager, Provider<LineModelMapper> lineModelMapper, Provider<JourneyModelMapper> journeyModelMapper, Provider<PhysicalStopModelMapper> physicalStopModelMapper, Provider<SyncController> syncController, Provider<SyncTaskFactory> syncTaskFactory, Provider<DisruptionMapper> disruptionMapper) {
        return ActivityModule_ProvideLineDirectionFragmentPresenterFactory.provideLineDirectionFragmentPresenter(instance, useCaseFactory.get(), eventBus.get(), useCaseRunner.get(), dateTimeManager.get(), lineModelMapper.get(), journeyModelMapper.get(), physicalStopModelMapper.get(), syncController.get(), syncTaskFactory.get(), disruptionMapper.get());
    }

    /**
     * Instance entry point bound to the stored module and providers; get delegates here.
     */
    public LineDirectionFragmentPresenter createPresenter() {
        return ActivityModule_ProvideLineDirectionFragmentPresenterFactory.provideLineDirectionFragmentPresenter(this.module, this.useCaseFactory, this.eventBus, this.useCaseRunner, this.dateTimeManager, this.lineModelMapper, this.journeyModelMapper, this.physicalStopModelMapper, this.syncController, this.syncTaskFactory, this.disruptionMapper);
    }

    @Override
    public LineDirectionFragmentPresenter get() {
        return createPresenter();
    }
}
