/*
 * Produces a FavoritesBroadcastSender by handing the Context from its provider to
 * ApplicationModule.provideFavoritesBroadcastSender. A fresh Context lookup and module call happen
 * on every get(), with no instance kept between calls. A null from the module ends in a
 * NullPointerException.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.infrastructure.sender.FavoritesBroadcastSender;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFavoritesBroadcastSenderFactory implements Factory<FavoritesBroadcastSender> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideFavoritesBroadcastSenderFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FavoritesBroadcastSender get() {
    return provideInstance(module, contextProvider);
  }

  public static FavoritesBroadcastSender provideInstance(ApplicationModule module,
      Provider<Context> contextProvider) {
    // The Context is resolved here, at request time, rather than when the factory is built through
    // create() or the constructor.
    return provideFavoritesBroadcastSender(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideFavoritesBroadcastSenderFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideFavoritesBroadcastSenderFactory(module, contextProvider);
  }

  public static FavoritesBroadcastSender provideFavoritesBroadcastSender(
      ApplicationModule instance, Context context) {
    // A null from the module is rejected here with a NullPointerException, so the sender handed
    // out is never null.
    return Preconditions.checkNotNull(instance.provideFavoritesBroadcastSender(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
