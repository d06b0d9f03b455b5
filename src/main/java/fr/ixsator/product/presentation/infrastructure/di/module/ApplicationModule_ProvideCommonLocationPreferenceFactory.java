/*
 * Supplies a CommonLocationPreference by taking a ProductApplication and a LocalBroadcastManager
 * from their providers and passing both to ApplicationModule.provideCommonLocationPreference. The
 * instance method get and the static provideInstance follow the same path: they resolve the two
 * providers in that order, then hand the values to the module. Preconditions.checkNotNull rejects
 * a null result. create is a static shorthand for the constructor.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import android.support.v4.content.LocalBroadcastManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.infrastructure.preferences.CommonLocationPreference;
import fr.ixsator.product.presentation.ProductApplication;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCommonLocationPreferenceFactory implements Factory<CommonLocationPreference> {
  private final ApplicationModule module;

  private final Provider<ProductApplication> applicationProvider;

  private final Provider<LocalBroadcastManager> managerProvider;

  public ApplicationModule_ProvideCommonLocationPreferenceFactory(ApplicationModule module,
      Provider<ProductApplication> applicationProvider, Provider<LocalBroadcastManager> managerProvider) {  
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.managerProvider = managerProvider;
  }

  /**
   * Each call asks both providers again and calls the module again, so this class keeps no result
   * between calls. A null from the module throws a NullPointerException with the message shown
   * instead of being returned.
   */
  @Override
  public CommonLocationPreference get() {
    return Preconditions.checkNotNull(
        module.provideCommonLocationPreference(applicationProvider.get(), managerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This static route serves callers that hold providers but no factory. It leaves the null check
   * to proxyMCommonLocationPreference.
   */
  public static CommonLocationPreference provideInstance(ApplicationModule module,
      Provider<ProductApplication> applicationProvider, Provider<LocalBroadcastManager> managerProvider) {
    return proxyMCommonLocationPreference(module, applicationProvider.get(), managerProvider.get());
  }

  public static ApplicationModule_ProvideCommonLocationPreferenceFactory create(ApplicationModule module,
      Provider<ProductApplication> applicationProvider, Provider<LocalBroadcastManager> managerProvider) {    
    return new ApplicationModule_ProvideCommonLocationPreferenceFactory(module, applicationProvider, managerProvider);
  }

  /**
   * Returns the value of {@link ApplicationModule#provideCommonLocationPreference}, which must not be null.
   */
  public static CommonLocationPreference proxyMCommonLocationPreference(ApplicationModule instance, ProductApplication application, LocalBroadcastManager manager) {
    return Preconditions.checkNotNull(
        instance.provideCommonLocationPreference(application, manager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
