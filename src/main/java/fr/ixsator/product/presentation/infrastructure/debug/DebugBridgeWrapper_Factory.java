/*
 * Creates DebugBridgeWrapper instances, injecting configManager from the provider through
 * DebugBridgeWrapper_MembersInjector on every get().
 */
package fr.ixsator.product.presentation.infrastructure.debug;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugBridgeWrapper_Factory implements Factory<DebugBridgeWrapper> {
  private Provider<ConfigManager> configManagerProvider;

  public DebugBridgeWrapper_Factory(Provider<ConfigManager> configManagerProvider) {
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public DebugBridgeWrapper get() {
    return newInstance(configManagerProvider);
  }

  /**
   * Requests the ConfigManager from the provider on each call.
   */
  public static DebugBridgeWrapper newInstance(Provider<ConfigManager> configManagerProvider) {
    DebugBridgeWrapper instance = new DebugBridgeWrapper();
    DebugBridgeWrapper_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    return instance;
  }

  /**
   * Returns a wrapper with configManager still null, so initializeStetho cannot run until it is
   * injected.
   */
  public static DebugBridgeWrapper newUninjectedInstance() {
    return new DebugBridgeWrapper();
  }
}
