/*
 * Dagger factory for the stateless TodProviderDisplayInformationMapper. create returns one shared
 * factory, while get, provideInstance and newTodProviderDisplayInformationMapper each build a new
 * mapper on every call.
 */
package fr.ixsator.product.presentation.model.mapper;

import dagger.internal.Factory;

public final class TodProviderDisplayInformationMapper_Factory implements Factory<TodProviderDisplayInformationMapper> {
  private static final TodProviderDisplayInformationMapper_Factory INSTANCE = new TodProviderDisplayInformationMapper_Factory();

  public static TodProviderDisplayInformationMapper_Factory create() {
    return INSTANCE;
  }

  public static TodProviderDisplayInformationMapper newTodProviderDisplayInformationMapper() {
    return new TodProviderDisplayInformationMapper();
  }

  public static TodProviderDisplayInformationMapper provideInstance() {
    return new TodProviderDisplayInformationMapper();
  }

  @Override
  public TodProviderDisplayInformationMapper get() {
    return provideInstance();
  }
}
