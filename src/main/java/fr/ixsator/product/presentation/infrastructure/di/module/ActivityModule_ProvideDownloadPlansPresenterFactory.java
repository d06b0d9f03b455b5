/*
 * Creates a DownloadPlansPresenter for Dagger from an ActivityModule and Providers of
 * UseCaseRunner, UseCaseFactory, EventBus and PlanSectionModelMapper. get() hands the stored
 * Providers to the static provide(). provide() resolves each one and passes the objects to
 * provideNonNull(), which calls module.createDownloadPlansPresenter() and rejects null. Only
 * Providers are kept, so every get() resolves the dependencies and asks the module again.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.presentation.model.mapper.PlanSectionModelMapper;
import fr.ixsator.product.presentation.presenter.DownloadPlansPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideDownloadPlansPresenterFactory implements Factory<DownloadPlansPresenter> {
  private final ActivityModule module;

  /**
   * Held as a Provider so the runner is fetched at each get(), not at construction.
   */
  private final Provider<UseCaseRunner> useCaseRunnerProvider;

  private final Provider<UseCaseFactory> useCaseFactoryProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<PlanSectionModelMapper> planSectionModelMapperProvider;

  /**
   * Stores its arguments without resolving them; a null Provider goes unnoticed until get()
   * dereferences it.
   */
  public ActivityModule_ProvideDownloadPlansPresenterFactory(
  ActivityModule module, 
  Provider<UseCaseRunner> useCaseRunnerProvider, 
  Provider<UseCaseFactory> useCaseFactoryProvider, 
  Provider<EventBus> eventBusProvider, 
  Provider<PlanSectionModelMapper> planSectionModelMapperProvider) {  
    this.module = module;
    this.useCaseRunnerProvider = useCaseRunnerProvider;
    this.useCaseFactoryProvider = useCaseFactoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.planSectionModelMapperProvider = planSectionModelMapperProvider;
  }

  @Override
  public DownloadPlansPresenter get() {
    return provide(module, useCaseRunnerProvider, useCaseFactoryProvider, eventBusProvider, planSectionModelMapperProvider);
  }

  /**
   * Static creator taking the same arguments, in the same order, as the constructor.
   */
  public static ActivityModule_ProvideDownloadPlansPresenterFactory create(
      ActivityModule module, 
      Provider<UseCaseRunner> useCaseRunnerProvider, 
      Provider<UseCaseFactory> useCaseFactoryProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<PlanSectionModelMapper> planSectionModelMapperProvider) {
    return new ActivityModule_ProvideDownloadPlansPresenterFactory(module, useCaseRunnerProvider, useCaseFactoryProvider, eventBusProvider, planSectionModelMapperProvider);
  }

  public static DownloadPlansPresenter provide(
      ActivityModule module, 
      Provider<UseCaseRunner> useCaseRunnerProvider, 
      Provider<UseCaseFactory> useCaseFactoryProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<PlanSectionModelMapper> planSectionModelMapperProvider) {
    // The Provider.get() calls run left to right, runner first and model mapper last. An exception
    // from any of them means the module method is never invoked.
    return provideNonNull(module, useCaseRunnerProvider.get(), useCaseFactoryProvider.get(), eventBusProvider.get(), planSectionModelMapperProvider.get());
  }

  public static DownloadPlansPresenter provideNonNull(
      ActivityModule module, 
      UseCaseRunner useCaseRunner, 
      UseCaseFactory useCaseFactory, 
      EventBus eventBus, 
      PlanSectionModelMapper planSectionModelMapper) {
    // Raises NullPointerException with this message when the module returns null, so injected
    // presenters are never null.
    return Preconditions.checkNotNull(
        module.createDownloadPlansPresenter(useCaseRunner, useCaseFactory, eventBus, planSectionModelMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
