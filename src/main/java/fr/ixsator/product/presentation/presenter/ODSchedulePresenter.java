/*
 * Shows the direct trips between an origin and a destination for one day. Origin, destination and
 * date come from initFromIntent or restore. Each load runs the direct-trips use case with the two
 * marker ids and the formatted date. The answer is mapped into an ODScheduleViewModel, stored and
 * bound, together with the index of the trip departing nearest the chosen date, and error answers
 * switch the view by status code. start reuses a stored model instead of reloading; day navigation
 * and setDate reload for a new date, and updateTripPoints cancels pending requests before loading
 * a new pair. setView must come before initFromIntent, restore and start.
 */
package fr.ixsator.product.presentation.presenter;

import android.content.Intent;

import com.google.common.base.Preconditions;
import com.google.common.eventbus.Subscribe;

import fr.ixsator.product.data.http.retrofit.CancellableRequestController;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.GetDirectTripsAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetDirectTripsErrorAnswer;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.domain.model.DirectTrip;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.domain.usecase.UseCase;
import fr.ixsator.product.presentation.model.ItineraryViewModel;
import fr.ixsator.product.presentation.model.ODScheduleTripEntity;
import fr.ixsator.product.presentation.model.ODScheduleViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.builder.ItineraryViewModelBuilder;
import fr.ixsator.product.presentation.model.mapper.TripMapper;
import fr.ixsator.product.presentation.view.ODScheduleView;
import fr.ixsator.product.presentation.view.activity.ODScheduleActivity;
import fr.ixsator.product.presentation.view.callback.ODScheduleTripClickedCallback;
import fr.ixsator.product.presentation.view.controller.ItineraryPanelState;

import java.util.Date;
import java.util.List;

public class ODSchedulePresenter implements ODScheduleTripClickedCallback {
    private final UseCaseRunner useCaseRunner;
    private final UseCaseFactory useCaseFactory;
    private final EventBus eventBus;
    private final CancellableRequestController requestController;
    private final DateTimeManager dateTimeManager;
    private final TripMapper tripMapper;
    private final UserPreferences userPreferences;
    private final ItineraryViewModelBuilder itineraryBuilder;
    private ODScheduleViewModel viewModel = null;
    private Date date;
    private TripPointViewModel origin;
    private TripPointViewModel destination;
    /**
     * Set only by setDate; day navigation can only keep it or turn it off.
     */
    private boolean allowNavigation;
    private ODScheduleView view;
    /**
     * Null until initFromIntent or restore builds it, and trip clicks are ignored while it is
     * null.
     */
    private ItineraryViewModel itinerary;

    public ODSchedulePresenter(UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory, EventBus eventBus, CancellableRequestController requestController, DateTimeManager dateTimeManager, TripMapper tripMapper, UserPreferences userPreferences, ItineraryViewModelBuilder itineraryBuilder) {
        this.useCaseRunner = useCaseRunner;
        this.useCaseFactory = useCaseFactory;
        this.eventBus = eventBus;
        this.requestController = requestController;
        this.dateTimeManager = dateTimeManager;
        this.tripMapper = tripMapper;
        this.userPreferences = userPreferences;
        this.itineraryBuilder = itineraryBuilder;
        allowNavigation = true;
    }

    private int findNearestTripIndex(List<DirectTrip> trips) {
        int response;
        // Without a date, the first trip is taken as the nearest.
        if (date == null) {
            response = 0;
        } else {
            // Example: a date of 10:00 with trips at 09:50, 10:05 and 10:20 gives differences of
            // 10, 5 and 20 minutes, so the index is 1. On a tie, the strict comparison keeps the
            // earlier trip. An empty list leaves nearestTrip null, and indexOf then returns -1.
            long aimedTimestamp = date.getTime();
            DirectTrip nearestTrip = null;
            // -1 marks that no trip has been seen yet, so the first trip always replaces it.
            long nearestDifference = -1;
            for (DirectTrip trip : trips) {
                long timestamp = trip.getDepartureDate().getTime();
                long currDifference = Math.abs(aimedTimestamp - timestamp);

                if (nearestDifference == -1 || currDifference < nearestDifference) {
                    nearestTrip = trip;
                    nearestDifference = currDifference;
                }
            }
            response = trips.indexOf(nearestTrip);
        }
        return response;
    }

    private void loadDirectTrips() {
        // Requires origin and destination to be set, so initFromIntent or restore must run first.
        final int originMarkerId = origin.getMarkerId();
        final int destinationMarkerId = destination.getMarkerId();
        final String requestDate = dateTimeManager.formatRequestDateTime(date);
        final UseCase useCase = useCaseFactory.getDirectTrips(originMarkerId, destinationMarkerId, requestDate, userPreferences);
        useCaseRunner.execute(useCase);
    }

    private void showSchedule() {
        view.bindViewModel(viewModel);
        view.showNoConnection();
    }

    public void start() {
        eventBus.register(this);
        // A model set by restore or by an earlier answer is shown again without a new request.
        if (viewModel == null) {
            loadDirectTrips();
        } else {
            showSchedule();
        }
    }

    public void initFromIntent(Intent intent) {
        // A null intent, or one missing the origin or destination extra, fails at once with
        // IllegalStateException.
        if (intent == null || !intent.hasExtra(ODScheduleActivity.ORIGIN_TRIP_POINT_EXTRA) || !intent.hasExtra(ODScheduleActivity.DESTINATION_TRIP_POINT_EXTRA)) {
            throw new IllegalStateException("this activity needs to be created with at least an origin point and a destination point");
        }
        origin = intent.getParcelableExtra(ODScheduleActivity.ORIGIN_TRIP_POINT_EXTRA);
        destination = intent.getParcelableExtra(ODScheduleActivity.DESTINATION_TRIP_POINT_EXTRA);
        if (intent.hasExtra(ODScheduleActivity.DEPARTURE_TRIP_DATE_EXTRA)) {
            date = dateTimeManager.fromMillis(intent.getLongExtra(ODScheduleActivity.DEPARTURE_TRIP_DATE_EXTRA, 4002L));
            // Only a date taken from the intent is pushed to the view here; without one, date
            // becomes the current time.
            view.showScheduleForDate(date, false, dateTimeManager.isToday(date));
        } else {
            date = dateTimeManager.now();
        }
        itinerary = itineraryBuilder.buildItineraryViewModel(origin, destination, ItineraryPanelState.PERSISTENT_DEFAULT_STATE);
        view.showScheduleItinerary(itinerary);
    }

    @Override
    public void onODScheduleTripClicked(ODScheduleTripEntity clickedTrip) {
        if (itinerary != null) {
            final int tripId = clickedTrip.getVehicleJourneyId();
            view.openTripDetails(origin, destination, tripId, origin.getMarkerId(), destination.getMarkerId(), clickedTrip.getDepartureDate());
        }
    }

    public void setViewModel(ODScheduleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void restore(ODScheduleViewModel viewModel, boolean showLoading) {
        // Trip points
        date = viewModel.getDate();
        origin = viewModel.getDeparture();
        destination = viewModel.getArrival();
        // The itinerary is rebuilt from the restored points so trip clicks work again, and
        // setViewModel comes last so the next start shows this model instead of reloading.
        itinerary = itineraryBuilder.buildItineraryViewModel(origin, destination, ItineraryPanelState.PERSISTENT_DEFAULT_STATE);
        boolean isToday = dateTimeManager.isToday(date);
        view.showScheduleForDate(date, showLoading, isToday);
        setViewModel(viewModel);
    }

    public void updateTripPoints(TripPointViewModel updatedDeparture, TripPointViewModel updatedArrival) {
        final boolean isInputInvalid = updatedDeparture == null || updatedArrival == null;
        if (isInputInvalid) {
            return;
        }
        // Example: with a current pair of 3 and 7, new pairs (3, 7) and (5, 5) are ignored, while
        // (5, 7) cancels pending requests, clears the schedule and loads again.
        final boolean isSameInput = updatedDeparture.getMarkerId() == updatedArrival.getMarkerId();
        final boolean isDifferentFromCurrentInput =
                origin.getMarkerId() != updatedDeparture.getMarkerId()
                        || destination.getMarkerId() != updatedArrival.getMarkerId();

        if (!isSameInput && isDifferentFromCurrentInput) {
            // Pending requests are cancelled before the fields change and the new load is issued.
            requestController.cancelAll();
            origin = updatedDeparture;
            destination = updatedArrival;
            view.showScheduleEmpty();
            loadDirectTrips();
        }
    }

    public void setView(ODScheduleView view) {
        Preconditions.checkNotNull(view, "View cannot be null");
        this.view = view;
    }

    public void setDate(String timestamp, boolean isSelectionPossible) {
        this.allowNavigation = isSelectionPossible;
        // The date is replaced only when the parsed date differs, but a load is issued in every
        // case.
        final Date displayDate = dateTimeManager.parseShortDate(timestamp);
        if (!displayDate.equals(date)) {
            date = displayDate;
        }
        view.showScheduleEmpty();
        final boolean isToday = dateTimeManager.isToday(date);
        view.showScheduleForDate(date, isSelectionPossible, isToday);
        loadDirectTrips();
    }

    public void stop() {
        eventBus.unregister(this);
    }

    public void detachView() {
        this.view = null;
    }

    /**
     * Null until a model is set by restore, setViewModel or a direct-trips answer.
     */
    public ODScheduleViewModel getViewModel() {
        return viewModel;
    }

    public void refresh() {
        // Clears the list, then reloads with the current origin, destination and date.
        view.showScheduleEmpty();
        loadDirectTrips();
    }

    public void showPreviousDay() {
        if (date != null) {
            date = dateTimeManager.previousMidnight(date);
        } else {
            // Without a date, the previous midnight is taken from the current time.
            date = dateTimeManager.previousMidnight(dateTimeManager.now());
        }
        view.showScheduleEmpty();
        final boolean isToday = dateTimeManager.isToday(date);
        // allowNavigation stays true only while the new date is today. Once false, only
        // setDate sets it again.
        allowNavigation = allowNavigation && isToday;
        view.showScheduleForDate(date, allowNavigation, isToday);
        loadDirectTrips();
    }

    public void showNextDay() {
        if (date != null) {
            date = dateTimeManager.nextMidnight(date);
        } else {
            // Without a date, this step moves to the current time, not to a midnight.
            date = dateTimeManager.now();
        }
        view.showScheduleEmpty();
        final boolean isToday = dateTimeManager.isToday(date);
        this.allowNavigation = allowNavigation && isToday;
        view.showScheduleForDate(date, allowNavigation, isToday);
        loadDirectTrips();
    }

    // RECEIVED BY EVENT BUS

    @Subscribe
    public void onGetDirectTripsAnswer(GetDirectTripsAnswer answer) {
        // The nearest index is found on the answer's domain list, before mapping, and is stored in
        // the model with the current date, the today flag and the trip points.
        final int nearestTripIndex = findNearestTripIndex(answer.getDirectTrips());
        final List<ODScheduleTripEntity> trips = tripMapper.translate(answer.getDirectTrips());
        final boolean isToday = dateTimeManager.isToday(date);
        setViewModel(new ODScheduleViewModel(date, isToday, origin, destination, trips, nearestTripIndex));
        showSchedule();
    }

    @Subscribe
    public void onGetDirectTripsErrorAnswer(GetDirectTripsErrorAnswer answer) {
        // Checks run in this order: a network issue shows the loading state, a cancellation hides
        // it, no solution shows an error, and any other status asks the view to refresh the
        // schedule.
        if (answer.getStatusCode() == StatusCodeType.NETWORK_ISSUE) {
            view.showScheduleLoading();
        } else if (answer.getStatusCode() == StatusCodeType.CANCELLED) {
            view.hideScheduleLoading();
        } else if (StatusCodeType.NO_SOLUTION.equals(answer.getStatusCode())) {
            view.showScheduleError();
        } else {
            view.refreshSchedule();
        }
    }
}
