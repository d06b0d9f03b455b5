/*
 * Hands out WatchdogTranslator instances through Dagger's Factory interface; create always returns
 * the one shared factory, and get() builds a new WatchdogTranslator on each call.
 */
package fr.ixsator.product.data.translator;

import dagger.internal.Factory;

public final class WatchdogTranslator_Factory implements Factory<WatchdogTranslator> {
  private static final WatchdogTranslator_Factory INSTANCE = new WatchdogTranslator_Factory();

  public static WatchdogTranslator newInstance() {
    return new WatchdogTranslator();
  }

  public static WatchdogTranslator_Factory create() {
    return INSTANCE;
  }

  public WatchdogTranslator createInstance() {
    return newInstance();
  }

  @Override
  public WatchdogTranslator get() {
    return createInstance();
  }
}
