/*
 * Produces a PhoneVibrationController by giving a resolved Context to
 * ActivityModule.createPhoneVibrationController and rejecting null. get reads the context provider
 * through provideInstance, and create builds the factory from the module and that provider.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.infrastructure.phone.PhoneVibrationController;

import javax.inject.Provider;

public final class ActivityModule_ProvidePhoneVibrationControllerFactory implements Factory<PhoneVibrationController> {
  private ActivityModule module;

  private Provider<Context> contextProvider;

  /**
   * Only stores the module and provider; the context is not read until a controller is requested.
   */
  public ActivityModule_ProvidePhoneVibrationControllerFactory(
      ActivityModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ActivityModule_ProvidePhoneVibrationControllerFactory create(
      ActivityModule module, Provider<Context> contextProvider) {
    return new ActivityModule_ProvidePhoneVibrationControllerFactory(module, contextProvider);
  }

  @Override
  public PhoneVibrationController get() {
    return provideInstance(module, contextProvider);
  }

  public static PhoneVibrationController providePhoneVibrationController(ActivityModule module, Context context) {
    // A null controller from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.createPhoneVibrationController(context), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PhoneVibrationController provideInstance(ActivityModule module, Provider<Context> contextProvider) {
    // The context is fetched again on every call, so each controller gets whatever the provider
    // currently supplies.
    return providePhoneVibrationController(module, contextProvider.get());
  }
}
