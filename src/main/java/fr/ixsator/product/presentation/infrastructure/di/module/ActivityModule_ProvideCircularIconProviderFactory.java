/*
 * Builds a CircularIconProvider for Dagger from an ActivityModule plus Providers of
 * DrawablePainter and DrawableProvider. get() passes the Providers to provide(), which resolves
 * them and calls provideNonNull(). provideNonNull() invokes module.createCircularIconProvider()
 * and rejects a null result.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.resources.DrawableProvider;
import fr.ixsator.product.presentation.view.custom.CircularIconProvider;

import javax.inject.Provider;

public final class ActivityModule_ProvideCircularIconProviderFactory implements Factory<CircularIconProvider> {
  private ActivityModule module;

  /**
   * Kept as a Provider so the painter is obtained afresh on each get() rather than fixed at
   * construction.
   */
  private Provider<DrawablePainter> drawablePainterProvider;

  private Provider<DrawableProvider> drawableProviderProvider;

  public ActivityModule_ProvideCircularIconProviderFactory(
      ActivityModule module, 
      Provider<DrawablePainter> drawablePainterProvider, 
      Provider<DrawableProvider> drawableProviderProvider) {
    this.module = module;
    this.drawablePainterProvider = drawablePainterProvider;
    this.drawableProviderProvider = drawableProviderProvider;
  }

  @Override
  public CircularIconProvider get() {
    return provide(module, drawablePainterProvider, drawableProviderProvider);
  }

  public static CircularIconProvider provide(
      ActivityModule module, 
      Provider<DrawablePainter> drawablePainterProvider, 
      Provider<DrawableProvider> drawableProviderProvider) {
    // The painter is resolved before the drawable provider, following argument order. A failure in
    // either stops the module call.
    return provideNonNull(module, drawablePainterProvider.get(), drawableProviderProvider.get());
  }

  public static CircularIconProvider provideNonNull(
      ActivityModule module, 
      DrawablePainter drawablePainter, 
      DrawableProvider drawableProvider) {
    // A null result from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.createCircularIconProvider(drawablePainter, drawableProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
