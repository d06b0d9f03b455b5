package fr.ixsator.product.presentation.model.mapper;

import dagger.internal.Factory;

/**
 * Has no dependencies to hold. create always returns the one shared factory, and each get() builds
 * a new mapper.
 */
public final class PhysicalStopModelMapper_Factory implements Factory<PhysicalStopModelMapper> {
  private static final PhysicalStopModelMapper_Factory INSTANCE = new PhysicalStopModelMapper_Factory();

  @Override
  public PhysicalStopModelMapper get() {
    return provideInstance();
  }

  public static PhysicalStopModelMapper_Factory create() {
    return INSTANCE;
  }

  public static PhysicalStopModelMapper provideInstance() {
    return new PhysicalStopModelMapper();
  }

  public static PhysicalStopModelMapper newPhysicalStopModelMapper() {
    return new PhysicalStopModelMapper();
  }
}
