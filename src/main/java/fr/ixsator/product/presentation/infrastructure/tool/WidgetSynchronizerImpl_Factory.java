/*
 * Dagger factory for the synchronizer. Having no dependencies, it shares one static factory
 * instance, while each get or newInstance call builds a new synchronizer.
 */
package fr.ixsator.product.presentation.infrastructure.tool;

import dagger.internal.Factory;

public final class WidgetSynchronizerImpl_Factory implements Factory<WidgetSynchronizerImpl> {
  private static final WidgetSynchronizerImpl_Factory INSTANCE = new WidgetSynchronizerImpl_Factory();

  public static WidgetSynchronizerImpl newInstance () {
    return new WidgetSynchronizerImpl();
  }

  public static WidgetSynchronizerImpl_Factory create () {
    return INSTANCE;
  }

  @Override public WidgetSynchronizerImpl get () {
    return newInstance();
  }
}
