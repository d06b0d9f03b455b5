/*
 * Supplies StationSchedulesModelMapper, which needs no dependencies, so create() returns a single
 * shared factory instance. Every call to get(), provideInstance or newStationSchedulesModelMapper
 * still constructs a new mapper.
 */
package fr.ixsator.product.presentation.model.mapper;

import dagger.internal.Factory;

public final class StationSchedulesModelMapper_Factory implements Factory<StationSchedulesModelMapper> {
  private static final StationSchedulesModelMapper_Factory INSTANCE = new StationSchedulesModelMapper_Factory();

  public static StationSchedulesModelMapper_Factory create() {  
    return INSTANCE;
 }

  public static StationSchedulesModelMapper newStationSchedulesModelMapper() {  
    return new StationSchedulesModelMapper();
  }

  public static StationSchedulesModelMapper provideInstance() {
    return new StationSchedulesModelMapper();
  }

  @Override
  public StationSchedulesModelMapper get() {  
    return provideInstance();
  }
}
