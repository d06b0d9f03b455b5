/*
 * Drives the trip-result list for one planning algorithm. It builds a Trip from the itinerary and
 * date settings, runs a plan-trip use case and turns the matching event-bus answers into view
 * calls. attachView and setTripParameters must run before any request, because requestTrips reads
 * the view, itinerary, date message type and algorithm. useCaseState goes from NOT_SEND to PENDING
 * when a request is sent, and to RECEIVED when a matching answer or error arrives. Each request
 * gets a fresh requestId, so answers for older requests or other algorithms are ignored. Fares
 * that arrive later are merged by trip key into the last shown result.
 */
package fr.ixsator.product.presentation.presenter;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.google.common.collect.Sets;
import com.google.common.eventbus.Subscribe;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.FaresAnswer;
import fr.ixsator.product.domain.eventbus.answer.TripResultAnswer;
import fr.ixsator.product.domain.eventbus.answer.TripResultErrorAnswer;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.model.FaresWithServerMessage;
import fr.ixsator.product.domain.model.Trip;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.PlanTripAlgorithmType;
import fr.ixsator.product.domain.type.PlanTripDateType;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.domain.type.TripDifferenceType;
import fr.ixsator.product.domain.usecase.FaresUseCase;
import fr.ixsator.product.domain.usecase.UseCase;
import fr.ixsator.product.presentation.infrastructure.state.PlanTripResultUseCaseState;
import fr.ixsator.product.presentation.model.ItineraryViewModel;
import fr.ixsator.product.presentation.model.TripPlannerResultViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.entity.SectionResultEntity;
import fr.ixsator.product.presentation.model.entity.TripResultEntity;
import fr.ixsator.product.presentation.model.mapper.TripMapper;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.model.mapper.TripResultMapper;
import fr.ixsator.product.presentation.view.PlanTripResultFragmentView;
import fr.ixsator.product.presentation.view.adapter.PlanTripAlgorithmVisualType;
import fr.ixsator.product.presentation.view.callback.ODScheduleButtonClickedCallback;
import fr.ixsator.product.presentation.view.callback.PeriodicTaskCallback;
import fr.ixsator.product.presentation.view.controller.ErrorMessageAdapter;
import fr.ixsator.product.presentation.view.controller.PlanTripDateMessageType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Serves as the swipe-to-refresh listener, the OD schedule button callback and the periodic tick
 * receiver for one result fragment.
 */
public class PlanTripResultFragmentPresenter implements SwipeRefreshLayout.OnRefreshListener,
    ODScheduleButtonClickedCallback, PeriodicTaskCallback {

  private final UseCaseRunner useCaseRunner;
  private final UseCaseFactory useCaseFactory;
  private final EventBus eventBus;
  private final TripPointModelMapper tripPointMapper;
  private final TripResultMapper tripResultMapper;
  private final DateTimeManager dateTimeManager;
  private final TripMapper tripMapper;

  private PlanTripResultFragmentView view;
  /**
   * Last result shown to the view. It is null until the first result, and fares answers are
   * dropped while it is null.
   */
  private TripPlannerResultViewModel tripPlannerResult;
  private ItineraryViewModel itineraryViewModel;
  private PlanTripAlgorithmType algorithmType;
  private boolean useDateTime;
  private String dateTimeText;
  private PlanTripDateMessageType dateMessageType;
  /**
   * A non-forced request is sent only in NOT_SEND. PENDING and RECEIVED both block reloads, but
   * not forced refreshes.
   */
  private PlanTripResultUseCaseState useCaseState;
  /**
   * Identifies the latest plan-trip request and is regenerated for each one. An answer is applied
   * only if its UUID equals this value.
   */
  private UUID requestId;

  public PlanTripResultFragmentPresenter(UseCaseRunner useCaseRunner,
      UseCaseFactory useCaseFactory, EventBus eventBus, TripPointModelMapper tripPointMapper,
      TripResultMapper tripResultMapper, DateTimeManager dateTimeManager,
      TripMapper tripMapper) {
    this.useCaseRunner = useCaseRunner;
    this.useCaseFactory = useCaseFactory;
    this.eventBus = eventBus;
    this.tripPointMapper = tripPointMapper;
    this.tripResultMapper = tripResultMapper;
    this.dateTimeManager = dateTimeManager;
    this.tripMapper = tripMapper;
    useCaseState = PlanTripResultUseCaseState.NOT_SEND;
    requestId = UUID.randomUUID();
  }

  /**
   * This method will merge the list of faresMessage with the list of trips if they have a matching
   * key.
   * <p/>
   * For each trip with no matching fare, the fare will be null. If fares were received but none of
   * them matches a trip, null is returned.
   *
   * @param tripResults entities to match against the fares. It will be used to get the keys to match
   * @param serverMessage message from the server
   * @param faresMessage fares to merge with the trips
   * @return the list of faresMessage
   */
  private List<FaresWithServerMessage> mergeFares(List<TripResultEntity> tripResults,
      String serverMessage, List<FaresWithServerMessage> faresMessage) {
    List<FaresWithServerMessage> result;

    // The matching path needs both lists to be non-empty. Otherwise each trip gets a null slot, or
    // the result is null when there are no trips.
    if (tripResults != null && tripResults.size() > 0 && faresMessage != null
        && faresMessage.size() > 0) {
      result = new ArrayList<FaresWithServerMessage>();
      boolean found;
      boolean hasMatch = false;
      // The output keeps the order and size of tripResults. For trips keyed A, B, C and fares for
      // C and A, it is [fareA, null, fareC].
      for (TripResultEntity entity : tripResults) {
        found = false;
        // The search stops at the first fare whose id equals the trip key, so a later fare with
        // the same id is never used.
        for (int i = 0; i < faresMessage.size() && !found; ++i) {
          FaresWithServerMessage fares = faresMessage.get(i);
          if (fares.getFares().getId().equals(entity.getTripKey())) {
            found = true;
            hasMatch = true;
            result.add(fares);
          }
        }
        if (!found) {
          result.add(null);
        }
      }
      // When no trip matched any fare, null is returned and the caller leaves the shown result
      // unchanged.
      if (!hasMatch) {
        result.clear();
        result = null;
      }
    } else {
      final int numberOfTrips = tripResults == null ? 0 : tripResults.size();
      if (numberOfTrips > 0) {
        result = new ArrayList<FaresWithServerMessage>();
        for (int j = 0; j < numberOfTrips; ++j) {
          result.add(null);
        }
      } else {
        result = null;
      }
    }
    return result;
  }

  private void updateTripResults(List<TripResultEntity> results, String serverMessage) {
    // Fares start as an empty list and are filled in later by onTripFaresReceived. results must be
    // non-null, because hasSectionOfType iterates over it.
    tripPlannerResult = new TripPlannerResultViewModel(results, serverMessage,
        new ArrayList<FaresWithServerMessage>(), hasSectionOfType(results));
    view.showResults(tripPlannerResult);
  }

  private void requestTrips(boolean forced) {
    // Forced calls from onRefresh and refreshTrips always send. reloadTrips and setTripParameters
    // send only if nothing has been sent yet.
    boolean shouldUpdate = forced || useCaseState == PlanTripResultUseCaseState.NOT_SEND;
    if (shouldUpdate) {
      useCaseState = PlanTripResultUseCaseState.PENDING;
      // In date-time mode, the request time is reset to the current time on every send. Otherwise
      // the text given to setTripParameters is kept.
      if (useDateTime) {
        dateTimeText = dateTimeManager.formatJsonDate(new Date());
      }
      final PlanTripDateType dateType = dateMessageType.getDateType();

      view.showResultsLoading();

      // A new id is set before the use case is built, so only the answer to this request passes
      // the UUID checks below.
      requestId = UUID.randomUUID();

      Trip trip;

      // With a stop-over, the trip uses three mapped points plus the stop-over duration. Otherwise
      // only the departure and arrival points are used.
      if (itineraryViewModel.isHasAStopOver()) {
        final TripPoint oTripPoint =
            tripPointMapper.transform(itineraryViewModel.getDepartureTripPoint());
        final TripPoint dTripPoint =
            tripPointMapper.transform(itineraryViewModel.getArrivalTripPoint());
        final TripPoint sTripPoint =
            tripPointMapper.transform(itineraryViewModel.getStopOverTripPoint());
        final int duration = itineraryViewModel.getStopOverDuration();

        trip = tripMapper.translate(oTripPoint, dTripPoint, sTripPoint, dateType, algorithmType,
            duration);
      } else {
        final TripPoint oTripPoint =
            tripPointMapper.transform(itineraryViewModel.getDepartureTripPoint());
        final TripPoint dTripPoint =
            tripPointMapper.transform(itineraryViewModel.getArrivalTripPoint());

        trip = tripMapper.translate(oTripPoint, dTripPoint, dateType, algorithmType);
      }

      final UseCase useCase = useCaseFactory.planTrip(trip, dateTimeText, requestId);

      useCaseRunner.execute(useCase);
    }
  }

  /**
   * True as soon as any section of any trip uses mode BICYCLE; an empty list gives false.
   */
  private boolean hasSectionOfType(List<TripResultEntity> results) {
    boolean numberHasSectionOfTypeH = false;
    // Checks whether any trip has a section with the transport mode BICYCLE.
    for (TripResultEntity trip : results) {
      // The inner break only leaves the section loop. The check after it then leaves the trip loop
      // on the first BICYCLE section.
      for (SectionResultEntity section : trip.getSectionResults()) {
        if (section.getTransportModeType() == TransportModeType.BICYCLE) {
          numberHasSectionOfTypeH = true;
          break;
        }
      }
      if (numberHasSectionOfTypeH) {
        break;
      }
    }
    return numberHasSectionOfTypeH;
  }

  @Override
  public void onRefresh() {
    requestTrips(true);
  }

  public void restoreState(PlanTripAlgorithmType algorithmType, Bundle savedInstanceState) {
    final PlanTripAlgorithmVisualType visualType =
        PlanTripAlgorithmVisualType.fromAlgorithmType(algorithmType);
    // Saved results are read under the argument key of this algorithm's visual type, so each
    // algorithm restores only its own list.
    if (savedInstanceState != null && savedInstanceState.containsKey(visualType.getArgument())) {
      final List<TripResultEntity> previousResults =
          savedInstanceState.getParcelableArrayList(visualType.getArgument());
      final String serverMessage = savedInstanceState.getString("SERVER_MESSAGE", null);
      // A saved server message starts a fares request, and its answer reaches onTripFaresReceived.
      if (serverMessage != null) {
        final FaresUseCase fareUseCase = useCaseFactory.getFares(serverMessage);
        useCaseRunner.execute(fareUseCase);
      }
      // Setting RECEIVED blocks a later reload from setTripParameters or reloadTrips, so restored
      // results are not requested again.
      useCaseState = PlanTripResultUseCaseState.RECEIVED;
      updateTripResults(previousResults, serverMessage == null ? "" : serverMessage);
    }
  }

  public void setTripParameters(PlanTripAlgorithmType algorithmType,
      ItineraryViewModel itineraryViewModel, Boolean reload, int messageType, String when,
      boolean dateTime) {
    this.itineraryViewModel = itineraryViewModel;
    this.algorithmType = algorithmType;
    this.dateMessageType = PlanTripDateMessageType.fromCode(messageType);
    this.dateTimeText = when;
    this.useDateTime = dateTime;
    // reload is unboxed here, so it must not be null. A request goes out only when reload is true
    // and no answer has been received.
    if (reload && useCaseState != PlanTripResultUseCaseState.RECEIVED) {
      requestTrips(false);
    }
  }

  @Override
  public void onODScheduleRequested(TripPointViewModel from, TripPointViewModel to, Date date) {
    // The date-time mode is passed through so the opened OD schedule keeps the same "now" or fixed-time
    // behaviour.
    view.openODSchedule(from, to, date, useDateTime);
  }

  public void attachView(PlanTripResultFragmentView hostView) {
    this.view = hostView;
  }

  public void registerEventBus() {
    eventBus.register(this);
  }

  public void unregisterEventBus() {
    eventBus.unregister(this);
  }

  public void detachView() {
    this.view = null;
  }

  public void refreshTrips() {
    requestTrips(true);
  }

  public void reloadTrips() {
    requestTrips(false);
  }

  @Override
  public void onPeriodicTick() {
    // Ticks are ignored while no view is attached.
    if (view != null) {
      view.refreshResults();
    }
  }

  public Date getTripDate() {
    // Reads dateTimeText, which requestTrips overwrites with the current time in date-time mode.
    return dateTimeManager.parseJsonDateOrNow(dateTimeText);
  }

  /*
   * EventBus Callback
   */

  @Subscribe
  public void onTripFaresReceived(FaresAnswer faresAnswer) {
    // Fares are ignored before any result is shown, or when the answer carries no fares.
    if (tripPlannerResult == null || faresAnswer.getFares() == null
        || faresAnswer.getFares().size() == 0) {
      return;
    }
    List<FaresWithServerMessage> mergedFares =
        mergeFares(tripPlannerResult.getTripResult(), tripPlannerResult.getServerMessage(),
            faresAnswer.getFares());
    if (mergedFares != null) {
      // The new view model wraps the previous result together with the merged fares, one slot per
      // trip.
      view.showResults(new TripPlannerResultViewModel(tripPlannerResult, mergedFares, true));
    }
  }

  @Subscribe
  public void onTripResultAnswerReceived(TripResultAnswer answer) {
    // Only answers for this presenter's algorithm and its latest request are applied. Answers to
    // earlier refreshes are dropped.
    if (answer.getAlgorithm() == algorithmType && requestId.equals(answer.getRequestUuid())) {
      useCaseState = PlanTripResultUseCaseState.RECEIVED;
      List<TripResultEntity> trips = tripResultMapper.translate(answer.getTrips());
      // The answer's reference is stored as the server message, which restoreState later uses to
      // request fares.
      updateTripResults(trips, answer.getReference());
      List<TripDifferenceType> differences = answer.getDifferences();
      if (!differences.isEmpty()) {
        // The differences are passed as a set, so a difference type that repeats in the list is
        // highlighted once.
        view.highlightDifferences(Sets.newHashSet(differences));
      }
    }
  }

  @Subscribe
  public void onTripResultErrorAnswerReceived(TripResultErrorAnswer error) {
    if (error.getAlgorithm() == algorithmType && requestId.equals(error.getRequestUuid())) {
      useCaseState = PlanTripResultUseCaseState.RECEIVED;
      // A network issue shows a mapped error message and no solution shows the no-result state.
      // Any other status shows the empty state.
      switch (error.getStatusCode()) {
        case NETWORK_ISSUE:
          view.showResultError(ErrorMessageAdapter.fromStatusCode(error.getStatusCode()));
          break;
        case NO_SOLUTION:
          view.showNoResult();
          break;
        default:
          view.showResultsEmpty();
          break;
      }
    }
  }
}
