/*
 * Dagger Factory that builds RecentExternalUseCaseImpl from a Provider of the TripPoint
 * search-history repository. create stores the provider without resolving it. get delegates to
 * newInstance, which calls the provider and passes the result to the constructor.
 */
package fr.ixsator.product.presentation.infrastructure.tool;

import dagger.internal.Factory;

import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.SearchHistoryRepository;

import javax.inject.Provider;

public final class RecentExternalUseCaseImpl_Factory implements Factory<RecentExternalUseCaseImpl> {
  /**
   * Kept as a Provider, so the repository is only obtained when an instance is requested.
   */
  private final Provider<SearchHistoryRepository<TripPoint>> searchHistoryRepositoryProvider;

  public RecentExternalUseCaseImpl_Factory(
      Provider<SearchHistoryRepository<TripPoint>> searchHistoryRepositoryProvider) {
    this.searchHistoryRepositoryProvider = searchHistoryRepositoryProvider;
  }

  @Override
  public RecentExternalUseCaseImpl get() {
    // Each call resolves the provider again and builds a new object.
    return newInstance(searchHistoryRepositoryProvider);
  }

  public static RecentExternalUseCaseImpl newInstance(
      Provider<SearchHistoryRepository<TripPoint>> searchHistoryRepositoryProvider) {
    return new RecentExternalUseCaseImpl(searchHistoryRepositoryProvider.get());
  }

  public static RecentExternalUseCaseImpl_Factory create(
      Provider<SearchHistoryRepository<TripPoint>> searchHistoryRepositoryProvider) {
    return new RecentExternalUseCaseImpl_Factory(searchHistoryRepositoryProvider);
  }
}
