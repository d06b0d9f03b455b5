/*
 * Dagger factory for TransitProvidersMapper. create hands out a single shared factory, and every
 * get, provideInstance or newTransitProvidersMapper call constructs a new mapper.
 */
package fr.ixsator.product.presentation.model.mapper;

import dagger.internal.Factory;

public final class TransitProvidersMapper_Factory implements Factory<TransitProvidersMapper> {
  private static final TransitProvidersMapper_Factory INSTANCE = new TransitProvidersMapper_Factory();

  public static TransitProvidersMapper_Factory create() {
    return INSTANCE;
  }

  public static TransitProvidersMapper newTransitProvidersMapper() {
    return new TransitProvidersMapper();
  }

  public static TransitProvidersMapper provideInstance() {
    return new TransitProvidersMapper();
  }

  @Override
  public TransitProvidersMapper get() {
    return provideInstance();
  }
}
