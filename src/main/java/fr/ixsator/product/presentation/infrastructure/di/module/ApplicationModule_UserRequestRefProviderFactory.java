/*
 * Supplies a UserRequestRefProvider by resolving a DateTimeManager and a UniquePhoneIDProvider and
 * passing them to ApplicationModule.provideUserRequestRefProvider. get sends the two stored
 * Providers to provideInstance, which resolves them in that order and calls
 * provideUserRequestRefProvider for the module call and null check. The factory keeps only the
 * module and the two Providers.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.infrastructure.UserRequestRefProvider;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.presentation.infrastructure.phone.UniquePhoneIDProvider;

import javax.inject.Provider;

public final class ApplicationModule_UserRequestRefProviderFactory
  implements Factory<UserRequestRefProvider>
{
  private final ApplicationModule module;
  private final Provider<DateTimeManager> dateTimeManager;
  /**
   * Provider for the phone ID source; it is resolved on every get call, right after the date-time
   * manager.
   */
  private final Provider<UniquePhoneIDProvider> uniquePhoneIDProvider;
  
  public ApplicationModule_UserRequestRefProviderFactory(ApplicationModule module, Provider<DateTimeManager> dateTimeManagerProvider, Provider<UniquePhoneIDProvider> uniquePhoneIDProviderProvider)
  {
    this.module = module;
    dateTimeManager = dateTimeManagerProvider;
    uniquePhoneIDProvider = uniquePhoneIDProviderProvider;
  }
  
  public static UserRequestRefProvider provideUserRequestRefProvider(ApplicationModule module, DateTimeManager dateTimeManager, UniquePhoneIDProvider uniquePhoneIDProvider)
  {
    // Throws NullPointerException with this message if the module returns null, rather than
    // injecting null.
    return Preconditions.checkNotNull(module.provideUserRequestRefProvider(dateTimeManager, uniquePhoneIDProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static UserRequestRefProvider provideInstance(ApplicationModule module, Provider<DateTimeManager> dateTimeManagerProvider, Provider<UniquePhoneIDProvider> uniquePhoneIDProviderProvider)
  {
    return provideUserRequestRefProvider(module, dateTimeManagerProvider.get(), uniquePhoneIDProviderProvider.get());
  }
  
  public static ApplicationModule_UserRequestRefProviderFactory create(ApplicationModule module, Provider<DateTimeManager> dateTimeManagerProvider, Provider<UniquePhoneIDProvider> uniquePhoneIDProviderProvider)
  {
    return new ApplicationModule_UserRequestRefProviderFactory(module, dateTimeManagerProvider, uniquePhoneIDProviderProvider);
  }
  
  /**
   * Each call repeats both resolutions and the module call; no result is retained.
   */
  public UserRequestRefProvider get()
  {
    return provideInstance(module, dateTimeManager, uniquePhoneIDProvider);
  }
}
