/*
 * Builds NavigationMenuItemMapper instances for Dagger. get() asks the held provider for an
 * AppSettingsConfiguration and constructs a fresh mapper on every call. create wraps a provider in
 * a new factory, and newNavigationMenuItemMapper builds a mapper straight from a configuration
 * already at hand.
 */
package fr.ixsator.product.presentation.model.mapper;

import dagger.internal.Factory;

import fr.ixsator.product.domain.config.AppSettingsConfiguration;

import javax.inject.Provider;

public final class NavigationMenuItemMapper_Factory implements Factory<NavigationMenuItemMapper> {
  private final Provider<AppSettingsConfiguration> appSettingsConfigurationProvider;

  public NavigationMenuItemMapper_Factory(
      Provider<AppSettingsConfiguration> appSettingsConfigurationProvider) {
    this.appSettingsConfigurationProvider = appSettingsConfigurationProvider;
  }

  @Override
  public NavigationMenuItemMapper get() {
    // The provider is queried on each get(), so whether mappers share one configuration depends on
    // the provider's own scope.
    return provideInstance(appSettingsConfigurationProvider);
  }

  public static NavigationMenuItemMapper_Factory create(
      Provider<AppSettingsConfiguration> appSettingsConfigurationProvider) {
    return new NavigationMenuItemMapper_Factory(appSettingsConfigurationProvider);
  }

  public static NavigationMenuItemMapper provideInstance(
      Provider<AppSettingsConfiguration> appSettingsConfigurationProvider) {
    return new NavigationMenuItemMapper(appSettingsConfigurationProvider.get());
  }

  public static NavigationMenuItemMapper newNavigationMenuItemMapper(
      AppSettingsConfiguration appSettingsConfiguration) {
    return new NavigationMenuItemMapper(appSettingsConfiguration);
  }
}
