/*
 * Builds a StopSchedulesPresenter by resolving nine injected providers and passing their values,
 * with an ActivityModule, to module.createStopSchedulesPresenter. The constructor and create only
 * record references, and the providers are first read when get() or provideInstance runs. Both
 * hand off to provideStopSchedulesPresenter, the single point that calls the module and refuses a
 * null result.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.http.retrofit.CancellableRequestController;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.presentation.controller.syncing.SyncController;
import fr.ixsator.product.presentation.model.mapper.LineModelMapper;
import fr.ixsator.product.presentation.model.mapper.StopScheduleModelMapper;
import fr.ixsator.product.presentation.model.syncing.SyncTaskFactory;
import fr.ixsator.product.presentation.presenter.StopSchedulesPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideStopSchedulesPresenterFactory implements Factory<StopSchedulesPresenter> {
    private final ActivityModule module;
    private final Provider<UseCaseFactory> useCaseFactoryProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<StopScheduleModelMapper> stopScheduleModelMapperProvider;
    private final Provider<SyncController> syncControllerProvider;
    private final Provider<SyncTaskFactory> syncTaskFactoryProvider;
    private final Provider<DateTimeManager> dateTimeManagerProvider;
    private final Provider<CancellableRequestController> requestControllerProvider;
    /**
     * The use-case runner sits eighth here, after the use-case factory and the request controller.
     * The fields, the constructor, create, provideInstance and the module call all keep this same
     * order, so a new dependency must be inserted at the same position in each.
     */
    private final Provider<UseCaseRunner> useCaseRunnerProvider;
    private final Provider<LineModelMapper> lineModelMapperProvider;

    /**
     * Stores references only. A null module or provider goes unnoticed until get() dereferences it
     * and throws a NullPointerException.
     */
    public ActivityModule_ProvideStopSchedulesPresenterFactory(ActivityModule module, Provider<UseCaseFactory> useCaseFactoryProvider, Provider<EventBus> eventBusProvider, Provider<StopScheduleModelMapper> stopScheduleModelMapperProvider, Provider<SyncController> syncControllerProvider, Provider<SyncTaskFactory> syncTaskFactoryProvider, Provider<DateTimeManager> dateTimeManagerProvider, Provider<CancellableRequestController> requestControllerProvider, Provider<UseCaseRunner> useCaseRunnerProvider, Provider<LineModelMapper> lineModelMapperProvider) {
        this.module = module;
        this.useCaseFactoryProvider = useCaseFactoryProvider;
        this.eventBusProvider = eventBusProvider;
        this.stopScheduleModelMapperProvider = stopScheduleModelMapperProvider;
        this.syncControllerProvider = syncControllerProvider;
        this.syncTaskFactoryProvider = syncTaskFactoryProvider;
        this.dateTimeManagerProvider = dateTimeManagerProvider;
        this.requestControllerProvider = requestControllerProvider;
        this.useCaseRunnerProvider = useCaseRunnerProvider;
        this.lineModelMapperProvider = lineModelMapperProvider;
    }

    @Override
    public StopSchedulesPresenter get() {
        // Arguments are evaluated left to right, so the nine providers are asked in declaration
        // order, use-case factory first and line model mapper last. If one throws, the module
        // method is never reached. Nothing is cached, so two get() calls make two rounds of
        // provider lookups and two module calls.
        return provideStopSchedulesPresenter(this.module, this.useCaseFactoryProvider.get(), this.eventBusProvider.get(), this.stopScheduleModelMapperProvider.get(), this.syncControllerProvider.get(), this.syncTaskFactoryProvider.get(), this.dateTimeManagerProvider.get(), this.requestControllerProvider.get(), this.useCaseRunnerProvider.get(), this.lineModelMapperProvider.get());
    }

    /**
     * Static equivalent of the constructor. The nine provider types all differ, so a mix-up in
     * argument order is a compile error rather than a wrong wiring.
     */
    public static ActivityModule_ProvideStopSchedulesPresenterFactory create(ActivityModule module, Provider<UseCaseFactory> useCaseFactoryProvider, Provider<EventBus> eventBusProvider, Provider<StopScheduleModelMapper> stopScheduleModelMapperProvider, Provider<SyncController> syncControllerProvider, Provider<SyncTaskFactory> syncTaskFactoryProvider, Provider<DateTimeManager> dateTimeManagerProvider, Provider<CancellableRequestController> requestControllerProvider, Provider<UseCaseRunner> useCaseRunnerProvider, Provider<LineModelMapper> lineModelMapperProvider) {
        return new ActivityModule_ProvideStopSchedulesPresenterFactory(module, useCaseFactoryProvider, eventBusProvider, stopScheduleModelMapperProvider, syncControllerProvider, syncTaskFactoryProvider, dateTimeManagerProvider, requestControllerProvider, useCaseRunnerProvider, lineModelMapperProvider);
    }

    /**
     * Runs the same sequence as get(), for callers that hold the providers but no factory object.
     */
    public static StopSchedulesPresenter provideInstance(ActivityModule module, Provider<UseCaseFactory> useCaseFactoryProvider, Provider<EventBus> eventBusProvider, Provider<StopScheduleModelMapper> stopScheduleModelMapperProvider, Provider<SyncController> syncControllerProvider, Provider<SyncTaskFactory> syncTaskFactoryProvider, Provider<DateTimeManager> dateTimeManagerProvider, Provider<CancellableRequestController> requestControllerProvider, Provider<UseCaseRunner> useCaseRunnerProvider, Provider<LineModelMapper> lineModelMapperProvider) {
        return provideStopSchedulesPresenter(module, useCaseFactoryProvider.get(), eventBusProvider.get(), stopScheduleModelMapperProvider.get(), syncControllerProvider.get(), syncTaskFactoryProvider.get(), dateTimeManagerProvider.get(), requestControllerProvider.get(), useCaseRunnerProvider.get(), lineModelMapperProvider.get());
    }

    /**
     * Entry point for callers that already have the resolved dependencies; no provider is touched
     * here.
     */
    public static StopSchedulesPresenter provideStopSchedulesPresenter(ActivityModule module, UseCaseFactory useCaseFactory, EventBus eventBus, StopScheduleModelMapper stopScheduleModelMapper, SyncController syncController, SyncTaskFactory syncTaskFactory, DateTimeManager dateTimeManager, CancellableRequestController requestController, UseCaseRunner useCaseRunner, LineModelMapper lineModelMapper) {
        // Preconditions.checkNotNull returns the module's result untouched when it is non-null,
        // and otherwise throws a NullPointerException with this message. Callers of this class
        // therefore never see a null presenter.
        return Preconditions.checkNotNull(module.createStopSchedulesPresenter(useCaseFactory, eventBus, stopScheduleModelMapper, syncController, syncTaskFactory, dateTimeManager, requestController, useCaseRunner, lineModelMapper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
