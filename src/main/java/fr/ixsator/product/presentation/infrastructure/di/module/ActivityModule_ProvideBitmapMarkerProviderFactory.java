/*
 * Builds a BitmapMarkerProvider for Dagger from an ActivityModule and six Providers: the
 * transport-mode drawable builder, bitmap manager, AppCompatActivity, drawable painter, drawable
 * provider and POI map drawable mapper. get() forwards the Providers to the static provide().
 * provide() resolves each one and passes the objects to provideNonNull(), which calls
 * module.createBitmapMarkerProvider() and refuses null. Each get() repeats this resolution, since
 * the factory stores only Providers.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.infrastructure.bitmap.BitmapManager;
import fr.ixsator.product.presentation.infrastructure.bitmap.BitmapMarkerProvider;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.resources.DrawableProvider;
import fr.ixsator.product.presentation.model.mapper.PoiMapDrawableMapper;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;

import javax.inject.Provider;

public final class ActivityModule_ProvideBitmapMarkerProviderFactory implements Factory<BitmapMarkerProvider> {
  private ActivityModule module;

  private Provider<TransportModeDrawableBuilder> transportModeDrawableBuilderProvider;

  private Provider<BitmapManager> bitmapManagerProvider;

  /**
   * The activity is injected through its own Provider, so the marker provider receives whatever
   * activity that Provider returns at get() time.
   */
  private Provider<AppCompatActivity> appCompatActivityProvider;

  private Provider<DrawablePainter> drawablePainterProvider;

  private Provider<DrawableProvider> drawableProviderProvider;

  private Provider<PoiMapDrawableMapper> poiMapDrawableMapperProvider;

  /**
   * Only assigns the module and Providers; nothing is resolved or checked for null until get()
   * runs.
   */
  public ActivityModule_ProvideBitmapMarkerProviderFactory(
      ActivityModule module,
      Provider<TransportModeDrawableBuilder> transportModeDrawableBuilderProvider,
      Provider<BitmapManager> bitmapManagerProvider,
      Provider<AppCompatActivity> appCompatActivityProvider,
      Provider<DrawablePainter> drawablePainterProvider,
      Provider<DrawableProvider> drawableProviderProvider,
      Provider<PoiMapDrawableMapper> poiMapDrawableMapperProvider) {
    this.module = module;
    this.transportModeDrawableBuilderProvider = transportModeDrawableBuilderProvider;
    this.bitmapManagerProvider = bitmapManagerProvider;
    this.appCompatActivityProvider = appCompatActivityProvider;
    this.drawablePainterProvider = drawablePainterProvider;
    this.drawableProviderProvider = drawableProviderProvider;
    this.poiMapDrawableMapperProvider = poiMapDrawableMapperProvider;
  }

  @Override
  public BitmapMarkerProvider get() {
    return provide(module, transportModeDrawableBuilderProvider, bitmapManagerProvider, appCompatActivityProvider, drawablePainterProvider, drawableProviderProvider, poiMapDrawableMapperProvider);
  }

  /**
   * Static path usable without a factory instance, taking Providers in the same order as the
   * constructor.
   */
  public static BitmapMarkerProvider provide(
      ActivityModule module, 
      Provider<TransportModeDrawableBuilder> transportModeDrawableBuilderProvider, 
      Provider<BitmapManager> bitmapManagerProvider, 
      Provider<AppCompatActivity> appCompatActivityProvider, 
      Provider<DrawablePainter> drawablePainterProvider, 
      Provider<DrawableProvider> drawableProviderProvider, 
      Provider<PoiMapDrawableMapper> poiMapDrawableMapperProvider) {
    // Argument expressions run left to right, so the drawable builder is resolved first and the
    // POI mapper last. An exception from any Provider stops everything before the module method is
    // called.
    return provideNonNull(module, transportModeDrawableBuilderProvider.get(), bitmapManagerProvider.get(), appCompatActivityProvider.get(), drawablePainterProvider.get(), drawableProviderProvider.get(), poiMapDrawableMapperProvider.get());
  }

  public static BitmapMarkerProvider provideNonNull(
      ActivityModule module, 
      TransportModeDrawableBuilder transportModeDrawableBuilder, 
      BitmapManager bitmapManager, 
      AppCompatActivity appCompatActivity, 
      DrawablePainter drawablePainter, 
      DrawableProvider drawableProvider, 
      PoiMapDrawableMapper poiMapDrawableMapper) {
    // Throws NullPointerException with this message if createBitmapMarkerProvider() returns null,
    // so consumers never receive a null marker provider.
    return Preconditions.checkNotNull(
        module.createBitmapMarkerProvider(transportModeDrawableBuilder, bitmapManager, appCompatActivity, drawablePainter, drawableProvider, poiMapDrawableMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
