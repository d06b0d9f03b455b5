/*
 * Supplies an AlertDataFactory from ApplicationModule.provideAlertDataFactory, which needs no
 * other inputs. get() goes through provideInstance to proxyProvideAlertDataFactory, which runs the
 * module method on every request. No instance is kept here, so one is produced per call unless the
 * module itself reuses one.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.eventbus.alert.data.AlertDataFactory;

public final class ApplicationModule_ProvideAlertDataFactoryFactory
        implements Factory<AlertDataFactory> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAlertDataFactoryFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AlertDataFactory get() {
    return provideInstance(module);
  }

  public static AlertDataFactory provideInstance(ApplicationModule module) {
    return proxyProvideAlertDataFactory(module);
  }

  public static ApplicationModule_ProvideAlertDataFactoryFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideAlertDataFactoryFactory(module);
  }

  /**
   * Wraps the module call in a null check that throws NullPointerException with the message below.
   */
  public static AlertDataFactory proxyProvideAlertDataFactory(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAlertDataFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
