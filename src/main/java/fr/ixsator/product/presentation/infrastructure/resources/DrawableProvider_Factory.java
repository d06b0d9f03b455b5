/*
 * Creates DrawableProvider objects for Dagger. The factory holds a Context provider. get() and the
 * static provideInstance both read a context from it and pass it to the DrawableProvider
 * constructor, making a new object on every call.
 */
package fr.ixsator.product.presentation.infrastructure.resources;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrawableProvider_Factory implements Factory<DrawableProvider> {
  private final Provider<Context> contextProvider;

  public DrawableProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DrawableProvider get() {
    return provideInstance(contextProvider);
  }

  public static DrawableProvider provideInstance(Provider<Context> contextProvider) {
    return new DrawableProvider(contextProvider.get());
  }

  public static DrawableProvider_Factory create(Provider<Context> contextProvider) {
    return new DrawableProvider_Factory(contextProvider);
  }
}
