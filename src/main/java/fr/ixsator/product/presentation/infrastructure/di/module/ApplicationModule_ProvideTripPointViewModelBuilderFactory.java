/*
 * Supplies TripPointViewModelBuilder from ApplicationModule.provideTripPointViewModelBuilder, fed
 * with an Android Context and a UnitProvider. get() passes both stored providers to the
 * provider-taking static method. That method resolves them in that order and calls the
 * value-taking method, where a null result from the module throws NullPointerException. No builder
 * is kept between calls, so each get() asks the module again.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;
import fr.ixsator.product.presentation.model.TripPointViewModelBuilder;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTripPointViewModelBuilderFactory implements Factory<TripPointViewModelBuilder> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UnitProvider> unitProviderProvider;

  public ApplicationModule_ProvideTripPointViewModelBuilderFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<UnitProvider> unitProviderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.unitProviderProvider = unitProviderProvider;
  }

  @Override
  public TripPointViewModelBuilder get() {
    return provideTripPointViewModelBuilderFromProviders(module, contextProvider, unitProviderProvider);
  }

  public static TripPointViewModelBuilder provideTripPointViewModelBuilderFromProviders(
      ApplicationModule instance, Provider<Context> contextProvider,
      Provider<UnitProvider> unitProviderProvider) {
    // The Context is resolved before the UnitProvider because Java evaluates arguments left to
    // right. If resolving the Context throws, the UnitProvider is never asked.
    return provideTripPointViewModelBuilder(instance, contextProvider.get(), unitProviderProvider.get());
  }

  public static ApplicationModule_ProvideTripPointViewModelBuilderFactory create(
      ApplicationModule module, Provider<Context> contextProvider,
      Provider<UnitProvider> unitProviderProvider) {
    return new ApplicationModule_ProvideTripPointViewModelBuilderFactory(module, contextProvider, unitProviderProvider);
  }

  /**
   * Static form for callers that already hold both values; it skips the providers entirely.
   */
  public static TripPointViewModelBuilder provideTripPointViewModelBuilder(ApplicationModule instance,
      Context context, UnitProvider unitProvider) {
    return Preconditions.checkNotNull(instance.provideTripPointViewModelBuilder(context, unitProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
