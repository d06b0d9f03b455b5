/*
 * Supplies a PermissionsController built by ActivityModule.createPermissionsController from the
 * current AppCompatActivity. get resolves the activity provider through provideInstance and then
 * calls providePermissionsController, which rejects a null result.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.infrastructure.permissions.PermissionsController;

import javax.inject.Provider;

public final class ActivityModule_ProvidePermissionsControllerFactory implements Factory<PermissionsController> {
  private final ActivityModule module;

  /**
   * The activity is taken through a provider, so it is read at request time rather than when the
   * factory is built.
   */
  private final Provider<AppCompatActivity> activityProvider;

  public ActivityModule_ProvidePermissionsControllerFactory(
      ActivityModule module, 
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PermissionsController get() {
    return provideInstance(module, activityProvider);
  }

  public static PermissionsController providePermissionsController(ActivityModule module, AppCompatActivity activity) {
    // A null controller from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.createPermissionsController(activity), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PermissionsController provideInstance(
      ActivityModule module, 
      Provider<AppCompatActivity> activityProvider) {
    // Each call asks the provider for the activity again, so the controller is built around
    // whichever activity that provider returns at that moment.
    return providePermissionsController(module, activityProvider.get());
  }

  public static ActivityModule_ProvidePermissionsControllerFactory create(
      ActivityModule module, 
      Provider<AppCompatActivity> activityProvider) {
    return new ActivityModule_ProvidePermissionsControllerFactory(module, activityProvider);
  }
}
