/*
 * Gives Dagger StringProvider objects. create() stores a Context provider, and get() delegates to
 * the static provideInstance. provideInstance reads a context and builds a new StringProvider on
 * each call, so the factory never reuses an instance.
 */
package fr.ixsator.product.presentation.infrastructure.resources;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StringProvider_Factory implements Factory<StringProvider> {
  private final Provider<Context> contextProvider;

  public StringProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StringProvider get() {
    return provideInstance(contextProvider);
  }

  public static StringProvider provideInstance(Provider<Context> contextProvider) {
    return new StringProvider(contextProvider.get());
  }

  public static StringProvider_Factory create(Provider<Context> contextProvider) {
    return new StringProvider_Factory(contextProvider);
  }
}
