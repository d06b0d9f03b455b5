/*
 * Builds a FavoritesPresenter for Dagger from an ActivityModule and ten dependency providers. They
 * cover use cases, the event bus, two model mappers, the favorite and sync controllers, a sync
 * task factory, a merge strategy and user preferences. The constructor only stores the providers,
 * and no dependency is fetched until get() or provideFavoritesPresenterFromProviders runs. Both
 * resolve every provider and hand the values to provideFavoritesPresenter, which calls
 * module.createFavoritesPresenter and rejects a null result.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.domain.infrastructure.strategy.MergeFavoriteStrategy;
import fr.ixsator.product.presentation.controller.FavoriteController;
import fr.ixsator.product.presentation.controller.syncing.SyncController;
import fr.ixsator.product.presentation.model.mapper.MainActivityModelMapper;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.model.syncing.SyncTaskFactory;
import fr.ixsator.product.presentation.presenter.FavoritesPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideFavoritesPresenterFactory implements Factory<FavoritesPresenter> {

	/**
	 * The module's createFavoritesPresenter method does the real construction; the module is held
	 * directly rather than through a Provider.
	 */
	private final ActivityModule module;

	private final Provider<UseCaseFactory> useCaseFactory;

	private final Provider<EventBus> eventBus;

	private final Provider<MainActivityModelMapper> mainActivityModelMapper;

	/**
	 * The FavoriteController is resolved through whatever provider was wired here, so a single
	 * get() on this factory can build further objects further down the graph.
	 */
	private final Provider<FavoriteController> favoriteController;

	private final Provider<SyncTaskFactory> syncTaskFactory;

	private final Provider<SyncController> syncController;

	private final Provider<MergeFavoriteStrategy> mergeFavoriteStrategy;

	private final Provider<UserPreferences> userPreferences;

	private final Provider<TripPointModelMapper> tripPointModelMapper;

	private final Provider<UseCaseRunner> useCaseRunner;

	public ActivityModule_ProvideFavoritesPresenterFactory(
			ActivityModule module,
			Provider<UseCaseFactory> useCaseFactory,
			Provider<EventBus> eventBus,
			Provider<MainActivityModelMapper> mainActivityModelMapper,
			Provider<FavoriteController> favoriteController,
			Provider<SyncTaskFactory> syncTaskFactory,
			Provider<SyncController> syncController,
			Provider<MergeFavoriteStrategy> mergeFavoriteStrategy,
			Provider<UserPreferences> userPreferences,
			Provider<TripPointModelMapper> tripPointModelMapper,
			Provider<UseCaseRunner> useCaseRunner) {
		this.module = module;
		this.useCaseFactory = useCaseFactory;
		this.eventBus = eventBus;
		this.mainActivityModelMapper = mainActivityModelMapper;
		this.favoriteController = favoriteController;
		this.syncTaskFactory = syncTaskFactory;
		this.syncController = syncController;
		this.mergeFavoriteStrategy = mergeFavoriteStrategy;
		this.userPreferences = userPreferences;
		this.tripPointModelMapper = tripPointModelMapper;
		this.useCaseRunner = useCaseRunner;
	}

	/**
	 * Static so that callers already holding resolved dependencies can build the presenter without
	 * a factory instance. The null check after the module call makes a null return fail at once
	 * with a NullPointerException.
	 */
	public static FavoritesPresenter provideFavoritesPresenter(
			ActivityModule module,
			UseCaseFactory useCaseFactory,
			EventBus eventBus,
			MainActivityModelMapper mainActivityModelMapper,
			FavoriteController favoriteController,
			SyncTaskFactory syncTaskFactory,
			SyncController syncController,
			MergeFavoriteStrategy mergeFavoriteStrategy,
			UserPreferences userPreferences,
			TripPointModelMapper tripPointModelMapper,
			UseCaseRunner useCaseRunner) {
		return Preconditions.checkNotNull(
				module.createFavoritesPresenter(
						useCaseFactory,
						eventBus,
						mainActivityModelMapper,
						favoriteController,
						syncTaskFactory,
						syncController,
						mergeFavoriteStrategy,
						userPreferences,
						tripPointModelMapper,
						useCaseRunner),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Same effect as the constructor; the providers are not checked, so a null provider only shows
	 * up later, when get() dereferences it.
	 */
	public static ActivityModule_ProvideFavoritesPresenterFactory create(
			ActivityModule module,
			Provider<UseCaseFactory> useCaseFactory,
			Provider<EventBus> eventBus,
			Provider<MainActivityModelMapper> mainActivityModelMapper,
			Provider<FavoriteController> favoriteController,
			Provider<SyncTaskFactory> syncTaskFactory,
			Provider<SyncController> syncController,
			Provider<MergeFavoriteStrategy> mergeFavoriteStrategy,
			Provider<UserPreferences> userPreferences,
			Provider<TripPointModelMapper> tripPointModelMapper,
			Provider<UseCaseRunner> useCaseRunner) {
		return new ActivityModule_ProvideFavoritesPresenterFactory(
				module,
				useCaseFactory,
				eventBus,
				mainActivityModelMapper,
				favoriteController,
				syncTaskFactory,
				syncController,
				mergeFavoriteStrategy,
				userPreferences,
				tripPointModelMapper,
				useCaseRunner);
	}

	/**
	 * Lets a caller that holds providers but no factory instance obtain one presenter; it behaves
	 * the same as get() on a factory built from the same arguments.
	 */
	public static FavoritesPresenter provideFavoritesPresenterFromProviders(
			ActivityModule module,
			Provider<UseCaseFactory> useCaseFactory,
			Provider<EventBus> eventBus,
			Provider<MainActivityModelMapper> mainActivityModelMapper,
			Provider<FavoriteController> favoriteController,
			Provider<SyncTaskFactory> syncTaskFactory,
			Provider<SyncController> syncController,
			Provider<MergeFavoriteStrategy> mergeFavoriteStrategy,
			Provider<UserPreferences> userPreferences,
			Provider<TripPointModelMapper> tripPointModelMapper,
			Provider<UseCaseRunner> useCaseRunner) {
		// Java evaluates these arguments left to right, so the providers are resolved in
		// declaration order; if one throws, the later providers are never called and no presenter
		// is created.
		return provideFavoritesPresenter(
				module,
				useCaseFactory.get(),
				eventBus.get(),
				mainActivityModelMapper.get(),
				favoriteController.get(),
				syncTaskFactory.get(),
				syncController.get(),
				mergeFavoriteStrategy.get(),
				userPreferences.get(),
				tripPointModelMapper.get(),
				useCaseRunner.get());
	}

	@Override
	public FavoritesPresenter get() {
		// Each call resolves all ten providers again and asks the module for a presenter again, so
		// this class never reuses a presenter between calls.
		return provideFavoritesPresenter(
				module,
				useCaseFactory.get(),
				eventBus.get(),
				mainActivityModelMapper.get(),
				favoriteController.get(),
				syncTaskFactory.get(),
				syncController.get(),
				mergeFavoriteStrategy.get(),
				userPreferences.get(),
				tripPointModelMapper.get(),
				useCaseRunner.get());
	}

}
