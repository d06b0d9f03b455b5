/*
 * Dagger factory for TransportModeMapper. create returns one shared factory, while get,
 * provideInstance and newTransportModeMapper each construct a new mapper.
 */
package fr.ixsator.product.presentation.model.mapper;

import dagger.internal.Factory;

public final class TransportModeMapper_Factory implements Factory<TransportModeMapper> {
  private static final TransportModeMapper_Factory INSTANCE = new TransportModeMapper_Factory();

  public static TransportModeMapper_Factory create() {
    return INSTANCE;
  }

  public static TransportModeMapper newTransportModeMapper() {
    return new TransportModeMapper();
  }

  public static TransportModeMapper provideInstance() {
    return new TransportModeMapper();
  }

  @Override
  public TransportModeMapper get() {
    return provideInstance();
  }
}
