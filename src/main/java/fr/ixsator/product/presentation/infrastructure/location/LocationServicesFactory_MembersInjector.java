/*
 * Fills the injectable activity field of an existing LocationServicesFactory, either from its own
 * provider or with an activity passed to the static helper.
 */
package fr.ixsator.product.presentation.infrastructure.location;

import javax.inject.Provider;
import android.support.v7.app.AppCompatActivity;

import dagger.MembersInjector;

public final class LocationServicesFactory_MembersInjector
    implements MembersInjector<LocationServicesFactory> {
  private final Provider<AppCompatActivity> activityProvider;

  public LocationServicesFactory_MembersInjector(Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public void injectMembers(LocationServicesFactory instance) {
    injectActivity(instance, activityProvider.get());
  }

  public static void injectActivity(LocationServicesFactory instance, AppCompatActivity activity) {
    // Writes the package-visible field directly, overriding whatever the constructor stored.
    instance.activity = activity;
  }
}
