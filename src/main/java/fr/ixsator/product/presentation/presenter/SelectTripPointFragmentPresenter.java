/*
 * Drives a trip-point search screen by turning the typed query into either a search use case or a
 * load of favorite, recent and nearby points, then receiving the asynchronous results as event-bus
 * answers and passing them to the attached view. register must run before answers can arrive, and
 * setView must run before search or any answer, since both use the view. The requestId field ties
 * each text search to its answer so that only the latest one is shown. The searchContext field
 * supplies the filter types for each request and decides whether a chosen point is highlighted or
 * selected. visualState carries the last search state from search to its answer.
 */
package fr.ixsator.product.presentation.presenter;

import com.google.common.eventbus.Subscribe;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.GetRecentFavoritesAndNearbyTripPointsAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetTripPointsAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetTripPointsErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.SelectTripPointAnswer;
import fr.ixsator.product.domain.eventbus.answer.SelectUserLocationAnswer;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.comparator.TripPointFavoriteComparator;
import fr.ixsator.product.domain.infrastructure.telephony.LocationManagerWrapper;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.SpecificFavoriteType;
import fr.ixsator.product.domain.type.TripPointType;
import fr.ixsator.product.domain.usecase.UseCase;
import fr.ixsator.product.presentation.controller.LocationServicesController;
import fr.ixsator.product.presentation.infrastructure.location.LocationProvider;
import fr.ixsator.product.presentation.infrastructure.permissions.PermissionType;
import fr.ixsator.product.presentation.infrastructure.permissions.PermissionsController;
import fr.ixsator.product.presentation.model.SearchTripPointsViewModel;
import fr.ixsator.product.presentation.model.TripPointSearchContext;
import fr.ixsator.product.presentation.model.TripPointSearchItemViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.view.SelectTripPointFragmentView;
import fr.ixsator.product.presentation.view.adapter.type.MainFavoriteSearchItemType;
import fr.ixsator.product.presentation.view.controller.ErrorMessageAdapter;
import fr.ixsator.product.presentation.view.controller.ItineraryPanelType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SelectTripPointFragmentPresenter {

    private final UseCaseRunner useCaseRunner;

    private final UseCaseFactory useCaseFactory;

    private final EventBus eventBus;

    private final TripPointModelMapper tripPointMapper;

    private final TripPointFavoriteComparator favoriteComparator;

    private final int minQueryLength;

    private final LocationManagerWrapper locationManager;

    private final PermissionsController permissionsController;

    private final LocationServicesController locationServicesController;

    /**
     * Defaults to ITINERARY until setSearchContext is called; its filter types go into every
     * search and favorites load, and STOP_FINDER changes how a selection answer is shown.
     */
    private TripPointSearchContext searchContext = TripPointSearchContext.ITINERARY;

    private SelectTripPointFragmentView view;

    private boolean locationPermitted;

    /**
     * Identifier of the outstanding text search; it is null while the favorites list is shown,
     * which makes onGetTripPointsAnswer drop late search answers.
     */
    private UUID requestId;

    /**
     * Last state pushed to the view: search sets LOADING or HISTORY, and the search answer
     * replaces LOADING with SEARCH, NO_RESULT or QUERY_TOO_SHORT.
     */
    private SearchViewModelVisualState visualState = SearchViewModelVisualState.HISTORY;

    private String query;

    /**
     * Set from a position code by setItineraryPanelType and null until then, in which case
     * selectTripPoint takes the plain selection path.
     */
    private ItineraryPanelType panelType;

    public SelectTripPointFragmentPresenter(UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory, EventBus eventBus, TripPointModelMapper tripPointMapper,
            TripPointFavoriteComparator favoriteComparator, LocationManagerWrapper locationManager, PermissionsController permissionsController,
            LocationServicesController locationServicesController, int minQueryLength) {
        this.useCaseRunner = useCaseRunner;
        this.useCaseFactory = useCaseFactory;
        this.eventBus = eventBus;
        this.tripPointMapper = tripPointMapper;
        this.favoriteComparator = favoriteComparator;
        this.locationManager = locationManager;
        this.permissionsController = permissionsController;
        this.locationServicesController = locationServicesController;
        this.minQueryLength = minQueryLength;
    }

    private void searchTripPoints(String query, List<TripPointType> filterTypes) {
        this.query = query;
        // A fresh identifier for each search means an answer to an earlier query no longer matches
        // and is ignored.
        this.requestId = UUID.randomUUID();
        // minQueryLength goes to the use case as well, and onGetTripPointsAnswer compares the
        // query against the same value to tell a too-short query from a search that found nothing.
        UseCase uc = useCaseFactory.searchTripPoints(query, requestId, filterTypes, minQueryLength, !"".isEmpty());
        useCaseRunner.execute(uc);
    }

    private SpecificFavoriteType getFavoriteTypeForContext(TripPointSearchContext context) {
        // Only HOME_SEARCH_CONTEXT maps to HOME; every other context, ITINERARY included, maps to
        // WORK.
        return (context == TripPointSearchContext.HOME_SEARCH_CONTEXT) ? SpecificFavoriteType.HOME : SpecificFavoriteType.WORK;
    }

    private void loadFavorites() {
        // The result comes back as GetRecentFavoritesAndNearbyTripPointsAnswer and is rendered by
        // onGetRecentFavoritesAndNearbyTripPoints.
        UseCase uc = useCaseFactory.getRecentFavoritesAndNearbyTripPoints(favoriteComparator, searchContext.getFilterTypes());
        useCaseRunner.execute(uc);
    }

    private void updateLocationPermission() {
        // Cached so that isLocationPermitted answers without asking the permissions controller;
        // only refresh updates it.
        locationPermitted = permissionsController.hasPermissions(PermissionType.LOCATION.getPermissions());
    }

    /**
     * Transform a SearchTripPointsViewModel in a map of favorite
     *
     * @param model the main search model
     * @param isGpsEnable whether the my location entry is added
     * @return map of the home and work trip points, plus my location when the GPS is enabled
     */
    public Map<MainFavoriteSearchItemType, TripPoint> mapFavorites(SearchTripPointsViewModel model, boolean isGpsEnable) {
        // Keyed by item type, so when several items carry HOME the last one in list order wins,
        // and the same holds for WORK.
        Map<MainFavoriteSearchItemType, TripPoint> favorites = new HashMap<>();

        for (TripPointSearchItemViewModel tpvm : model.getTripPoints()) {
            // We don't consider other type than trip point as favorite
            if (tpvm.getTripPointSearchItemType() != null && !tpvm.getTripPointSearchItemType().isSection()) {
                TripPoint tp = tpvm.getTripPoint();

                if (tp.getFavorite().getSpecificFavoriteType() == SpecificFavoriteType.HOME) {
                    favorites.put(MainFavoriteSearchItemType.HOME, tp);
                }

                if (tpvm.getTripPoint().getFavorite().getSpecificFavoriteType() == SpecificFavoriteType.WORK) {
                    favorites.put(MainFavoriteSearchItemType.WORK, tp);
                }
            }
        }

        if (isGpsEnable) {
            // The my-location entry is a bare DEFAULT trip point with no data of its own; only its
            // map key marks it as the user's location.
            favorites.put(MainFavoriteSearchItemType.MY_LOCATION, new TripPoint.TripPointBuilder(TripPointType.DEFAULT).build());
        }

        return favorites;
    }

    public void register() {
        // Must run before any use case whose answer should reach the @Subscribe handlers below.
        eventBus.register(this);
    }

    public void setItineraryPanelType(int position) {
        panelType = ItineraryPanelType.fromCode(position);
    }

    public void selectTripPoint(final TripPoint tripPoint) {
        // In the user-account panel the point is stored as the HOME or WORK favorite chosen by the
        // search context; in any other panel it is a plain selection, answered through
        // onSelectTripPointAnswer.
        UseCase uc = (panelType == ItineraryPanelType.ACTION_FOR_USER_ACCOUNT_ACTIVITY)
                ? useCaseFactory.selectPersonalTripPoint(tripPoint, getFavoriteTypeForContext(searchContext))
                : useCaseFactory.selectTripPoint(tripPoint);
        useCaseRunner.execute(uc);
    }

    public void setSearchContext(TripPointSearchContext searchContext) {
        this.searchContext = searchContext;
    }

    public void setView(SelectTripPointFragmentView view) {
        this.view = view;
    }

    public void search(String query) {
        // A null query only refreshes the view and keeps the previous state. An empty query clears
        // requestId, reloads the favorites and returns to HISTORY. Any other query starts a search
        // in LOADING. In every case the view then receives the current visualState.
        this.query = query;
        if (query != null) {
            if (!query.isEmpty()) {
                this.visualState = SearchViewModelVisualState.LOADING;
                searchTripPoints(query, searchContext.getFilterTypes());
            } else {
                // Clearing the identifier makes any search answer still in flight be discarded.
                requestId = null;
                loadFavorites();
                this.visualState = SearchViewModelVisualState.HISTORY;
            }
        } else {
            view.refreshTripPoints();
        }
        view.setTripPointSearchState(this.visualState);
    }

    public void unregister() {
        eventBus.unregister(this);
    }

    public void requestUserLocation() {
        // With GPS off the view shows no results. With GPS on but no valid location the search is
        // dismissed. Only a valid location starts selectUserLocation, whose answer hides the
        // results.
        if (locationManager.isGpsEnabled()) {
            if (locationServicesController.getLocation() == LocationProvider.INVALID_LOCATION) {
                view.dismissTripPointSearch();
            } else {
                UseCase uc = useCaseFactory.selectUserLocation();
                useCaseRunner.execute(uc);
            }
        } else {
            view.showTripPointNoResults();
        }
    }

    public void refresh() {
        // Runs the trip-point load and the line load back to back, then re-reads the location
        // permission.
        UseCase recentTripPointsUseCase = useCaseFactory.getRecentFavoritesAndNearbyTripPoints(favoriteComparator, searchContext.getFilterTypes());
        useCaseRunner.execute(recentTripPointsUseCase);

        UseCase recentLinesUseCase = useCaseFactory.getRecentFavoritesAndNearbyLines();
        useCaseRunner.execute(recentLinesUseCase);
        updateLocationPermission();
    }

    public boolean isLocationPermitted() {
        return locationPermitted;
    }

    @Subscribe
    public void onGetRecentFavoritesAndNearbyTripPoints(GetRecentFavoritesAndNearbyTripPointsAnswer answer) {
        // Builds the model from the favorite, recent and nearby lists plus the current context.
        // requestId is not checked here, so this renders even while a text search is outstanding.
        SearchTripPointsViewModel model = new SearchTripPointsViewModel(answer.getFavoriteTripPoints(), answer.getRecentTripPoints(), answer.getNearbyTripPoints(), searchContext);
        view.showTripPointResults(model);
    }

    @Subscribe
    public void onGetTripPointsAnswer(GetTripPointsAnswer answer) {
        // Answers that arrive when no search is current, or that belong to an older search, are
        // dropped.
        if (requestId == null || requestId != answer.getRequestId()) {
            return;
        }
        List<TripPoint> tripPointList = answer.getTripPoints();
        if (tripPointList != null) {
            if (tripPointList.isEmpty()) {
                // An empty list counts as a too-short query when the query is null or shorter than
                // minQueryLength, e.g. query "ab" with a minimum of 3. Otherwise the search found
                // nothing.
                if (answer.getQuery() == null || answer.getQuery().length() < this.minQueryLength) {
                    this.visualState = SearchViewModelVisualState.QUERY_TOO_SHORT;
                } else {
                    this.visualState = SearchViewModelVisualState.NO_RESULT;
                }
            } else {
                this.visualState = SearchViewModelVisualState.SEARCH;
                // Results are always labelled SEARCH_CONTEXT, whatever the current searchContext.
                SearchTripPointsViewModel model = new SearchTripPointsViewModel(answer.getQuery(), tripPointList, TripPointSearchContext.SEARCH_CONTEXT);
                view.showTripPointResults(model);
            }
        } else {
            // A null list only refreshes the view, and visualState keeps the value set by search,
            // for example LOADING, which is sent again below.
            view.refreshTripPoints();
        }
        view.setTripPointSearchState(visualState);
    }

    @Subscribe
    public void onGetTripsPointsError(GetTripPointsErrorAnswer answer) {
        // Stops the loading indicator, clears any selection, then maps the status code to an error
        // message for display.
        view.setSearchLoading(false);
        view.clearTripPointSelection();
        view.showTripPointError(ErrorMessageAdapter.fromStatusCode(answer.getStatusCode()));
    }

    @Subscribe
    public void onSelectTripPointAnswer(SelectTripPointAnswer answer) {
        TripPointViewModel tripPointViewModel = tripPointMapper.transform(answer.getTripPoint());
        // STOP_FINDER only highlights the mapped point; every other context selects it.
        if (searchContext == TripPointSearchContext.STOP_FINDER) {
            view.highlightTripPoint(tripPointViewModel);
        } else {
            view.selectTripPoint(tripPointViewModel);
        }
    }

    @Subscribe
    public void onSelectUserLocationAnswer(SelectUserLocationAnswer answer) {
        view.hideTripPointResults();
    }
}
