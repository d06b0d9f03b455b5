/*
 * Supplies ColorProvider objects to Dagger from a Context provider. Both get() and the static
 * provideInstance read a context and construct a new ColorProvider on every call. create() only
 * wraps the provider.
 */
package fr.ixsator.product.presentation.infrastructure.resources;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ColorProvider_Factory implements Factory<ColorProvider> {
  private final Provider<Context> contextProvider;

  public ColorProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ColorProvider get() {
    return provideInstance(contextProvider);
  }

  public static ColorProvider provideInstance(Provider<Context> contextProvider) {
    return new ColorProvider(contextProvider.get());
  }

  public static ColorProvider_Factory create(Provider<Context> contextProvider) {
    return new ColorProvider_Factory(contextProvider);
  }
}
