/*
 * Supplies ContentDescriptionProvider objects to Dagger from a Context provider. create() only
 * wraps the provider. Each get() goes through provideInstance, which reads a context and builds a
 * new ContentDescriptionProvider, so the factory keeps no instance between calls.
 */
package fr.ixsator.product.presentation.infrastructure.resources;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentDescriptionProvider_Factory implements Factory<ContentDescriptionProvider> {
  private final Provider<Context> contextProvider;

  public ContentDescriptionProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentDescriptionProvider get() {
    return provideInstance(contextProvider);
  }

  public static ContentDescriptionProvider provideInstance(Provider<Context> contextProvider) {
    return new ContentDescriptionProvider(contextProvider.get());
  }

  public static ContentDescriptionProvider_Factory create(Provider<Context> contextProvider) {
    return new ContentDescriptionProvider_Factory(contextProvider);
  }
}
