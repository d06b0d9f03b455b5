/*
 * Dagger factory for ApplicationSettingsTranslator: create returns one shared static instance, and
 * each get builds a new translator through its no-argument constructor.
 */
package fr.ixsator.product.data.translator;

import dagger.internal.Factory;

public final class ApplicationSettingsTranslator_Factory implements Factory<ApplicationSettingsTranslator> {
  private static final ApplicationSettingsTranslator_Factory INSTANCE = new ApplicationSettingsTranslator_Factory();

  @Override
  public ApplicationSettingsTranslator get() {
    return newInstance();
  }

  public static ApplicationSettingsTranslator_Factory create() {
    return INSTANCE;
  }

  public static ApplicationSettingsTranslator newInstance() {
    return new ApplicationSettingsTranslator();
  }
}
