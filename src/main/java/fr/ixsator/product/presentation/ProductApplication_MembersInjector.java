/*
 * Fills ProductApplication's @Inject fields for Dagger. It is built with one Provider per field,
 * and injectMembers pulls one instance from each provider and assigns it directly to the matching
 * field. Each static inject method sets a single field, so a caller can assign one dependency
 * without going through the providers. The direct assignment only compiles because this class
 * shares ProductApplication's package and those fields are not private.
 */
package fr.ixsator.product.presentation;

import android.app.Service;
import android.content.BroadcastReceiver;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.presentation.infrastructure.debug.CrashReporterWrapper;
import fr.ixsator.product.presentation.infrastructure.debug.DebugBridgeWrapper;
import fr.ixsator.product.presentation.infrastructure.preference.UserNotificationPreferences;
import fr.ixsator.product.presentation.infrastructure.service.ServiceManager;

import javax.inject.Provider;

public final class ProductApplication_MembersInjector implements MembersInjector<ProductApplication> {
  /**
   * Providers are stored unresolved; nothing is fetched until injectMembers runs, so building this
   * injector creates no dependency.
   */
  private final Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<CrashReporterWrapper> crashReporterWrapperProvider;

  private final Provider<DebugBridgeWrapper> debugBridgeWrapperProvider;

  private final Provider<UserNotificationPreferences> userNotificationPreferencesProvider;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  public ProductApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<CrashReporterWrapper> crashReporterWrapperProvider,
      Provider<DebugBridgeWrapper> debugBridgeWrapperProvider,
      Provider<UserNotificationPreferences> userNotificationPreferencesProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider) {
    this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.crashReporterWrapperProvider = crashReporterWrapperProvider;
    this.debugBridgeWrapperProvider = debugBridgeWrapperProvider;
    this.userNotificationPreferencesProvider = userNotificationPreferencesProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
  }

  @Override
  public void injectMembers(ProductApplication instance) {
    // Fields are set in the order of these calls, with one get() per field per injection; calling
    // injectMembers again overwrites every field with whatever the providers return that time,
    // which for unscoped bindings may be new instances.
    injectBroadcastReceiverInjector(instance, broadcastReceiverInjectorProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectCrashReporterWrapper(instance, crashReporterWrapperProvider.get());
    injectDebugBridgeWrapper(instance, debugBridgeWrapperProvider.get());
    injectUserNotificationPreferences(instance, userNotificationPreferencesProvider.get());
    injectServiceManager(instance, serviceManagerProvider.get());
    injectServiceInjector(instance, serviceInjectorProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null argument leaves the field null for the later
   * steps of onCreate that read it.
   */
  public static void injectBroadcastReceiverInjector(ProductApplication instance,
      DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector) {
    instance.broadcastReceiverInjector = broadcastReceiverInjector;
  }

  public static void injectUserPreferences(ProductApplication instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectCrashReporterWrapper(ProductApplication instance,
      CrashReporterWrapper crashReporterWrapper) {
    instance.crashReporterWrapper = crashReporterWrapper;
  }

  public static void injectDebugBridgeWrapper(ProductApplication instance,
      DebugBridgeWrapper debugBridgeWrapper) {
    instance.debugBridgeWrapper = debugBridgeWrapper;
  }

  public static void injectUserNotificationPreferences(ProductApplication instance,
      UserNotificationPreferences userNotificationPreferences) {
    instance.userNotificationPreferences = userNotificationPreferences;
  }

  public static void injectServiceManager(ProductApplication instance,
      ServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }

  public static void injectServiceInjector(ProductApplication instance,
      DispatchingAndroidInjector<Service> serviceInjector) {
    instance.serviceInjector = serviceInjector;
  }
}
