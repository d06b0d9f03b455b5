/*
 * Builds a FavoriteVisualController by asking ApplicationModule for one, fed with a Context and a
 * DrawablePainter taken from two providers. Each get() resolves both providers afresh and calls
 * the module method again, since this class keeps no instance between calls. The static methods
 * let the same steps run without a factory object. A null result from the module is turned into a
 * NullPointerException rather than passed on.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.controller.FavoriteVisualController;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFavoriteVisualControllerFactory implements Factory<FavoriteVisualController> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DrawablePainter> painterProvider;

  public ApplicationModule_ProvideFavoriteVisualControllerFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<DrawablePainter> painterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.painterProvider = painterProvider;
  }

  @Override
  public FavoriteVisualController get() {
    return provideInstance(module, contextProvider, painterProvider);
  }

  public static FavoriteVisualController provideInstance(ApplicationModule module,
      Provider<Context> contextProvider, Provider<DrawablePainter> painterProvider) {
    // Java evaluates arguments left to right, so the Context is fetched before the painter; if the
    // Context provider throws, the painter provider is never asked.
    return provideFavoriteVisualController(module, contextProvider.get(), painterProvider.get());
  }

  public static ApplicationModule_ProvideFavoriteVisualControllerFactory create(
      ApplicationModule module, Provider<Context> contextProvider,
      Provider<DrawablePainter> painterProvider) {
    return new ApplicationModule_ProvideFavoriteVisualControllerFactory(module, contextProvider, painterProvider);
  }

  public static FavoriteVisualController provideFavoriteVisualController(
      ApplicationModule instance, Context context, DrawablePainter painter) {
    // checkNotNull throws a NullPointerException carrying this message when the module returns
    // null, so callers never receive null.
    return Preconditions.checkNotNull(instance.provideFavoriteVisualController(context, painter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
