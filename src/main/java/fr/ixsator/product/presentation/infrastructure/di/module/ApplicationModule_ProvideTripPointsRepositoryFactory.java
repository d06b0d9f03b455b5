/*
 * Supplies TripPointsRepository from ApplicationModule.provideTripPointsRepository, which takes no
 * arguments. Unlike the trip point data reader and writer factories, this one holds no DaoFactory
 * provider, only the module. get() goes through provideTripPointsRepository to
 * requireTripPointsRepository, where the module is called and a null result becomes a
 * NullPointerException.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.repository.TripPointsRepository;

public final class ApplicationModule_ProvideTripPointsRepositoryFactory implements Factory<TripPointsRepository> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideTripPointsRepositoryFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public TripPointsRepository get() {
    return provideTripPointsRepository(module);
  }

  public static TripPointsRepository provideTripPointsRepository(ApplicationModule instance) {
    return requireTripPointsRepository(instance);
  }

  public static ApplicationModule_ProvideTripPointsRepositoryFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideTripPointsRepositoryFactory(module);
  }

  public static TripPointsRepository requireTripPointsRepository(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideTripPointsRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
