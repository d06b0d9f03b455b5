/*
 * Supplies FavoriteDataLocalWriter instances to Dagger. The factory holds providers for the
 * DaoFactory and the FavoritesBroadcastSender, and on each get() it takes a value from each
 * provider and passes both to the writer's constructor. The static methods perform the same
 * construction from providers or from plain objects, or create the factory itself.
 */
package fr.ixsator.product.data.database.accessor;

import dagger.internal.Factory;

import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.domain.infrastructure.sender.FavoritesBroadcastSender;

import javax.inject.Provider;

public final class FavoriteDataLocalWriter_Factory implements Factory<FavoriteDataLocalWriter> {
  private final Provider<DaoFactory> daoFactoryProvider;

  private final Provider<FavoritesBroadcastSender> favoritesBroadcastSenderProvider;

  public FavoriteDataLocalWriter_Factory(
      Provider<DaoFactory> daoFactoryProvider,
      Provider<FavoritesBroadcastSender> favoritesBroadcastSenderProvider) {
    this.daoFactoryProvider = daoFactoryProvider;
    this.favoritesBroadcastSenderProvider = favoritesBroadcastSenderProvider;
  }

  @Override
  public FavoriteDataLocalWriter get() {
    // A new writer is built on every call; whether its dependencies are shared between writers
    // depends on how the providers are bound.
    return provideInstance(daoFactoryProvider, favoritesBroadcastSenderProvider);
  }

  public static FavoriteDataLocalWriter provideInstance(
      Provider<DaoFactory> daoFactoryProvider,
      Provider<FavoritesBroadcastSender> favoritesBroadcastSenderProvider) {
    // The providers are queried in constructor-argument order, DaoFactory first and the sender
    // second.
    return new FavoriteDataLocalWriter(daoFactoryProvider.get(), favoritesBroadcastSenderProvider.get());
  }

  public static FavoriteDataLocalWriter_Factory create(
      Provider<DaoFactory> daoFactoryProvider,
      Provider<FavoritesBroadcastSender> favoritesBroadcastSenderProvider) {
    return new FavoriteDataLocalWriter_Factory(daoFactoryProvider, favoritesBroadcastSenderProvider);
  }

  public static FavoriteDataLocalWriter newFavoriteDataLocalWriter(
      DaoFactory daoFactory, FavoritesBroadcastSender favoritesBroadcastSender) {
    return new FavoriteDataLocalWriter(daoFactory, favoritesBroadcastSender);
  }
}
