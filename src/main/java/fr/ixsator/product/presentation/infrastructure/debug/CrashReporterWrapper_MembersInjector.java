/*
 * Fills the injected fields of an existing CrashReporterWrapper. The static setters write the
 * package-private fields directly, which works because this class shares the wrapper's package.
 */
package fr.ixsator.product.presentation.infrastructure.debug;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CrashReporterWrapper_MembersInjector implements MembersInjector<CrashReporterWrapper> {
  private Provider<CrashReporter> crashReporterProvider;
  private Provider<ConfigManager> configManagerProvider;

  public CrashReporterWrapper_MembersInjector(
      Provider<CrashReporter> crashReporterProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.crashReporterProvider = crashReporterProvider;
    this.configManagerProvider = configManagerProvider;
  }

  /**
   * Pulls a fresh value from each provider on every call and overwrites whatever the fields held.
   */
  @Override
  public void injectMembers(CrashReporterWrapper instance) {
    injectCrashReporter(instance, crashReporterProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
  }

  public static void injectCrashReporter(
      CrashReporterWrapper instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  public static void injectConfigManager(
      CrashReporterWrapper instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
