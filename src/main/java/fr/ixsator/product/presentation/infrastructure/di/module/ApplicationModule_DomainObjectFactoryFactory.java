/*
 * Supplies a DomainObjectFactory to Dagger by calling provideDomainObjectFactory on the stored
 * ApplicationModule instance. get() runs the static provide and proxy methods on every call and
 * keeps no instance.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.DomainObjectFactory;

public final class ApplicationModule_DomainObjectFactoryFactory implements Factory<DomainObjectFactory> {
  private final ApplicationModule module;

  public ApplicationModule_DomainObjectFactoryFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DomainObjectFactory get() {
    return provideDomainObjectFactory(module);
  }

  public static DomainObjectFactory provideDomainObjectFactory(ApplicationModule module) {
    return proxyProvideDomainObjectFactory(module);
  }

  public static ApplicationModule_DomainObjectFactoryFactory create(ApplicationModule module) {
    return new ApplicationModule_DomainObjectFactoryFactory(module);
  }

  public static DomainObjectFactory proxyProvideDomainObjectFactory(ApplicationModule instance) {
    // This calls the module's own instance method, which has the same name as the static method
    // above; its result is null-checked and a null raises a NullPointerException.
    return Preconditions.checkNotNull(instance.provideDomainObjectFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
