/*
 * Supplies UpgradeProcessFactory instances for Dagger: create returns one shared factory object,
 * while get, provideInstance and newUpgradeProcessFactory each build a new UpgradeProcessFactory
 * on every call.
 */
package fr.ixsator.product.data.database.upgrade;

import dagger.internal.Factory;

public final class UpgradeProcessFactory_Factory implements Factory<UpgradeProcessFactory> {
  private static final UpgradeProcessFactory_Factory INSTANCE = new UpgradeProcessFactory_Factory();

  @Override
  public UpgradeProcessFactory get() {
    return provideInstance();
  }

  public static UpgradeProcessFactory_Factory create() {
    return INSTANCE;
  }

  public static UpgradeProcessFactory provideInstance() {
    return new UpgradeProcessFactory();
  }

  public static UpgradeProcessFactory newUpgradeProcessFactory() {
    return new UpgradeProcessFactory();
  }
}
