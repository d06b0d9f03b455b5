/*
 * Supplies a StationsIdsMapTranslator from the module's provideStationsIdsMapTranslator, which
 * takes no arguments. create builds the factory with the implicit no-argument constructor and then
 * sets the module field. get and provideInstance both go through the null-checking proxy.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.translator.StationsIdsMapTranslator;

public final class ApplicationModule_ProvideStationsIdsMapTranslatorFactory implements Factory<StationsIdsMapTranslator> {
  private ApplicationModule module;

  /**
   * The module is set only by create, so an instance made directly with the no-argument
   * constructor has a null module, and get then throws a NullPointerException.
   */
  public static ApplicationModule_ProvideStationsIdsMapTranslatorFactory create(
      ApplicationModule module) {
    ApplicationModule_ProvideStationsIdsMapTranslatorFactory factory =
        new ApplicationModule_ProvideStationsIdsMapTranslatorFactory();
    factory.module = module;
    return factory;
  }

  @Override
  public StationsIdsMapTranslator get() {
    return proxyProvideStationsIdsMapTranslator(module);
  }

  public static StationsIdsMapTranslator provideInstance(ApplicationModule module) {
    return proxyProvideStationsIdsMapTranslator(module);
  }

  public static StationsIdsMapTranslator proxyProvideStationsIdsMapTranslator(
      ApplicationModule instance) {
    // A null translator from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideStationsIdsMapTranslator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
