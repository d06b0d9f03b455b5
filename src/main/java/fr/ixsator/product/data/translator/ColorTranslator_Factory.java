/*
 * Dagger factory for ColorTranslator: create always returns the same static factory, and each get
 * builds a new ColorTranslator.
 */
package fr.ixsator.product.data.translator;

import dagger.internal.Factory;

public final class ColorTranslator_Factory implements Factory<ColorTranslator> {
  private static final ColorTranslator_Factory INSTANCE = new ColorTranslator_Factory();

  @Override
  public ColorTranslator get() {
    return newInstance();
  }

  public static ColorTranslator_Factory create() {
    return INSTANCE;
  }

  public static ColorTranslator newInstance() {
    return new ColorTranslator();
  }
}
