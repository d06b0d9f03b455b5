/*
 * Fills the configManager field of an existing DebugBridgeWrapper, writing the package-private
 * field directly from this same package.
 */
package fr.ixsator.product.presentation.infrastructure.debug;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugBridgeWrapper_MembersInjector implements MembersInjector<DebugBridgeWrapper> {
  private Provider<ConfigManager> configManagerProvider;

  public DebugBridgeWrapper_MembersInjector(Provider<ConfigManager> configManagerProvider) {
    this.configManagerProvider = configManagerProvider;
  }

  /**
   * Overwrites the field with the provider's current value each time it is called.
   */
  @Override
  public void injectMembers(DebugBridgeWrapper instance) {
    injectConfigManager(instance, configManagerProvider.get());
  }

  public static void injectConfigManager(
      DebugBridgeWrapper instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
