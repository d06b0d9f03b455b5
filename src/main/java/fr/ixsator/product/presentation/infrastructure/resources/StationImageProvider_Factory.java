/*
 * Builds StationImageProvider objects for Dagger from two providers, one for Context and one for
 * StringFormatter. Each get() reads both providers and calls the constructor, so the factory makes
 * a new object every time and caches none itself.
 */
package fr.ixsator.product.presentation.infrastructure.resources;

import android.content.Context;

import dagger.internal.Factory;

import fr.ixsator.product.presentation.infrastructure.tool.StringFormatter;

import javax.inject.Provider;

public final class StationImageProvider_Factory implements Factory<StationImageProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  public StationImageProvider_Factory(Provider<Context> contextProvider,
      Provider<StringFormatter> stringFormatterProvider) {
    this.contextProvider = contextProvider;
    this.stringFormatterProvider = stringFormatterProvider;
  }

  @Override
  public StationImageProvider get() {
    return provideInstance(contextProvider, stringFormatterProvider);
  }

  public static StationImageProvider provideInstance(Provider<Context> contextProvider,
      Provider<StringFormatter> stringFormatterProvider) {
    // Context is read before StringFormatter, in the same order as the constructor's parameters.
    return new StationImageProvider(contextProvider.get(), stringFormatterProvider.get());
  }

  public static StationImageProvider_Factory create(Provider<Context> contextProvider,
      Provider<StringFormatter> stringFormatterProvider) {
    return new StationImageProvider_Factory(contextProvider, stringFormatterProvider);
  }
}
