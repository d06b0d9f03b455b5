/*
 * Hands out VehicleTranslator instances through Dagger's Factory interface; create always returns
 * the shared factory, and get() builds a new translator each time.
 */
package fr.ixsator.product.data.translator;

import dagger.internal.Factory;

public final class VehicleTranslator_Factory implements Factory<VehicleTranslator> {
  private static final VehicleTranslator_Factory INSTANCE = new VehicleTranslator_Factory();

  public static VehicleTranslator newInstance() {
    return new VehicleTranslator();
  }

  public static VehicleTranslator_Factory create() {
    return INSTANCE;
  }

  public VehicleTranslator createInstance() {
    return newInstance();
  }

  @Override
  public VehicleTranslator get() {
    return createInstance();
  }
}
