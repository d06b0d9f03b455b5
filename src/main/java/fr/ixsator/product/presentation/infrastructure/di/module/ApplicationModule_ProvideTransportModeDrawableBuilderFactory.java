/*
 * Supplies TransportModeDrawableBuilder by resolving a DrawableProvider, DrawablePainter,
 * ColorProvider and Android Context, then passing them to
 * ApplicationModule.provideTransportModeDrawableBuilder. get() hands the four stored providers to
 * the static provider-taking method. That method resolves them and calls the value-taking method,
 * where the module's result is null-checked. Nothing is cached, so each get() asks the module
 * again.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.resources.ColorProvider;
import fr.ixsator.product.presentation.infrastructure.resources.DrawableProvider;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTransportModeDrawableBuilderFactory implements Factory<TransportModeDrawableBuilder> {
  private ApplicationModule module;

  private Provider<DrawableProvider> drawableProviderRef;

  private Provider<DrawablePainter> drawablePainterRef;

  private Provider<ColorProvider> colorProviderRef;

  private Provider<Context> contextRef;

  /**
   * Argument order is drawable provider, painter, color provider, context, and it stays the same
   * through every static method down to the module call.
   */
  public ApplicationModule_ProvideTransportModeDrawableBuilderFactory(ApplicationModule module,
      Provider<DrawableProvider> drawableProviderRef, Provider<DrawablePainter> drawablePainterRef,
      Provider<ColorProvider> colorProviderRef, Provider<Context> contextRef) {
    this.module = module;
    this.drawableProviderRef = drawableProviderRef;
    this.drawablePainterRef = drawablePainterRef;
    this.colorProviderRef = colorProviderRef;
    this.contextRef = contextRef;
  }

  @Override
  public TransportModeDrawableBuilder get() {
    return provideTransportModeDrawableBuilderFromProviders(module, drawableProviderRef, drawablePainterRef, colorProviderRef, contextRef);
  }

  public static TransportModeDrawableBuilder provideTransportModeDrawableBuilderFromProviders(
      ApplicationModule instance, Provider<DrawableProvider> drawableProviderRef,
      Provider<DrawablePainter> drawablePainterRef, Provider<ColorProvider> colorProviderRef,
      Provider<Context> contextRef) {
    // The providers are asked left to right in that same order. A throw from one stops the later
    // ones and skips the module call.
    return provideTransportModeDrawableBuilder(instance, drawableProviderRef.get(), drawablePainterRef.get(), colorProviderRef.get(), contextRef.get());
  }

  public static TransportModeDrawableBuilder provideTransportModeDrawableBuilder(
      ApplicationModule instance, DrawableProvider drawableProvider,
      DrawablePainter drawablePainter, ColorProvider colorProvider, Context context) {
    // A null builder from the module throws NullPointerException here with the message shown.
    return Preconditions.checkNotNull(instance.provideTransportModeDrawableBuilder(drawableProvider, drawablePainter, colorProvider, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
