/*
 * Drives the favorites screen. It asks use cases for the station id map and the favorites. Their
 * answers arrive as bus events, are turned into item view models and are bound to the view.
 * onStart registers on the bus and starts the requests. onStop unregisters and cancels the
 * periodic sync task that attachView builds, so attachView must run before syncing or any answer
 * arrives. Favorites and the station map are kept between answers, so real-time favorites can be
 * merged with later plain ones and every bound model carries the current map.
 */
package fr.ixsator.product.presentation.presenter;

import android.os.Handler;
import android.util.SparseIntArray;

import com.google.common.eventbus.Subscribe;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.DeleteFavoriteAnswer;
import fr.ixsator.product.domain.eventbus.answer.FavoriteUpdateAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetFavoriteAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetFavoriteWithRealTimeAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetStationsIdsMapAnswer;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.domain.infrastructure.strategy.MergeFavoriteStrategy;
import fr.ixsator.product.domain.model.Favorites;
import fr.ixsator.product.domain.usecase.UseCase;
import fr.ixsator.product.presentation.controller.FavoriteController;
import fr.ixsator.product.presentation.controller.syncing.SyncController;
import fr.ixsator.product.presentation.model.FavoriteItemViewModel;
import fr.ixsator.product.presentation.model.FavoritesViewModel;
import fr.ixsator.product.presentation.model.ItineraryViewModel;
import fr.ixsator.product.presentation.model.mapper.MainActivityModelMapper;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.model.syncing.SyncTask;
import fr.ixsator.product.presentation.model.syncing.SyncTaskFactory;
import fr.ixsator.product.presentation.view.FavoritesView;
import fr.ixsator.product.presentation.view.controller.StopOverDurationContext;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class FavoritesPresenter {
    /**
     * Static, so every presenter instance passes the same id to createSyncTask.
     */
    private static final UUID syncTaskId = UUID.randomUUID();

    private final long syncPeriod;
    private final TimeUnit syncTimeUnit;
    private final UserPreferences userPreferences;
    private final EventBus eventBus;
    private final UseCaseRunner useCaseRunner;
    private final MainActivityModelMapper mainActivityModelMapper;
    private final UseCaseFactory useCaseFactory;
    private FavoritesView view;
    private final FavoriteController favoriteController;
    private final SyncController syncController;
    private final SyncTaskFactory syncTaskFactory;
    private SyncTask syncTask;
    private ItineraryViewModel itinerary;
    private final MergeFavoriteStrategy mergeFavoriteStrategy;
    private final TripPointModelMapper tripPointModelMapper;

    /**
     * Filled by station id map answers and null until the first one arrives, so favorites bound
     * before that carry a null map.
     */
    private SparseIntArray stationIdsMap;
    /**
     * Holds the latest reload use case built after a deletion; the delayed runnable compares
     * against it to drop stale reloads.
     */
    private UseCase favoriteUseCase;
    /**
     * Holds the favorites from the last real-time answer, or the merged result of later plain
     * answers, and stays null until a real-time answer arrives.
     */
    private Favorites favorites;

    public FavoritesPresenter(UseCaseFactory useCaseFactory,
                              UserPreferences userPreferences,
                              EventBus eventBus,
                              UseCaseRunner useCaseRunner,
                              MainActivityModelMapper mainActivityModelMapper,
                              FavoriteController favoriteController,
                              SyncTaskFactory syncTaskFactory,
                              SyncController syncController,
                              TripPointModelMapper tripPointModelMapper,
                              long syncPeriod,
                              TimeUnit syncTimeUnit,
                              MergeFavoriteStrategy mergeFavoriteStrategy) {
        this.useCaseFactory = useCaseFactory;
        this.userPreferences = userPreferences;
        this.eventBus = eventBus;
        this.useCaseRunner = useCaseRunner;
        this.mainActivityModelMapper = mainActivityModelMapper;
        this.favoriteController = favoriteController;
        this.syncTaskFactory = syncTaskFactory;
        this.syncController = syncController;
        this.tripPointModelMapper = tripPointModelMapper;
        this.syncPeriod = syncPeriod;
        this.syncTimeUnit = syncTimeUnit;
        this.mergeFavoriteStrategy = mergeFavoriteStrategy;
    }

    private void refreshFavorites() {
        // Delegates to the favorite controller with the fixed flags true and false; nothing is
        // returned here.
        favoriteController.setFavoriteState(true, false);
    }

    private void fetchStationsIdsMap() {
        // The map is not returned here; it comes back as a GetStationsIdsMapAnswer handled by
        // onGetStationsIdsMapAnswer.
        UseCase useCase = useCaseFactory.getStationsIdsMap();

        useCaseRunner.execute(useCase);
    }

    public void onStart() {
        // Registering before the requests start lets the answer events they lead to reach the
        // subscriber methods below.
        eventBus.register(this);

        fetchStationsIdsMap();

        refreshFavorites();
    }

    public void onFavoriteUpdated(FavoriteUpdateAnswer answer) {
        // Only redraws the current list; no new data is fetched.
        view.refreshList();
    }

    public void setItinerary(ItineraryViewModel itinerary) {
        // Stored for onStopOverDurationChosen, which builds the trip plan from it once the
        // favorites-fragment context arrives.
        this.itinerary = itinerary;
        view.openStopOverDurationChooser();
    }


    /**
     * Attach the view (that implements FavoritesView) to the presenter.
     *
     * @param view the view to attach
     */
    public void attachView(FavoritesView view) {
        this.view = view;
        // The same reload use case is wrapped in the sync task; the flags are passed as given.
        UseCase useCase = useCaseFactory.getUserFavorite(true, true);

        // setSyncEnabled and onStop pass this task on, so they depend on attachView having run
        // first, otherwise they hand over null.
        syncTask = syncTaskFactory.createSyncTask(syncTaskId, useCase, syncPeriod, 1L, syncTimeUnit);
    }

    public void setSyncEnabled(boolean enabled) {
        if (enabled) {
            syncController.schedule(syncTask);
        } else {
            syncController.cancel(syncTask);
        }
    }

    public void onStop() {
        eventBus.unregister(this);
        // Cancelling here stops periodic reloads while the screen is stopped, even if sync was
        // enabled, and the bus no longer delivers answers either.
        syncController.cancel(syncTask);
    }

    public void onDestroy() {

    }

    @Subscribe
    public void onFavoriteDeleted(DeleteFavoriteAnswer answer) {
        // Each deletion builds a fresh use case object, so the reference comparison in the
        // runnable tells whether a newer deletion came in.
        favoriteUseCase = useCaseFactory.getUserFavorite(false, false);
        final UseCase ucCopy = favoriteUseCase;

        // Reload the favorites after a delay, unless favoriteUseCase was replaced in the meantime.
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                // postDelayed counts 3500 milliseconds. Two deletions 2 s apart give a single
                // reload 3.5 s after the second, because the first runnable finds favoriteUseCase
                // replaced and skips.
                if (favoriteUseCase == ucCopy) {
                    // Runs on the looper of the thread that delivered the deletion event, since
                    // the Handler was built there without an explicit looper.
                    useCaseRunner.execute(ucCopy);
                }
            }
        }, 3500L);

    }

    @Subscribe
    public void onGetFavoriteAnswer(GetFavoriteAnswer getFavoriteAnswer) {
        Favorites favorites = getFavoriteAnswer.getFavorites();
        // When favorites are already kept, the incoming ones are merged into them and the merge
        // becomes the kept state. Otherwise the answer is shown as it is and nothing is stored, so
        // merging only starts after a real-time answer.
        if (this.favorites != null) {
            // Merge favorites
            favorites = mergeFavoriteStrategy.mergeFavorites(this.favorites, favorites);

            // Keep new favorites
            this.favorites = favorites;
        }
        // Flattens lines, trips, trip points and other trip points into one item list, in that
        // argument order.
        List<FavoriteItemViewModel> favoritesList = mainActivityModelMapper
                .translateFavorites(favorites.getLines(),
                        favorites.getTrips(),
                        favorites.getTripPoints(),
                        favorites.getOtherTripPoints());
        FavoritesViewModel favoritesViewModel = new FavoritesViewModel(favoritesList, stationIdsMap);
        view.bindViewModel(favoritesViewModel);
    }

    @Subscribe
    public void onGetFavoriteWithRealTimeAnswer(GetFavoriteWithRealTimeAnswer answer) {
        Favorites favorites = answer.getFavorites();
        // Replaces the kept favorites outright with no merge, so a real-time answer resets the
        // base that later plain answers merge into.
        this.favorites = favorites;
        List<FavoriteItemViewModel> favoritesViewModelList = mainActivityModelMapper
                .translateFavorites(favorites.getLines(),
                        favorites.getTrips(),
                        favorites.getTripPoints(),
                        favorites.getOtherTripPoints());
        view.bindViewModel(new FavoritesViewModel(favoritesViewModelList, stationIdsMap));
    }

    @Subscribe
    public void onGetStationsIdsMapAnswer(GetStationsIdsMapAnswer answer) {
        Map<Integer, Integer> map = answer.getStationIdsMap();

        // The array is built once, sized to the first map, and later answers add to it. For
        // example, {5→2} then {5→3, 7→1} leaves 5→3 and 7→1, and keys missing from a later map
        // stay.
        if (stationIdsMap == null) {
            stationIdsMap = new SparseIntArray(map.size());
        }
        for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
            stationIdsMap.put(entry.getKey(), entry.getValue());
        }
    }

    @Subscribe
    public void onStopOverDurationChosen(StopOverDurationContext context) {
        // The same event also reaches the itinerary panel presenter; this one reacts only to the
        // favorites-fragment context.
        if (context == StopOverDurationContext.MY_FAVORITE_FRAGMENT) {

            // Combines the itinerary stored by setItinerary with the stop-over duration read from
            // user preferences at this moment. An itinerary must have been set before this context
            // arrives.
            ItineraryViewModel itineraryViewModel = tripPointModelMapper
                    .transform(itinerary.getDepartureTripPoint(),
                            itinerary.getArrivalTripPoint(),
                            itinerary.getStopOverTripPoint(),
                            itinerary.isHasAStopOver(),
                            userPreferences.getStopOverDuration());

            view.openPlanTrip(itineraryViewModel);
        }
    }
}
