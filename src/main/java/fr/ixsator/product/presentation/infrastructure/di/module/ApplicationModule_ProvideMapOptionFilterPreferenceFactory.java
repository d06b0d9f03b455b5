/*
 * Supplies a MapOptionFilterPreference by resolving a Context from its provider and handing it to
 * the module's provideMapOptionFilterPreference. Every get() call resolves the Context and calls
 * the module again; a null result throws a NullPointerException.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.infrastructure.preferences.MapOptionFilterPreference;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMapOptionFilterPreferenceFactory
    implements Factory<MapOptionFilterPreference> {
  private ApplicationModule module;

  /**
   * This field holds a provider of the Context, not the Context itself; it is resolved on each
   * get() call.
   */
  private Provider<Context> context;

  public ApplicationModule_ProvideMapOptionFilterPreferenceFactory(
      ApplicationModule module, Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  public static ApplicationModule_ProvideMapOptionFilterPreferenceFactory create(
      ApplicationModule module, Provider<Context> context) {
    return new ApplicationModule_ProvideMapOptionFilterPreferenceFactory(module, context);
  }

  @Override
  public MapOptionFilterPreference get() {
    return provideMapOptionFilterPreference(module, context.get());
  }

  /**
   * Same work as get() for callers that have the module and a provider but no factory instance.
   */
  public static MapOptionFilterPreference provideInstance(
      ApplicationModule module, Provider<Context> contextProvider) {
    return provideMapOptionFilterPreference(module, contextProvider.get());
  }

  public static MapOptionFilterPreference provideMapOptionFilterPreference(
      ApplicationModule instance, Context context) {
    // A null preference object from the module becomes a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        instance.provideMapOptionFilterPreference(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
