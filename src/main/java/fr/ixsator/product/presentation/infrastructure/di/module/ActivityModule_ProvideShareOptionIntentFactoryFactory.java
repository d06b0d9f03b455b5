/*
 * Provides a ShareOptionIntentFactory by passing the AppCompatActivity, a DynamicLinkManager and a
 * String from the graph to ActivityModule.createShareOptionIntentFactory. Each get() call resolves
 * the three providers again, calls the module, and turns a null result into a
 * NullPointerException.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.controller.DynamicLinkManager;
import fr.ixsator.product.presentation.infrastructure.sharing.ShareOptionIntentFactory;

import javax.inject.Provider;

public final class ActivityModule_ProvideShareOptionIntentFactoryFactory
    implements Factory<ShareOptionIntentFactory> {
  /**
   * Fields are set once in the constructor and are not reassigned anywhere in this class.
   */
  private ActivityModule module;

  private Provider<AppCompatActivity> activityProvider;

  private Provider<DynamicLinkManager> dynamicLinkManagerProvider;

  /**
   * Supplies the String passed to the module as appPackage. It is fetched from the provider on
   * every get() call.
   */
  private Provider<String> appPackageProvider;

  public ActivityModule_ProvideShareOptionIntentFactoryFactory(
      ActivityModule module,
      Provider<AppCompatActivity> activityProvider,
      Provider<DynamicLinkManager> dynamicLinkManagerProvider,
      Provider<String> appPackageProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.dynamicLinkManagerProvider = dynamicLinkManagerProvider;
    this.appPackageProvider = appPackageProvider;
  }

  public static ActivityModule_ProvideShareOptionIntentFactoryFactory create(
      ActivityModule module,
      Provider<AppCompatActivity> activityProvider,
      Provider<DynamicLinkManager> dynamicLinkManagerProvider,
      Provider<String> appPackageProvider) {
    return new ActivityModule_ProvideShareOptionIntentFactoryFactory(
        module, activityProvider, dynamicLinkManagerProvider, appPackageProvider);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null; otherwise the
   * module's object is returned as is.
   */
  public static ShareOptionIntentFactory provideShareOptionIntentFactory(
      ActivityModule module,
      AppCompatActivity activity,
      DynamicLinkManager dynamicLinkManager,
      String appPackage) {
    return Preconditions.checkNotNull(
        module.createShareOptionIntentFactory(activity, dynamicLinkManager, appPackage),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShareOptionIntentFactory provideInstance(
      ActivityModule module,
      Provider<AppCompatActivity> activityProvider,
      Provider<DynamicLinkManager> dynamicLinkManagerProvider,
      Provider<String> appPackageProvider) {
    // Resolution order is activity, then link manager, then the String, following left-to-right
    // argument evaluation.
    return provideShareOptionIntentFactory(
        module, activityProvider.get(), dynamicLinkManagerProvider.get(), appPackageProvider.get());
  }

  @Override
  public ShareOptionIntentFactory get() {
    return provideInstance(module, activityProvider, dynamicLinkManagerProvider, appPackageProvider);
  }
}
