/*
 * Provides LocationServicesFactory instances to the dependency graph, building a new one from the
 * activity provider on each get call.
 */
package fr.ixsator.product.presentation.infrastructure.location;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationServicesFactory_Factory
    implements Factory<LocationServicesFactory> {
  private final Provider<AppCompatActivity> activityProvider;

  public LocationServicesFactory_Factory(Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public LocationServicesFactory get() {
    return newInstance(activityProvider);
  }

  public static LocationServicesFactory newInstance(Provider<AppCompatActivity> activityProvider) {
    LocationServicesFactory instance = new LocationServicesFactory(activityProvider.get());
    // After the constructor has assigned the activity, the field is set again from a second
    // provider lookup. The instance therefore keeps the later value, and the provider is queried
    // twice per instance.
    LocationServicesFactory_MembersInjector.injectActivity(instance, activityProvider.get());
    return instance;
  }

  public static LocationServicesFactory_Factory create(Provider<AppCompatActivity> activityProvider) {
    return new LocationServicesFactory_Factory(activityProvider);
  }
}
