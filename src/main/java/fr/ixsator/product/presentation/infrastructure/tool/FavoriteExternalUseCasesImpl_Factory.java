/*
 * Dagger Factory that builds FavoriteExternalUseCasesImpl from six Providers, one per constructor
 * parameter. create only stores the providers and resolves none of them. get delegates to
 * newInstance, which calls each provider's get in constructor order and passes the results to the
 * constructor.
 */
package fr.ixsator.product.presentation.infrastructure.tool;

import dagger.internal.Factory;

import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.provider.FavoriteProvider;
import fr.ixsator.product.domain.repository.FavoritesLocalRepository;
import fr.ixsator.product.domain.repository.FavoritesServerRepository;
import fr.ixsator.product.domain.repository.UserRepository;

import javax.inject.Provider;

public final class FavoriteExternalUseCasesImpl_Factory implements Factory<FavoriteExternalUseCasesImpl> {
  /**
   * The fields are kept as Providers, so building the factory creates none of the dependencies.
   */
  private final Provider<FavoritesLocalRepository> localRepositoryProvider;

  private final Provider<FavoritesServerRepository> serverRepositoryProvider;

  private final Provider<FavoriteProvider> favoriteProviderProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UseCaseRunner> useCaseRunnerProvider;

  private final Provider<MyStopsWidgetControllerImpl> myStopsWidgetControllerProvider;

  public FavoriteExternalUseCasesImpl_Factory(
      Provider<FavoritesLocalRepository> localRepositoryProvider,
      Provider<FavoritesServerRepository> serverRepositoryProvider,
      Provider<FavoriteProvider> favoriteProviderProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UseCaseRunner> useCaseRunnerProvider,
      Provider<MyStopsWidgetControllerImpl> myStopsWidgetControllerProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.serverRepositoryProvider = serverRepositoryProvider;
    this.favoriteProviderProvider = favoriteProviderProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.useCaseRunnerProvider = useCaseRunnerProvider;
    this.myStopsWidgetControllerProvider = myStopsWidgetControllerProvider;
  }

  @Override
  public FavoriteExternalUseCasesImpl get() {
    // Resolves all providers again on every call, so each new instance gets whatever the providers
    // return at that moment.
    return newInstance(localRepositoryProvider, serverRepositoryProvider, favoriteProviderProvider, userRepositoryProvider, useCaseRunnerProvider, myStopsWidgetControllerProvider);
  }

  public static FavoriteExternalUseCasesImpl newInstance(
      Provider<FavoritesLocalRepository> localRepositoryProvider,
      Provider<FavoritesServerRepository> serverRepositoryProvider,
      Provider<FavoriteProvider> favoriteProviderProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UseCaseRunner> useCaseRunnerProvider,
      Provider<MyStopsWidgetControllerImpl> myStopsWidgetControllerProvider) {
    // The Provider.get calls run left to right, in the constructor's parameter order. A provider
    // that throws aborts construction before the object exists.
    return new FavoriteExternalUseCasesImpl(localRepositoryProvider.get(), serverRepositoryProvider.get(), favoriteProviderProvider.get(), userRepositoryProvider.get(), useCaseRunnerProvider.get(), myStopsWidgetControllerProvider.get());
  }

  public static FavoriteExternalUseCasesImpl_Factory create(
      Provider<FavoritesLocalRepository> localRepositoryProvider,
      Provider<FavoritesServerRepository> serverRepositoryProvider,
      Provider<FavoriteProvider> favoriteProviderProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UseCaseRunner> useCaseRunnerProvider,
      Provider<MyStopsWidgetControllerImpl> myStopsWidgetControllerProvider) {
    // Only stores the providers; nothing is resolved until get.
    return new FavoriteExternalUseCasesImpl_Factory(localRepositoryProvider, serverRepositoryProvider, favoriteProviderProvider, userRepositoryProvider, useCaseRunnerProvider, myStopsWidgetControllerProvider);
  }
}
