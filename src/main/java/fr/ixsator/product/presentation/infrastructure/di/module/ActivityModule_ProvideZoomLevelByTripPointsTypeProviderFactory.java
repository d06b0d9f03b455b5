/*
 * Builds a ZoomLevelTypeManager for Dagger from an AppCompatActivity held as a Provider. get()
 * calls provideZoomLevelByTripPointsTypeProvider, which resolves the activity and passes it to the
 * proxy. The proxy calls ActivityModule.createZoomLevelTypeManager and rejects a null result.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.infrastructure.filter.ZoomLevelTypeManager;

import javax.inject.Provider;

public final class ActivityModule_ProvideZoomLevelByTripPointsTypeProviderFactory implements Factory<ZoomLevelTypeManager> {
  private ActivityModule module;

  /**
   * The activity is resolved on each get(), so the manager receives whichever AppCompatActivity
   * the provider returns at that time.
   */
  private Provider<AppCompatActivity> activityProvider;

  public ActivityModule_ProvideZoomLevelByTripPointsTypeProviderFactory(
      ActivityModule module, Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ZoomLevelTypeManager get() {
    return provideZoomLevelByTripPointsTypeProvider(module, activityProvider);
  }

  public static ZoomLevelTypeManager provideZoomLevelByTripPointsTypeProvider(
      ActivityModule module, Provider<AppCompatActivity> activityProvider) {
    // Although the method names mention trip point types, the chain ends in
    // createZoomLevelTypeManager with the activity as its only input.
    return proxyProvideZoomLevelByTripPointsTypeProvider(module, activityProvider.get());
  }

  public static ZoomLevelTypeManager proxyProvideZoomLevelByTripPointsTypeProvider(
      ActivityModule instance, AppCompatActivity activity) {
    // A null ZoomLevelTypeManager from the module becomes a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.createZoomLevelTypeManager(activity), "Cannot return null from a non-@Nullable @Provides meth"
        + "od");
  }
}
