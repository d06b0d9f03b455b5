/*
 * Builds CrashReporterWrapper instances for injection: each get() creates a new wrapper and fills
 * its fields from the two providers through CrashReporterWrapper_MembersInjector.
 */
package fr.ixsator.product.presentation.infrastructure.debug;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrashReporterWrapper_Factory implements Factory<CrashReporterWrapper> {
  private Provider<CrashReporter> crashReporterProvider;
  private Provider<ConfigManager> configManagerProvider;

  public CrashReporterWrapper_Factory(Provider<CrashReporter> crashReporterProvider, Provider<ConfigManager> configManagerProvider) {
    this.crashReporterProvider = crashReporterProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public CrashReporterWrapper get() {
    return newInstance(crashReporterProvider, configManagerProvider);
  }

  /**
   * Asks each provider for a value on every call, crash reporter first, so the providers decide
   * whether instances are shared.
   */
  public static CrashReporterWrapper newInstance(
      Provider<CrashReporter> crashReporterProvider,
      Provider<ConfigManager> configManagerProvider) {
    CrashReporterWrapper instance = new CrashReporterWrapper();
    CrashReporterWrapper_MembersInjector.injectCrashReporter(instance, crashReporterProvider.get());
    CrashReporterWrapper_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    return instance;
  }

  /**
   * Leaves both fields null; initialize cannot run until they are injected.
   */
  public static CrashReporterWrapper newUninjectedInstance() {
    return new CrashReporterWrapper();
  }
}
