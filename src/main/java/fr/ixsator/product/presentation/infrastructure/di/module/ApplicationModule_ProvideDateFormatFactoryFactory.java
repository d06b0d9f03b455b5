/*
 * Supplies a DateFormatFactory from ApplicationModule.provideDateFormatFactory, which takes no
 * arguments. Both the instance get and the static provideInstance end in a
 * Preconditions.checkNotNull on the module's result.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.infrastructure.date.DateFormatFactory;

public final class ApplicationModule_ProvideDateFormatFactoryFactory implements Factory<DateFormatFactory> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDateFormatFactoryFactory(ApplicationModule module) {  
    this.module = module;
  }

  /**
   * Repeats the module call on each invocation, so the factory keeps no state beyond the module
   * reference.
   */
  @Override
  public DateFormatFactory get() {
    return Preconditions.checkNotNull(
        module.provideDateFormatFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DateFormatFactory provideInstance(ApplicationModule module) {
    return proxyProvideDateFormatFactory(module);
  }

  /**
   * Static alternative to the constructor, for places that need a Factory rather than a value.
   */
  public static ApplicationModule_ProvideDateFormatFactoryFactory create(ApplicationModule module) {    
    return new ApplicationModule_ProvideDateFormatFactoryFactory(module);
  }

  /**
   * Returns the value of {@link ApplicationModule#provideDateFormatFactory}, which must not be null.
   */
  public static DateFormatFactory proxyProvideDateFormatFactory(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDateFormatFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
