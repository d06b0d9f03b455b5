/*
 * Dagger factory that makes an ExpandableCheckableItemProvider from a Context provider; each get()
 * resolves the Context and builds a new instance, so the resource arrays are loaded again every
 * time.
 */
package fr.ixsator.product.presentation.model.mapper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpandableCheckableItemProvider_Factory implements Factory<ExpandableCheckableItemProvider> {
  private final Provider<Context> contextProvider;

  public ExpandableCheckableItemProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExpandableCheckableItemProvider get() {
    return provideInstance(contextProvider);
  }

  public static ExpandableCheckableItemProvider_Factory create(Provider<Context> contextProvider) {
    return new ExpandableCheckableItemProvider_Factory(contextProvider);
  }

  public static ExpandableCheckableItemProvider newExpandableCheckableItemProvider(Context context) {
    return new ExpandableCheckableItemProvider(context);
  }

  /**
   * Reads the Context at call time rather than when the factory is created.
   */
  public static ExpandableCheckableItemProvider provideInstance(Provider<Context> contextProvider) {
    return new ExpandableCheckableItemProvider(contextProvider.get());
  }
}
