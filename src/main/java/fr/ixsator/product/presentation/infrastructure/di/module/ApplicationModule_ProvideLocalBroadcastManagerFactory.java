/*
 * Supplies a LocalBroadcastManager by resolving a Context from its provider and handing it to the
 * module's provideLocalBroadcastManager. Each get() call resolves the Context and calls the module
 * again, with no caching in this class; a null result becomes a NullPointerException.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import android.content.Context;
import android.support.v4.content.LocalBroadcastManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLocalBroadcastManagerFactory
    implements Factory<LocalBroadcastManager> {
  private final ApplicationModule module;

  /**
   * The Context is resolved only when a manager is requested, not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideLocalBroadcastManagerFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalBroadcastManager get() {
    return provideLocalBroadcastManager(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideLocalBroadcastManagerFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideLocalBroadcastManagerFactory(module, contextProvider);
  }

  public static LocalBroadcastManager provideInstance(
      ApplicationModule module, Provider<Context> contextProvider) {
    return provideLocalBroadcastManager(module, contextProvider.get());
  }

  public static LocalBroadcastManager provideLocalBroadcastManager(
      ApplicationModule instance, Context context) {
    // Guards the non-nullable contract: a null manager from the module surfaces here as a
    // NullPointerException, not later at some use site.
    return Preconditions.checkNotNull(
        instance.provideLocalBroadcastManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
