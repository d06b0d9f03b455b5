/*
 * Copies dependencies into MenuFragment's injected fields. The constructor only stores one
 * Provider per field; nothing is resolved until injectMembers, which calls get() on each provider
 * and writes the result through a matching static setter. The setters assign the fragment's
 * package-visible fields directly, which works because this class sits in the same package, and
 * each can also be called alone to set one field.
 */
package fr.ixsator.product.presentation.view.fragment;

import dagger.MembersInjector;

import fr.ixsator.product.domain.config.AppSettingsConfiguration;
import fr.ixsator.product.presentation.infrastructure.debug.ConfigManager;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.infrastructure.sharing.ShareOptionIntentFactory;
import fr.ixsator.product.presentation.infrastructure.tool.WidgetSynchronizer;
import fr.ixsator.product.presentation.presenter.MenuPresenter;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;

import javax.inject.Provider;

public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {

  private final Provider<AppSettingsConfiguration> appSettingsConfiguration;
  private final Provider<ConfigManager> configManager;
  private final Provider<ClickListenerFactory> clickListenerFactory;
  private final Provider<Navigator> navigator;
  private final Provider<ShareOptionIntentFactory> shareOptionIntentFactory;
  private final Provider<WidgetSynchronizer> widgetSynchronizer;
  private final Provider<MenuPresenter> menuPresenter;
  private final Provider<AdapterFactory> adapterFactory;
  /**
   * Feeds the field qualified as applicationBaseWebUrlPrefix; providers are matched to fields by
   * constructor position, so callers must pass them in this exact order.
   */
  private final Provider<String> applicationBaseWebUrlPrefix;

  /**
   * Storing providers rather than values defers creating each dependency until injection time.
   */
  public MenuFragment_MembersInjector(
      Provider<AppSettingsConfiguration> appSettingsConfiguration,
      Provider<ConfigManager> configManager,
      Provider<ClickListenerFactory> clickListenerFactory,
      Provider<Navigator> navigator,
      Provider<ShareOptionIntentFactory> shareOptionIntentFactory,
      Provider<WidgetSynchronizer> widgetSynchronizer,
      Provider<MenuPresenter> menuPresenter,
      Provider<AdapterFactory> adapterFactory,
      Provider<String> applicationBaseWebUrlPrefix) {
    this.appSettingsConfiguration = appSettingsConfiguration;
    this.configManager = configManager;
    this.clickListenerFactory = clickListenerFactory;
    this.navigator = navigator;
    this.shareOptionIntentFactory = shareOptionIntentFactory;
    this.widgetSynchronizer = widgetSynchronizer;
    this.menuPresenter = menuPresenter;
    this.adapterFactory = adapterFactory;
    this.applicationBaseWebUrlPrefix = applicationBaseWebUrlPrefix;
  }

  /**
   * Each call invokes get() once on all nine providers in this order, so whether two injections
   * share an instance depends on each provider's scope, and injecting the same fragment twice
   * overwrites every field. It must finish before MenuFragment.initViews, which reads several of
   * these fields.
   */
  @Override
  public void injectMembers(MenuFragment instance) {
    setAppSettingsConfiguration(instance, appSettingsConfiguration.get());
    setConfigManager(instance, configManager.get());
    setClickListenerFactory(instance, clickListenerFactory.get());
    setNavigator(instance, navigator.get());
    setShareOptionIntentFactory(instance, shareOptionIntentFactory.get());
    setWidgetSynchronizer(instance, widgetSynchronizer.get());
    setMenuPresenter(instance, menuPresenter.get());
    setAdapterFactory(instance, adapterFactory.get());
    setApplicationBaseWebUrlPrefix(instance, applicationBaseWebUrlPrefix.get());
  }

  /**
   * Each setter overwrites its field unconditionally, null included, and does nothing else.
   */
  public static void setAppSettingsConfiguration(MenuFragment instance,
      AppSettingsConfiguration appSettingsConfiguration) {
    instance.appSettingsConfiguration = appSettingsConfiguration;
  }

  public static void setConfigManager(MenuFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void setClickListenerFactory(MenuFragment instance,
      ClickListenerFactory clickListenerFactory) {
    instance.clickListenerFactory = clickListenerFactory;
  }

  public static void setNavigator(MenuFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void setShareOptionIntentFactory(MenuFragment instance,
      ShareOptionIntentFactory shareOptionIntentFactory) {
    instance.shareOptionIntentFactory = shareOptionIntentFactory;
  }

  public static void setWidgetSynchronizer(MenuFragment instance,
      WidgetSynchronizer widgetSynchronizer) {
    instance.widgetSynchronizer = widgetSynchronizer;
  }

  /**
   * This is the presenter the fragment later calls setView, start and stop on.
   */
  public static void setMenuPresenter(MenuFragment instance, MenuPresenter menuPresenter) {
    instance.menuPresenter = menuPresenter;
  }

  public static void setAdapterFactory(MenuFragment instance, AdapterFactory adapterFactory) {
    instance.adapterFactory = adapterFactory;
  }

  public static void setApplicationBaseWebUrlPrefix(MenuFragment instance,
      String applicationBaseWebUrlPrefix) {
    instance.applicationBaseWebUrlPrefix = applicationBaseWebUrlPrefix;
  }
}
