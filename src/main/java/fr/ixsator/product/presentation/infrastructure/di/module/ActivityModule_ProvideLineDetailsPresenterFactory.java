/*
 * Supplies a LineDetailsPresenter from twelve providers. They cover running and creating use
 * cases, the event bus, line and trip-point mappers, a real-time vehicles hub controller, the
 * favorite and sync controllers, a sync task factory, a trip-point view-model builder, user
 * preferences and a date-time manager. The constructor only records the module and these
 * providers. On get() or provideLineDetailsPresenterFromProviders, every provider is resolved and
 * the values go by position to provideLineDetailsPresenter, which calls
 * module.createLineDetailsPresenter and throws NullPointerException if it returns null.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.http.signalr.RealTimeVehiclesHubController;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.presentation.controller.FavoriteController;
import fr.ixsator.product.presentation.controller.syncing.SyncController;
import fr.ixsator.product.presentation.model.TripPointViewModelBuilder;
import fr.ixsator.product.presentation.model.mapper.LineModelMapper;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.model.syncing.SyncTaskFactory;
import fr.ixsator.product.presentation.presenter.LineDetailsPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideLineDetailsPresenterFactory implements Factory<LineDetailsPresenter> {

	/**
	 * The module's createLineDetailsPresenter method holds the real construction logic; this class
	 * only gathers the arguments for it.
	 */
	private final ActivityModule module;

	private final Provider<UseCaseRunner> useCaseRunner;

	private final Provider<UseCaseFactory> useCaseFactory;

	private final Provider<EventBus> eventBus;

	private final Provider<LineModelMapper> lineModelMapper;

	private final Provider<TripPointModelMapper> tripPointModelMapper;

	/**
	 * Comes from the data layer's http.signalr package; each of the other dependencies is a domain
	 * or presentation type.
	 */
	private final Provider<RealTimeVehiclesHubController> realTimeVehiclesHubController;

	private final Provider<FavoriteController> favoriteController;

	private final Provider<SyncController> syncController;

	private final Provider<SyncTaskFactory> syncTaskFactory;

	private final Provider<TripPointViewModelBuilder> tripPointViewModelBuilder;

	private final Provider<UserPreferences> userPreferences;

	private final Provider<DateTimeManager> dateTimeManager;

	/**
	 * Stores the providers without calling or null-checking them, so building this factory
	 * resolves nothing; a failing provider shows up only when a presenter is requested.
	 */
	public ActivityModule_ProvideLineDetailsPresenterFactory(
			ActivityModule module,
			Provider<UseCaseRunner> useCaseRunner,
			Provider<UseCaseFactory> useCaseFactory,
			Provider<EventBus> eventBus,
			Provider<LineModelMapper> lineModelMapper,
			Provider<TripPointModelMapper> tripPointModelMapper,
			Provider<RealTimeVehiclesHubController> realTimeVehiclesHubController,
			Provider<FavoriteController> favoriteController,
			Provider<SyncController> syncController,
			Provider<SyncTaskFactory> syncTaskFactory,
			Provider<TripPointViewModelBuilder> tripPointViewModelBuilder,
			Provider<UserPreferences> userPreferences,
			Provider<DateTimeManager> dateTimeManager) {
		this.module = module;
		this.useCaseRunner = useCaseRunner;
		this.useCaseFactory = useCaseFactory;
		this.eventBus = eventBus;
		this.lineModelMapper = lineModelMapper;
		this.tripPointModelMapper = tripPointModelMapper;
		this.realTimeVehiclesHubController = realTimeVehiclesHubController;
		this.favoriteController = favoriteController;
		this.syncController = syncController;
		this.syncTaskFactory = syncTaskFactory;
		this.tripPointViewModelBuilder = tripPointViewModelBuilder;
		this.userPreferences = userPreferences;
		this.dateTimeManager = dateTimeManager;
	}

	/**
	 * Static entry point for callers that already hold resolved values. The twelve arguments go to
	 * the module in the same order, and only the returned presenter is null-checked.
	 */
	public static LineDetailsPresenter provideLineDetailsPresenter(
			ActivityModule module,
			UseCaseRunner useCaseRunner,
			UseCaseFactory useCaseFactory,
			EventBus eventBus,
			LineModelMapper lineModelMapper,
			TripPointModelMapper tripPointModelMapper,
			RealTimeVehiclesHubController realTimeVehiclesHubController,
			FavoriteController favoriteController,
			SyncController syncController,
			SyncTaskFactory syncTaskFactory,
			TripPointViewModelBuilder tripPointViewModelBuilder,
			UserPreferences userPreferences,
			DateTimeManager dateTimeManager) {
		return Preconditions.checkNotNull(
				module.createLineDetailsPresenter(
						useCaseRunner,
						useCaseFactory,
						eventBus,
						lineModelMapper,
						tripPointModelMapper,
						realTimeVehiclesHubController,
						favoriteController,
						syncController,
						syncTaskFactory,
						tripPointViewModelBuilder,
						userPreferences,
						dateTimeManager),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Static factory method taking the same thirteen arguments as the constructor, with the same
	 * effect.
	 */
	public static ActivityModule_ProvideLineDetailsPresenterFactory create(
			ActivityModule module,
			Provider<UseCaseRunner> useCaseRunner,
			Provider<UseCaseFactory> useCaseFactory,
			Provider<EventBus> eventBus,
			Provider<LineModelMapper> lineModelMapper,
			Provider<TripPointModelMapper> tripPointModelMapper,
			Provider<RealTimeVehiclesHubController> realTimeVehiclesHubController,
			Provider<FavoriteController> favoriteController,
			Provider<SyncController> syncController,
			Provider<SyncTaskFactory> syncTaskFactory,
			Provider<TripPointViewModelBuilder> tripPointViewModelBuilder,
			Provider<UserPreferences> userPreferences,
			Provider<DateTimeManager> dateTimeManager) {
		return new ActivityModule_ProvideLineDetailsPresenterFactory(
				module,
				useCaseRunner,
				useCaseFactory,
				eventBus,
				lineModelMapper,
				tripPointModelMapper,
				realTimeVehiclesHubController,
				favoriteController,
				syncController,
				syncTaskFactory,
				tripPointViewModelBuilder,
				userPreferences,
				dateTimeManager);
	}

	/**
	 * Produces one presenter from providers without keeping a factory instance; it behaves the
	 * same as get() on a factory created with the same arguments.
	 */
	public static LineDetailsPresenter provideLineDetailsPresenterFromProviders(
			ActivityModule module,
			Provider<UseCaseRunner> useCaseRunner,
			Provider<UseCaseFactory> useCaseFactory,
			Provider<EventBus> eventBus,
			Provider<LineModelMapper> lineModelMapper,
			Provider<TripPointModelMapper> tripPointModelMapper,
			Provider<RealTimeVehiclesHubController> realTimeVehiclesHubController,
			Provider<FavoriteController> favoriteController,
			Provider<SyncController> syncController,
			Provider<SyncTaskFactory> syncTaskFactory,
			Provider<TripPointViewModelBuilder> tripPointViewModelBuilder,
			Provider<UserPreferences> userPreferences,
			Provider<DateTimeManager> dateTimeManager) {
		// Arguments are evaluated left to right, so useCaseRunner is resolved first and
		// dateTimeManager last; if any provider throws, the later ones are not called and the
		// module is never reached.
		return provideLineDetailsPresenter(
				module,
				useCaseRunner.get(),
				useCaseFactory.get(),
				eventBus.get(),
				lineModelMapper.get(),
				tripPointModelMapper.get(),
				realTimeVehiclesHubController.get(),
				favoriteController.get(),
				syncController.get(),
				syncTaskFactory.get(),
				tripPointViewModelBuilder.get(),
				userPreferences.get(),
				dateTimeManager.get());
	}

	@Override
	public LineDetailsPresenter get() {
		// Every call repeats all twelve provider lookups and the module call, so the cost of
		// building this presenter's dependencies is paid on each get() unless the providers
		// themselves reuse instances.
		return provideLineDetailsPresenter(
				module,
				useCaseRunner.get(),
				useCaseFactory.get(),
				eventBus.get(),
				lineModelMapper.get(),
				tripPointModelMapper.get(),
				realTimeVehiclesHubController.get(),
				favoriteController.get(),
				syncController.get(),
				syncTaskFactory.get(),
				tripPointViewModelBuilder.get(),
				userPreferences.get(),
				dateTimeManager.get());
	}

}
