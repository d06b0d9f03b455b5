/*
 * Dagger factory for UniquePhoneIDProvider. A single shared factory instance hands out providers
 * through get(), using the provider's no-argument constructor.
 */
package fr.ixsator.product.presentation.infrastructure.phone;

import dagger.internal.Factory;

public final class UniquePhoneIDProvider_Factory implements Factory<UniquePhoneIDProvider> {
  private static final UniquePhoneIDProvider_Factory INSTANCE = new UniquePhoneIDProvider_Factory();

  public static UniquePhoneIDProvider newInstance() {
    return new UniquePhoneIDProvider();
  }

  public static UniquePhoneIDProvider_Factory getInstance() {
    return INSTANCE;
  }

  @Override
  public UniquePhoneIDProvider get() {
    return newInstance();
  }
}
