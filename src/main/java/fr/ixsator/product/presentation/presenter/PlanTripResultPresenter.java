/*
 * Coordinates the plan-trip result screen around one itinerary and time selector. It loads them
 * from the launching intent, builds a Trip for the selected algorithm so the favourite state
 * matches, and pushes itinerary, search and settings changes to the view. Between onStart and
 * onStop it listens on the event bus for address and favourite answers. An address answer opens
 * the trip-point picker for the departure or arrival point marked -69. Changed trip options are
 * detected when the drawer opens, by comparing a stored settings hash, and they cancel pending
 * requests and refresh the itinerary.
 */
package fr.ixsator.product.presentation.presenter;

import android.content.Intent;

import com.google.common.eventbus.Subscribe;

import fr.ixsator.mapwrapperlib.model.Position;
import fr.ixsator.product.data.http.retrofit.CancellableRequestController;
import fr.ixsator.product.data.infrastructure.preferences.PlanTripPreference;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.FavoriteUpdateAnswer;
import fr.ixsator.product.domain.eventbus.answer.OnAddressNotReceivedErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.OnAddressReceivedAnswer;
import fr.ixsator.product.domain.eventbus.answer.TripResultAnswer;
import fr.ixsator.product.domain.eventbus.answer.TripResultErrorAnswer;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.infrastructure.preferences.CommonLocationPreference;
import fr.ixsator.product.domain.model.Trip;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.PlanTripAlgorithmType;
import fr.ixsator.product.domain.usecase.UseCase;
import fr.ixsator.product.presentation.controller.FavoriteController;
import fr.ixsator.product.presentation.model.ItineraryViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.TripTimeSelectorViewModel;
import fr.ixsator.product.presentation.model.builder.ItineraryViewModelBuilder;
import fr.ixsator.product.presentation.model.mapper.TripMapper;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.view.PlanTripResultView;
import fr.ixsator.product.presentation.view.adapter.PlanTripAlgorithmVisualType;
import fr.ixsator.product.presentation.view.callback.OnDrawerCallback;
import fr.ixsator.product.presentation.view.controller.IdenticalTripPointType;
import fr.ixsator.product.presentation.view.controller.ItineraryPanelState;
import fr.ixsator.product.presentation.view.controller.SearchTypeAdapter;
import fr.ixsator.product.presentation.view.controller.SearchViewUiState;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Also receives drawer open and close callbacks to react to trip-option changes.
 */
public class PlanTripResultPresenter implements OnDrawerCallback {

  private final UseCaseRunner useCaseRunner;
  private final UseCaseFactory useCaseFactory;
  private final EventBus eventBus;
  private final DateTimeManager dateTimeManager;
  private final PlanTripPreference planTripPreference;
  private final FavoriteController favoriteController;
  private final CommonLocationPreference commonLocationPreference;

  private final ItineraryViewModelBuilder itineraryBuilder;
  private final CancellableRequestController cancellableRequestController;
  private final TripPointModelMapper tripPointMapper;
  private final TripMapper tripMapper;
  private PlanTripResultView view;
  private ItineraryViewModel itinerary;
  /**
   * Starts as the shared default. attachView stamps it with the current time, and loadArguments
   * may replace it with the intent's selector.
   */
  private TripTimeSelectorViewModel timeSelector = TripTimeSelectorViewModel.DEFAULT;
  private SearchViewUiState searchUiState = SearchViewUiState.DEFAULT_BIDIRECTIONAL_ITINERARY_PANEL;
  private boolean panelExpanded = true;
  /**
   * Settings hash last seen. onDrawerOpened compares the current hash against it to detect changed
   * trip options.
   */
  private int savedAlgorithm;
  /**
   * Last trip built by computeTrip. It stays null until the first build, which onStart and
   * onFavoriteChanged check.
   */
  private Trip trip;
  /**
   * Distinct answer objects passed to registerAnswer. The set is emptied in onStop.
   */
  private Set<Object> receivedAnswers;

  public PlanTripResultPresenter(UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory, EventBus eventBus, DateTimeManager dateTimeManager,
      PlanTripPreference planTripPreference, ItineraryViewModelBuilder itineraryBuilder,
      CancellableRequestController cancellableRequestController, TripPointModelMapper tripPointMapper, TripMapper tripMapper,
      FavoriteController favoriteController, CommonLocationPreference commonLocationPreference) {
    this.useCaseRunner = useCaseRunner;
    this.useCaseFactory = useCaseFactory;
    this.eventBus = eventBus;
    this.dateTimeManager = dateTimeManager;
    this.planTripPreference = planTripPreference;
    this.itineraryBuilder = itineraryBuilder;
    this.cancellableRequestController = cancellableRequestController;
    this.savedAlgorithm = planTripPreference.getSettingsHash();
    this.tripPointMapper = tripPointMapper;
    this.tripMapper = tripMapper;
    this.favoriteController = favoriteController;
    this.commonLocationPreference = commonLocationPreference;

    receivedAnswers = new HashSet<>();
  }

  private void searchFromPosition(Position position) {
    final UseCase useCase = useCaseFactory.getAddressFromLatLng(position.getLatitude(), position.getLongitude());

    useCaseRunner.execute(useCase);
  }

  private void updateItinerary() {
    // Outstanding requests are cancelled first, then at most one address lookup is started from
    // the stored location.
    cancellableRequestController.cancelAll();
    // The stored location is dereferenced on every call, so getLocation must return non-null even
    // when no point uses it.
    final Position myposition = new Position(commonLocationPreference.getLocation().getLatitude(), commonLocationPreference.getLocation().getLongitude());
    final TripPointViewModel departureTripPointViewModel = itinerary.getDepartureTripPoint();
    final TripPointViewModel arrivalTripPointViewModel = itinerary.getArrivalTripPoint();
    final TripPointViewModel stopOverTripPointViewModel = itinerary.getStopOverTripPoint();

    // -69 is the marker id of the user's own position
    if (departureTripPointViewModel.getMarkerId() == -69) {
      // The checks run in the order departure, arrival, stop-over, and only the first match starts
      // a lookup. All three use the same stored position.
      searchFromPosition(myposition);
    } else if (arrivalTripPointViewModel.getMarkerId() == -69) {
      searchFromPosition(myposition);
    } else if (stopOverTripPointViewModel.getMarkerId() == -69) {
      searchFromPosition(myposition);
    }
    // The view update runs whether or not a lookup started. The address comes back later through
    // OnAddressReceivedAnswerReceived.
    view.updateItineraryResult(itinerary, timeSelector);
  }

  private void clearPendingAnswers() {
    // release is called only when the bus reports either trip answer class as registered.
    if (eventBus.isRegistered(TripResultAnswer.class) || eventBus.isRegistered(TripResultErrorAnswer.class)) {
      eventBus.release();
    }
  }

  /*
   * EventBus Callback
   */

  @Subscribe
  public void OnAddressNotReceivedErrorAnswerReceived(OnAddressNotReceivedErrorAnswer OnAddressNotReceived) {
    // Nothing is done when the address could not be found.
  }

  @Subscribe
  public void OnAddressReceivedAnswerReceived(OnAddressReceivedAnswer onAddressReceivedAnswer) {

    // Departure is checked before arrival. When neither carries marker -69, the address answer is
    // ignored.
    final TripPointViewModel departureTripPointViewModel = itinerary.getDepartureTripPoint();
    final TripPointViewModel arrivalTripPointViewModel = itinerary.getArrivalTripPoint();
    SearchTypeAdapter searchType;
    if (departureTripPointViewModel.getMarkerId() == -69) {
      searchType = SearchTypeAdapter.DEPARTURE;
    }
    else if (arrivalTripPointViewModel.getMarkerId() == -69) {
      searchType = SearchTypeAdapter.ARRIVAL;
    }
    else {
      return;
    }

    final TripPointViewModel tripPoint = tripPointMapper.transformWithMyLocation(onAddressReceivedAnswer.getTripPoint());
    view.openTripPointPicker(tripPoint, searchType);
  }

  public void onStart() {
    // Registering lets the @Subscribe methods receive answers until onStop unregisters.
    eventBus.register(this);
    if (trip != null) {
      // trip is null until computeTrip has run, so the favourite state is refreshed only after a
      // trip exists.
      view.refreshFavouriteState(trip.getKey());
    }
  }

  public void loadArguments(Intent arguments) {
    // A missing itinerary extra falls back to the builder's default. A missing or null time
    // selector extra keeps the current one.
    if (arguments.hasExtra("INTENT_ITINERARY_VIEW_MODEL_KEY")) {
      itinerary = arguments.getExtras().getParcelable("INTENT_ITINERARY_VIEW_MODEL_KEY");
    } else {
      itinerary = itineraryBuilder.buildDefaultItineraryViewModel();
    }
    if (arguments.hasExtra("INTENT_TRIP_TIME_SELECTOR_VIEW_MODEL_KEY")) {
      final TripTimeSelectorViewModel newTimeSelector = arguments.getExtras().getParcelable("INTENT_TRIP_TIME_SELECTOR_VIEW_MODEL_KEY");
      if (newTimeSelector != null) {
        timeSelector = newTimeSelector;
      }
    }
    view.showItineraryResult(itinerary, timeSelector);
    // The screen starts on the fastest algorithm. The view must already be attached, since both
    // calls here use it.
    computeTrip(PlanTripAlgorithmType.FASTEST);
  }

  public void computeTrip(PlanTripAlgorithmType algorithm) {

    final TripPoint departureTripPoint = tripPointMapper.transform(itinerary.getDepartureTripPoint());
    final TripPoint arrivalTripPoint = tripPointMapper.transform(itinerary.getArrivalTripPoint());
    // The stop-over view model is read up front, but it is mapped only when the itinerary has a
    // stop-over.
    final TripPointViewModel tripPointViewModel = itinerary.getStopOverTripPoint();

    if (itinerary.isHasAStopOver()) {
      final TripPoint stopOverTripPoint = tripPointMapper.transform(tripPointViewModel);
      final int stopOverValue = itinerary.getStopOverDuration();

      trip = tripMapper.translate(departureTripPoint, arrivalTripPoint, stopOverTripPoint, timeSelector.getPlanTripDateMessageType().getDateType(),
          algorithm, stopOverValue);
    } else {

      trip = tripMapper.translate(departureTripPoint, arrivalTripPoint, timeSelector.getPlanTripDateMessageType().getDateType(), algorithm);
    }
    // Every rebuild refreshes the favourite icon for the new trip's key.
    view.refreshFavouriteState(trip.getKey());
  }

  public void setItinerary(ItineraryViewModel itinerary) {
    this.itinerary = itinerary;
    final IdenticalTripPointType identicalTripPointType = itinerary.checkIfIdenticalTripPoint();

    // The itinerary is applied when the panel is in its default state or no two points are
    // identical. Otherwise only a warning is shown and no lookup runs.
    if (itinerary.getItineraryPanelState() == ItineraryPanelState.DEFAULT_STATE || identicalTripPointType ==
        IdenticalTripPointType.NO_IDENTICAL_TRIPPOINT) {
      updateItinerary();
    } else {
      view.showIdenticalPointWarning(identicalTripPointType);
    }
    // The header is refreshed on both branches, including after a warning.
    updateHeader();
  }

  public void setTimeSelector(TripTimeSelectorViewModel timeSelector) {
    this.timeSelector = timeSelector;
    view.updateItineraryResult(itinerary, timeSelector);
  }

  public void attachView(PlanTripResultView view) {
    this.view = view;
    // Runs before loadArguments, so an intent selector that loadArguments installs later keeps its
    // own date instead of this one.
    timeSelector.setTripDate(dateTimeManager.formatJsonDate(new Date()));
  }

  public void startSearch(SearchTypeAdapter type) {
    searchUiState = SearchViewUiState.SEARCH;
    view.setPlanSearchType(type);

    view.showTripPointSearch();
    view.setPlanSearchState(searchUiState);
    view.hideMenuItems();
    view.applySearchViewPadding();
  }

  public void registerAnswer(Object event) {
    receivedAnswers.add(event);

    // The set ignores equal duplicates, so clearing happens only when the third distinct answer
    // arrives. A fourth answer makes the size 4 and does not trigger it again until onStop empties
    // the set.
    if (receivedAnswers.size() == 3) {
      clearPendingAnswers();
    }
  }

  public void onAlgorithmSelected(boolean resaAvailable, PlanTripAlgorithmVisualType algorithmType) {
    // computeTrip runs first so the favourite controller gets the trip for the newly selected
    // algorithm.
    computeTrip(algorithmType.getAlgorithmType());
    favoriteController.setTripFavorite(trip, resaAvailable);
  }

  public void onStop() {
    eventBus.unregister(this);
    // Emptying the set lets the three-answer count start over after the next onStart.
    receivedAnswers.clear();
  }

  public void onSearchClosed() {
    searchUiState = SearchViewUiState.DEFAULT_BIDIRECTIONAL_ITINERARY_PANEL;
    view.setPlanSearchState(searchUiState);
  }

  public void updateHeader() {
    // The settings icon is tinted only while a trip option differs from its default.
    view.tintSettingsIcon(planTripPreference.hasNonDefaultValues());
  }

  public SearchViewUiState getSearchUiState() {
    return searchUiState;
  }

  public void resetSettings() {
    // After the options are cleared, accessibility and the itinerary view are refreshed to show
    // the defaults.
    planTripPreference.clearTripOptions();
    view.refreshAccessibility();
    view.updateItineraryResult(itinerary, timeSelector);
  }

  public void togglePanel() {
    panelExpanded = !panelExpanded;
    // The app bar is expanded only while the panel is expanded. The panel starts expanded.
    view.setAppBarExpanded(panelExpanded);
  }

  public final TripTimeSelectorViewModel getTimeSelector() {
    return timeSelector;
  }

  public ItineraryViewModel getItinerary() {
    return itinerary;
  }

  /*
  * EventsBus Callback
  */

  @Subscribe
  public void onFavoriteChanged(FavoriteUpdateAnswer favoriteUpdateAnswer) {
    if (trip != null) {
      view.refreshFavouriteState(trip.getKey());
    }
  }

  @Override
  public void onDrawerOpened() {
    view.refreshAccessibility();

    // Accessibility and the header are refreshed on every opening. Only a changed hash also stores
    // the new value, cancels pending requests and redraws the itinerary.
    int newHash = planTripPreference.getSettingsHash();

    updateHeader();

    if (savedAlgorithm != newHash) {
      savedAlgorithm = newHash;

      cancellableRequestController.cancelAll();
      view.updateItineraryResult(itinerary, timeSelector);

    }
  }

  @Override
  public void onDrawerClosed() {
    view.updateTripOptions();
  }
}
