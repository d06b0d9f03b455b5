/*
 * Supplies a DeviceIndependentConverter built from the DisplayMetrics that displayMetricsProvider
 * returns, by passing those metrics to ApplicationModule.provideDeviceIndependentConverter. The
 * metrics are fetched when get or provideInstance runs, not when the factory is created.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import android.util.DisplayMetrics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.infrastructure.screen.DeviceIndependentConverter;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDeviceIndependentConverterFactory implements Factory<DeviceIndependentConverter> {
  private ApplicationModule module;

  private Provider<DisplayMetrics> displayMetricsProvider;

  public ApplicationModule_ProvideDeviceIndependentConverterFactory(ApplicationModule module,
      Provider<DisplayMetrics> displayMetricsProvider) {
    this.module = module;
    this.displayMetricsProvider = displayMetricsProvider;
  }

  public static ApplicationModule_ProvideDeviceIndependentConverterFactory create(
      ApplicationModule module, Provider<DisplayMetrics> displayMetricsProvider) {
    return new ApplicationModule_ProvideDeviceIndependentConverterFactory(module, displayMetricsProvider);
  }

  /**
   * Resolves the metrics first, then calls the module. If the metrics provider throws, no
   * converter is built, and a null converter from the module raises a NullPointerException.
   */
  @Override
  public DeviceIndependentConverter get() {
    return Preconditions.checkNotNull(
        module.provideDeviceIndependentConverter(displayMetricsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Lets a caller holding only the module and a metrics provider get the converter without
   * building a factory. The null check sits in the proxy method.
   */
  public static DeviceIndependentConverter provideInstance(ApplicationModule module,
      Provider<DisplayMetrics> displayMetricsProvider) {
    return proxyProvideDeviceIndependentConverter(module, displayMetricsProvider.get());
  }

  /**
   * Returns the value of {@link ApplicationModule#provideDeviceIndependentConverter}, which must not be null.
   */
  public static DeviceIndependentConverter proxyProvideDeviceIndependentConverter(ApplicationModule instance, DisplayMetrics displayMetrics) {
    return Preconditions.checkNotNull(
        instance.provideDeviceIndependentConverter(displayMetrics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
