/*
 * Supplies a ViewColorController by asking ApplicationModule for one, fetching the Context from
 * its Provider at each request. get() passes the stored module and provider to the Provider-taking
 * overload, which resolves the Context and calls the Context-taking overload.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.controller.ViewColorController;

import javax.inject.Provider;

public final class ApplicationModule_ViewColorControllerFactory implements Factory<ViewColorController> {
  private ApplicationModule module;

  private Provider<Context> contextProvider;

  public ApplicationModule_ViewColorControllerFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ViewColorController provideViewColorController(ApplicationModule instance, Context context) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // a caller never receives null.
    return Preconditions.checkNotNull(instance.provideViewColorController(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewColorController provideViewColorController(ApplicationModule instance, Provider<Context> contextProvider) {
    return provideViewColorController(instance, contextProvider.get());
  }

  @Override
  public ViewColorController get() {
    return provideViewColorController(module, contextProvider);
  }
}
