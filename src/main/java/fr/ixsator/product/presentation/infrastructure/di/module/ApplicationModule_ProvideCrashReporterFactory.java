/*
 * Supplies a CrashReporter by calling ApplicationModule.provideCrashReporter, which takes no
 * inputs, and rejects a null result with Preconditions.checkNotNull.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.infrastructure.debug.CrashReporter;

public final class ApplicationModule_ProvideCrashReporterFactory implements Factory<CrashReporter> {
  private ApplicationModule module;

  public ApplicationModule_ProvideCrashReporterFactory(ApplicationModule module) {
    this.module = module;
  }

  public static ApplicationModule_ProvideCrashReporterFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideCrashReporterFactory(module);
  }

  /**
   * Calls the module on every invocation. This class holds only the module reference, so whether
   * callers share one CrashReporter depends on what the module method returns.
   */
  @Override
  public CrashReporter get() {
    return Preconditions.checkNotNull(
        module.provideCrashReporter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Delegates to proxyProvideCrashReporter so the null check lives in one place.
   */
  public static CrashReporter provideInstance(ApplicationModule module) {
    return proxyProvideCrashReporter(module);
  }

  /**
   * Returns the value of {@link ApplicationModule#provideCrashReporter}, which must not be null.
   */
  public static CrashReporter proxyProvideCrashReporter(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCrashReporter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
