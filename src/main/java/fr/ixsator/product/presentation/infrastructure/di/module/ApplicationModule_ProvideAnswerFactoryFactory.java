/*
 * Supplies an AnswerFactory from ApplicationModule.provideAnswerFactory, which takes no arguments.
 * get() goes through provideInstance to proxyProvideAnswerFactory, which runs the module method on
 * every request. No instance is stored here, so reuse across calls depends entirely on the module.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.eventbus.AnswerFactory;

public final class ApplicationModule_ProvideAnswerFactoryFactory
        implements Factory<AnswerFactory> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAnswerFactoryFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AnswerFactory get() {
    return provideInstance(module);
  }

  public static AnswerFactory provideInstance(ApplicationModule module) {
    return proxyProvideAnswerFactory(module);
  }

  public static ApplicationModule_ProvideAnswerFactoryFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideAnswerFactoryFactory(module);
  }

  /**
   * Rejects a null module result with a NullPointerException carrying the message below.
   */
  public static AnswerFactory proxyProvideAnswerFactory(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAnswerFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
