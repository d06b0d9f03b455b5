/*
 * Supplies the AppCompatActivity held by an ActivityModule as a Dagger Factory: get() forwards
 * through provide() to provideNonNull(), which asks the module for it and rejects a null result.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ActivityFactory implements Factory<AppCompatActivity> {
  private final ActivityModule module;

  public ActivityModule_ActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    return provide(module);
  }

  public static ActivityModule_ActivityFactory create(ActivityModule module) {
    return new ActivityModule_ActivityFactory(module);
  }

  public static AppCompatActivity provide(ActivityModule module) {
    return provideNonNull(module);
  }

  public static AppCompatActivity provideNonNull(ActivityModule module) {
    // Throws NullPointerException with this message when provideActivity() returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
