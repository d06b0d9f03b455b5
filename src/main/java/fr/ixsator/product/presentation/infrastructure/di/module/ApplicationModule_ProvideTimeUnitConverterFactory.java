/*
 * Supplies TimeUnitConverter from ApplicationModule.provideTimeUnitConverter, which needs no
 * arguments. get() forwards to provideTimeUnitConverter, which forwards to
 * requireTimeUnitConverter, where the module is called and a null result is rejected with
 * NullPointerException. No converter is stored, so every get() asks the module again.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.infrastructure.date.TimeUnitConverter;

public final class ApplicationModule_ProvideTimeUnitConverterFactory implements Factory<TimeUnitConverter> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideTimeUnitConverterFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public TimeUnitConverter get() {
    return provideTimeUnitConverter(module);
  }

  /**
   * Static entry for callers holding a module but no factory; it reaches the same checked path.
   */
  public static TimeUnitConverter provideTimeUnitConverter(ApplicationModule instance) {
    return requireTimeUnitConverter(instance);
  }

  public static ApplicationModule_ProvideTimeUnitConverterFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideTimeUnitConverterFactory(module);
  }

  public static TimeUnitConverter requireTimeUnitConverter(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideTimeUnitConverter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
