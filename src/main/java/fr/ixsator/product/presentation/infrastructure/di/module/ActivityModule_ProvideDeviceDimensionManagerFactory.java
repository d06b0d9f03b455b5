/*
 * Supplies a DeviceDimensionManager for Dagger by resolving a DisplayMetrics from its Provider and
 * handing it to ActivityModule.createDeviceDimensionManager(). provideNonNull() rejects a null
 * result.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import android.util.DisplayMetrics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.infrastructure.screen.DeviceDimensionManager;

import javax.inject.Provider;

public final class ActivityModule_ProvideDeviceDimensionManagerFactory implements Factory<DeviceDimensionManager> {
  private ActivityModule module;

  /**
   * The DisplayMetrics is read from this Provider on each get(), so the manager is built with
   * whatever metrics that Provider returns at that time.
   */
  private Provider<DisplayMetrics> displayMetricsProvider;

  public ActivityModule_ProvideDeviceDimensionManagerFactory(
      ActivityModule module, 
      Provider<DisplayMetrics> displayMetricsProvider) {
    this.module = module;
    this.displayMetricsProvider = displayMetricsProvider;
  }

  @Override
  public DeviceDimensionManager get() {
    return provide(module, displayMetricsProvider);
  }

  public static DeviceDimensionManager provide(
      ActivityModule module, 
      Provider<DisplayMetrics> displayMetricsProvider) {
    return provideNonNull(module, displayMetricsProvider.get());
  }

  public static DeviceDimensionManager provideNonNull(
      ActivityModule module, 
      DisplayMetrics displayMetrics) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        module.createDeviceDimensionManager(displayMetrics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
