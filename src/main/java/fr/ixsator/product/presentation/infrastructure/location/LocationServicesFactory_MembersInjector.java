package fr.ixsator.product.presentation.infrastructure.location;

import android.support.v7.app.AppCompatActivity;

import dagger.MembersInjector;

public final class LocationServicesFactory_MembersInjector
    implements MembersInjector<LocationServicesFactory> {
  /**
   * Writes the field directly, so the field must stay non-private.
   */
  public static void injectActivity(LocationServicesFactory instance, AppCompatActivity activity) {
    instance.activity = activity;
  }
}
