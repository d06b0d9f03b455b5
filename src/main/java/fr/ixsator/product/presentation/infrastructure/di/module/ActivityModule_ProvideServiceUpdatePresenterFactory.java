/*
 * Supplies a ServiceUpdatePresenter by delegating to ActivityModule.createServiceUpdatePresenter
 * with six dependencies: the use-case runner and factory, the event bus, a DisruptionMapper, the
 * PlanTripPreference and a DisruptionFilter. get() forwards the stored module and providers to
 * provideInstance. provideInstance resolves each provider once per call and hands the values to
 * provideServiceUpdatePresenter, which invokes the module and rejects a null result.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.infrastructure.preferences.PlanTripPreference;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.presentation.infrastructure.filter.DisruptionFilter;
import fr.ixsator.product.presentation.model.mapper.DisruptionMapper;
import fr.ixsator.product.presentation.presenter.ServiceUpdatePresenter;

import javax.inject.Provider;

/**
 * Keeps no presenter between calls. Each get() call resolves the providers again and calls the
 * module again.
 */
public final class ActivityModule_ProvideServiceUpdatePresenterFactory
        implements Factory<ServiceUpdatePresenter> {

    private final ActivityModule module;
    /**
     * Providers are stored unresolved, so a dependency is obtained only when a presenter is
     * requested.
     */
    private final Provider<UseCaseRunner> runnerProvider;
    private final Provider<UseCaseFactory> factoryProvider;
    private final Provider<EventBus> busProvider;
    private final Provider<DisruptionMapper> disruptionMapperProvider;
    private final Provider<PlanTripPreference> planTripPreferenceProvider;
    private final Provider<DisruptionFilter> disruptionFilterProvider;

    /**
     * Parameters are stored without checks. A null here surfaces only as a NullPointerException on
     * the first get().
     */
    public ActivityModule_ProvideServiceUpdatePresenterFactory(
            ActivityModule module,
            Provider<UseCaseRunner> runnerProvider,
            Provider<UseCaseFactory> factoryProvider,
            Provider<EventBus> busProvider,
            Provider<DisruptionMapper> disruptionMapperProvider,
            Provider<PlanTripPreference> planTripPreferenceProvider,
            Provider<DisruptionFilter> disruptionFilterProvider) {

        this.module = module;
        this.runnerProvider = runnerProvider;
        this.factoryProvider = factoryProvider;
        this.busProvider = busProvider;
        this.disruptionMapperProvider = disruptionMapperProvider;
        this.planTripPreferenceProvider = planTripPreferenceProvider;
        this.disruptionFilterProvider = disruptionFilterProvider;
    }

    /**
     * For callers that already hold the six values. Preconditions.checkNotNull throws
     * NullPointerException with the message below if the module returns null; otherwise it returns
     * the module's result unchanged.
     */
    public static ServiceUpdatePresenter provideServiceUpdatePresenter(
            ActivityModule module,
            UseCaseRunner runner,
            UseCaseFactory factory,
            EventBus bus,
            DisruptionMapper disruptionMapper,
            PlanTripPreference planTripPreference,
            DisruptionFilter disruptionFilter) {
        return Preconditions.checkNotNull(
                module.createServiceUpdatePresenter(
                        runner,
                        factory,
                        bus,
                        disruptionMapper,
                        planTripPreference,
                        disruptionFilter
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Providers are queried in argument order, runner first and disruption filter last. An
     * exception from one stops the rest, and the module is never reached.
     */
    public static ServiceUpdatePresenter provideInstance(
            ActivityModule module,
            Provider<UseCaseRunner> runnerProvider,
            Provider<UseCaseFactory> factoryProvider,
            Provider<EventBus> busProvider,
            Provider<DisruptionMapper> disruptionMapperProvider,
            Provider<PlanTripPreference> planTripPreferenceProvider,
            Provider<DisruptionFilter> disruptionFilterProvider) {
        return provideServiceUpdatePresenter(
                module,
                runnerProvider.get(),
                factoryProvider.get(),
                busProvider.get(),
                disruptionMapperProvider.get(),
                planTripPreferenceProvider.get(),
                disruptionFilterProvider.get());
    }

    @Override
    public ServiceUpdatePresenter get() {
        return provideInstance(
                module,
                runnerProvider,
                factoryProvider,
                busProvider,
                disruptionMapperProvider,
                planTripPreferenceProvider,
                disruptionFilterProvider);
    }

    /**
     * Static alternative to the constructor, taking the same arguments in the same order and
     * adding no checks.
     */
    public static ActivityModule_ProvideServiceUpdatePresenterFactory create(
            ActivityModule module,
            Provider<UseCaseRunner> runnerProvider,
            Provider<UseCaseFactory> factoryProvider,
            Provider<EventBus> busProvider,
            Provider<DisruptionMapper> disruptionMapperProvider,
            Provider<PlanTripPreference> planTripPreferenceProvider,
            Provider<DisruptionFilter> disruptionFilterProvider) {
        return new ActivityModule_ProvideServiceUpdatePresenterFactory(
            module,
            runnerProvider,
            factoryProvider,
            busProvider,
            disruptionMapperProvider,
            planTripPreferenceProvider,
            disruptionFilterProvider);
    }
}
