/*
 * Supplies a ServiceManager by calling the module's provideServiceManager, which takes no
 * arguments. get, provideInstance and the proxy all lead to the same null-checked call, and a new
 * module call happens every time.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.infrastructure.service.ServiceManager;

public final class ApplicationModule_ProvideServiceManagerFactory implements Factory<ServiceManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideServiceManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ServiceManager get() {
    return proxyProvideServiceManager(module);
  }

  public static ServiceManager provideInstance(ApplicationModule module) {
    return proxyProvideServiceManager(module);
  }

  public static ApplicationModule_ProvideServiceManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideServiceManagerFactory(module);
  }

  public static ServiceManager proxyProvideServiceManager(ApplicationModule instance) {
    // A null ServiceManager from the module triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideServiceManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
