/*
 * Supplies the java.util.concurrent.ThreadFactory binding by calling
 * ApplicationModule.provideThreadFactory on each get(). The call runs from get() through
 * provideThreadFactory to requireThreadFactory, and that last step throws NullPointerException if
 * the module returns null. The module method takes no arguments, so this factory holds no
 * providers, only the module reference.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ThreadFactory;

public final class ApplicationModule_ProvideThreadFactoryFactory implements Factory<ThreadFactory> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideThreadFactoryFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ThreadFactory get() {
    return provideThreadFactory(module);
  }

  public static ThreadFactory provideThreadFactory(ApplicationModule instance) {
    return requireThreadFactory(instance);
  }

  public static ApplicationModule_ProvideThreadFactoryFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideThreadFactoryFactory(module);
  }

  public static ThreadFactory requireThreadFactory(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideThreadFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
