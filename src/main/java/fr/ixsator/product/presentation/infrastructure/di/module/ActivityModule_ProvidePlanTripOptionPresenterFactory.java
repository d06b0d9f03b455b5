/*
 * Builds a PlanTripOptionPresenter from an ActivityModule and six providers covering transport
 * modes, a model build strategy, transit providers, plan trip preferences, app settings and units.
 * The constructor or create stores the providers, get resolves them through provideInstance, and
 * providePlanTripOptionPresenter hands the values to ActivityModule.createPlanTripOptionPresenter
 * and rejects null. The strategy dependency has the same type that
 * ActivityModule_ProvidePlanTripOptionModelBuildStrategyFactory produces.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.infrastructure.preferences.PlanTripPreference;
import fr.ixsator.product.domain.config.AppSettingsConfiguration;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;
import fr.ixsator.product.presentation.model.PlanTripOptionModelBuildStrategy;
import fr.ixsator.product.presentation.model.mapper.TransitProvidersMapper;
import fr.ixsator.product.presentation.model.mapper.TransportModeMapper;
import fr.ixsator.product.presentation.presenter.PlanTripOptionPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvidePlanTripOptionPresenterFactory implements Factory<PlanTripOptionPresenter> {
  private final ActivityModule module;

  private final Provider<TransportModeMapper> transportModeMapperProvider;

  /**
   * Provides the PlanTripOptionModelBuildStrategy given to the presenter; it is read on every get,
   * so the presenter sees whatever strategy this provider returns at that time.
   */
  private final Provider<PlanTripOptionModelBuildStrategy> strategyProvider;

  private final Provider<TransitProvidersMapper> transitProvidersMapperProvider;

  /**
   * The only dependency here that comes from the data layer's preferences package; it is passed to
   * the module unchanged.
   */
  private final Provider<PlanTripPreference> planTripPreferenceProvider;

  private final Provider<AppSettingsConfiguration> appSettingsConfigurationProvider;

  private final Provider<UnitProvider> unitProviderProvider;

  /**
   * Stores all seven references without calling or checking any of them; a null provider shows up
   * only when get reaches it.
   */
  public ActivityModule_ProvidePlanTripOptionPresenterFactory(
      ActivityModule module, 
      Provider<TransportModeMapper> transportModeMapperProvider,
      Provider<PlanTripOptionModelBuildStrategy> strategyProvider,
      Provider<TransitProvidersMapper> transitProvidersMapperProvider,
      Provider<PlanTripPreference> planTripPreferenceProvider,
      Provider<AppSettingsConfiguration> appSettingsConfigurationProvider,
      Provider<UnitProvider> unitProviderProvider) {
    this.module = module;
    this.transportModeMapperProvider = transportModeMapperProvider;
    this.strategyProvider = strategyProvider;
    this.transitProvidersMapperProvider = transitProvidersMapperProvider;
    this.planTripPreferenceProvider = planTripPreferenceProvider;
    this.appSettingsConfigurationProvider = appSettingsConfigurationProvider;
    this.unitProviderProvider = unitProviderProvider;
  }

  /**
   * Each call resolves all six providers and calls the module again; earlier presenters are not
   * kept.
   */
  @Override
  public PlanTripOptionPresenter get() {
    return provideInstance(
        module, 
        transportModeMapperProvider, 
        strategyProvider, 
        transitProvidersMapperProvider, 
        planTripPreferenceProvider, 
        appSettingsConfigurationProvider, 
        unitProviderProvider);
  }

  /**
   * Parameters follow createPlanTripOptionPresenter exactly: transport mode mapper, strategy,
   * transit providers mapper, plan trip preference, app settings, unit provider. Callers that
   * already hold these values can use this method without providers.
   */
  public static PlanTripOptionPresenter providePlanTripOptionPresenter(
      ActivityModule module, 
      TransportModeMapper transportModeMapper,
      PlanTripOptionModelBuildStrategy strategy,
      TransitProvidersMapper transitProvidersMapper,
      PlanTripPreference planTripPreference,
      AppSettingsConfiguration appSettingsConfiguration,
      UnitProvider unitProvider) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // the caller never receives a null presenter.
    return Preconditions.checkNotNull(
        module.createPlanTripOptionPresenter(
            transportModeMapper, 
            strategy, 
            transitProvidersMapper, 
            planTripPreference, 
            appSettingsConfiguration, 
            unitProvider), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Resolves providers left to right. If planTripPreferenceProvider throws, the transport mode
   * mapper, strategy and transit providers mapper have already been obtained, and the app settings
   * and unit providers are never called.
   */
  public static PlanTripOptionPresenter provideInstance(
      ActivityModule module, 
      Provider<TransportModeMapper> transportModeMapperProvider,
      Provider<PlanTripOptionModelBuildStrategy> strategyProvider,
      Provider<TransitProvidersMapper> transitProvidersMapperProvider,
      Provider<PlanTripPreference> planTripPreferenceProvider,
      Provider<AppSettingsConfiguration> appSettingsConfigurationProvider,
      Provider<UnitProvider> unitProviderProvider) {
    return providePlanTripOptionPresenter(
        module, 
        transportModeMapperProvider.get(), 
        strategyProvider.get(), 
        transitProvidersMapperProvider.get(), 
        planTripPreferenceProvider.get(), 
        appSettingsConfigurationProvider.get(), 
        unitProviderProvider.get());
  }

  /**
   * Static equivalent of the constructor; it stores the module and the six providers without
   * resolving them.
   */
  public static ActivityModule_ProvidePlanTripOptionPresenterFactory create(
      ActivityModule module, 
      Provider<TransportModeMapper> transportModeMapperProvider,
      Provider<PlanTripOptionModelBuildStrategy> strategyProvider,
      Provider<TransitProvidersMapper> transitProvidersMapperProvider,
      Provider<PlanTripPreference> planTripPreferenceProvider,
      Provider<AppSettingsConfiguration> appSettingsConfigurationProvider,
      Provider<UnitProvider> unitProviderProvider) {
    return new ActivityModule_ProvidePlanTripOptionPresenterFactory(
        module, 
        transportModeMapperProvider, 
        strategyProvider, 
        transitProvidersMapperProvider, 
        planTripPreferenceProvider, 
        appSettingsConfigurationProvider, 
        unitProviderProvider);
  }
}
