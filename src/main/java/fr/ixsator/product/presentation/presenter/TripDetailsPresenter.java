/*
 * Loads one trip's details through use cases and keeps the screen in step with bus messages,
 * letting the user save or delete the trip as planned and follow it. Each details request takes a
 * fresh request id. onTripDetailsReceived takes matching answers, stores the trip state, details
 * and fares, binds the view model and remembers the answer. A later fares message replays that
 * answer with the new fares, and save, delete, alert and info messages update the view. setView
 * and setTripState come before registerAndRequestTripDetails, and unregister ends the bus
 * subscription.
 */
package fr.ixsator.product.presentation.presenter;

import com.google.common.eventbus.Subscribe;

import fr.ixsator.mapwrapperlib.model.PositionBounds;
import fr.ixsator.mapwrapperlib.view.callback.MapInitializedCallback;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.alert.IncomingTripDepartureAlert;
import fr.ixsator.product.domain.eventbus.alert.TripInfoAlert;
import fr.ixsator.product.domain.eventbus.answer.DeletePlannedTripAnswer;
import fr.ixsator.product.domain.eventbus.answer.DeletePlannedTripErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.LoadTripDetailsErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.LoadTripDetailsSuccessAnswer;
import fr.ixsator.product.domain.eventbus.answer.SavePlannedTripAnswer;
import fr.ixsator.product.domain.eventbus.answer.SavePlannedTripErrorAnswer;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.model.FaresWithServerMessage;
import fr.ixsator.product.domain.model.ServerTripId;
import fr.ixsator.product.domain.model.Trip;
import fr.ixsator.product.domain.model.TripDetails;
import fr.ixsator.product.domain.type.PlanTripAlgorithmType;
import fr.ixsator.product.domain.type.PlanTripDateType;
import fr.ixsator.product.domain.type.TripStateType;
import fr.ixsator.product.domain.usecase.UseCase;
import fr.ixsator.product.presentation.infrastructure.clipboard.ClipboardManagerWrapper;
import fr.ixsator.product.presentation.infrastructure.preference.UserTripPreferences;
import fr.ixsator.product.presentation.model.TripDetailsViewModel;
import fr.ixsator.product.presentation.model.TripPointDetailsViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.mapper.TripDetailsModelMapper;
import fr.ixsator.product.presentation.model.mapper.TripMapper;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.view.TripDetailsView;
import fr.ixsator.product.presentation.view.callback.ODScheduleButtonClickedCallback;
import fr.ixsator.product.presentation.view.callback.OnFollowTripCallback;
import fr.ixsator.product.presentation.view.callback.ParkAndRidesMessageClickedCallback;
import fr.ixsator.product.presentation.view.callback.PullTripDetailsCallback;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Presents one trip's details. Bus answers are accepted only when they match the current request
 * id, saved trip id or server trip id. The planned state comes from each accepted details answer
 * (its recomputed flag, true for a planned trip) and changes when save or delete answers arrive.
 */
public class TripDetailsPresenter implements MapInitializedCallback, ODScheduleButtonClickedCallback, OnFollowTripCallback,
        ParkAndRidesMessageClickedCallback, PullTripDetailsCallback {

    /**
     * Marks an absent id; savedTripId, sessionId and alternativeId hold it until setTripState or
     * an accepted answer sets them.
     */
    private static final UUID NO_UUID = null;

    private final UseCaseRunner useCaseRunner;
    private final UseCaseFactory useCaseFactory;
    private final EventBus eventBus;
    private final TripMapper tripMapper;
    private final TripPointModelMapper tripPointMapper;
    private final TripDetailsModelMapper tripDetailsMapper;
    private final UserTripPreferences preferences;
    private final ClipboardManagerWrapper clipboardManager;

    private TripDetailsView view;
    private ServerTripId tripId;
    private TripDetails tripDetails;
    /**
     * Replaced by every new details, pull or plan request, so only the answer to the latest
     * request matches by this id.
     */
    private UUID requestId;

    private FaresWithServerMessage fares = null;
    /**
     * Last accepted details answer, kept so that a fares message can rebuild it with new fares and
     * replay it.
     */
    private LoadTripDetailsSuccessAnswer lastAnswer = null;
    private UUID savedTripId;
    private UUID sessionId;
    private UUID alternativeId;

    /**
     * Set when a save is started in order to follow the trip, so that the save answer opens trip
     * follow. It is cleared by that answer, by a save error or by following a trip that is already
     * planned.
     */
    private boolean savePending;
    private boolean planned;

    @Inject
    public TripDetailsPresenter(UseCaseRunner useCaseRunner,
                                UseCaseFactory useCaseFactory,
                                EventBus eventBus,
                                TripMapper tripMapper,
                                TripPointModelMapper tripPointMapper,
                                TripDetailsModelMapper tripDetailsMapper,
                                UserTripPreferences preferences,
                                ClipboardManagerWrapper clipboardManager) {
        this.useCaseRunner = useCaseRunner;
        this.useCaseFactory = useCaseFactory;
        this.eventBus = eventBus;
        this.tripMapper = tripMapper;
        this.tripPointMapper = tripPointMapper;
        this.tripDetailsMapper = tripDetailsMapper;
        this.preferences = preferences;
        this.clipboardManager = clipboardManager;

        this.savedTripId = NO_UUID;
        this.sessionId = NO_UUID;
        this.alternativeId = NO_UUID;
        this.savePending = false;
        this.planned = false;
    }

    /**
     * With neither id set nothing is sent and requestId keeps its old value; otherwise the current
     * fares go with the request.
     */
    private void requestTripDetails(UUID savedTripId, ServerTripId tripId) {
        if (savedTripId != null || tripId != null) {
            this.requestId = UUID.randomUUID();
            UseCase useCase = useCaseFactory.loadTripDetails(this.requestId, savedTripId, tripId, fares);
            useCaseRunner.execute(useCase);
        }
    }

    /**
     * Unlike requestTripDetails, this always sends a request and always takes a new request id.
     */
    private void requestTripDetailsByIds(ServerTripId tripId, UUID planId, UUID userId) {
        this.requestId = UUID.randomUUID();
        UseCase useCase = useCaseFactory.pullTripDetails(this.requestId, tripId, planId, userId);
        useCaseRunner.execute(useCase);
    }

    /**
     * Needs loaded details; before the first answer nothing happens and no progress dialog is
     * shown. savedTripId is passed as it stands, so for a trip never saved it may still be the
     * absent id.
     */
    private void savePlannedTrip() {

        if (tripDetails != null) {
            view.showSaveProgressDialog();
            UseCase useCase = useCaseFactory.savePlannedTrip(savedTripId, tripDetails);
            useCaseRunner.execute(useCase);
        }
    }

    /**
     * Only a trip known to be planned is deleted, by its saved id.
     */
    private void deletePlannedTrip() {

        if (planned) {
            UseCase useCase = useCaseFactory.deletePlannedTrip(savedTripId);
            useCaseRunner.execute(useCase);
        }
    }

    @Override
    public void onMapInitialized() {
        view.showMap();
    }

    @Override
    public void onMapPositioned(float zoom, PositionBounds mapBounds) {
        view.fitMapToTrip();
    }

    @Override
    public void onTripDetailsPulled(ServerTripId tripId, UUID planId, UUID userId) {
        requestTripDetailsByIds(tripId, planId, userId);
    }

    @Override
    public void onParkAndRideMessageClicked(TripPointDetailsViewModel tripPointDetailsViewModel) {
        view.moveCameraToTripPoint(tripPointDetailsViewModel);
    }

    /**
     * Plans from origin to destination as a departure with the fastest algorithm, under a new
     * request id, so answers to earlier requests no longer match by request id.
     */
    public void planTrip(TripPointViewModel origin, TripPointViewModel destination, int accessibilityFlag, int bikeInPTFlag,
                         int fastestWalkTolerance, String exclusionsListConcacenatedWihtLang) {
        requestId = UUID.randomUUID();
        Trip trip = tripMapper.translate(tripPointMapper.transform(origin), tripPointMapper.transform(destination), PlanTripDateType.DEPARTURE,
                                         PlanTripAlgorithmType.FASTEST);
        UseCase directTripDetailUseCase = useCaseFactory.getDirectTripDetail(this.requestId, trip, accessibilityFlag, bikeInPTFlag,
                                                           exclusionsListConcacenatedWihtLang, fastestWalkTolerance);
        useCaseRunner.execute(directTripDetailUseCase);
    }

    @Override
    public void onODScheduleRequested(TripPointViewModel originPoint, TripPointViewModel destinationPoint, Date originArrivalDate) {
        view.openODSchedule(originPoint, destinationPoint, originArrivalDate);
    }

    public void setView(TripDetailsView tripDetailsView) {
        this.view = tripDetailsView;
    }

    /**
     * Overwrites all five values, nulls included; onTripDetailsReceived also calls it with ids
     * taken from the answer.
     */
    public void setTripState(UUID savedTripId, ServerTripId tripId, UUID sessionId, UUID alternativeId, FaresWithServerMessage fares) {
        this.savedTripId = savedTripId;
        this.tripId = tripId;
        this.sessionId = sessionId;
        this.alternativeId = alternativeId;
        this.fares = fares;
    }

    /**
     * Subscribes before requesting, so an answer posted while the use case runs reaches this
     * presenter.
     */
    public void registerAndRequestTripDetails() {
        eventBus.register(this);
        requestTripDetails(savedTripId, tripId);
    }

    public void unregister() {
        eventBus.unregister(this);
    }

    public void onViewDestroyed() {
    }

    public UUID getSavedTripId() {
        return savedTripId;
    }

    public ServerTripId getTripId() {
        return tripId;
    }

    public UUID getSessionId() {
        return sessionId;
    }

    public UUID getAlternativeId() {
        return alternativeId;
    }

    public FaresWithServerMessage getFares() {
        return fares;
    }

    /**
     * planned is set by the details answers and flips in the save or delete answer callbacks, so
     * this toggle sends the request that matches the state last confirmed.
     */
    public void togglePlannedTrip() {
        if (planned) {
            deletePlannedTrip();
        } else {
            savePlannedTrip();
        }
    }

    // When another trip is already followed, this one is not followed.
    public void checkTripConsistency() {
        // Without loaded details there is nothing to follow, so the load error is shown; tripId
        // comes from the same accepted answer that set tripDetails.
        if (tripDetails == null) {
            view.showLoadError();
        } else {
            ServerTripId activeTrip = preferences.getFollowedTripId();

            // A null followed id means nothing is followed, and an equal id means this trip is the
            // followed one; both cases go on to follow.
            if (activeTrip == null || tripId.equals(activeTrip)) {
                onFollowTripRequested();
            } else {
                view.showFollowTripDialog();
            }
        }
    }

    @Override
    public void onFollowTripRequested() {
        // If the trip is already planned, trip follow is opened at once. Otherwise a save is sent and
        // savePending is set, so that onPlannedTripSaved opens trip follow instead of the map.
        if (tripDetails == null) {
            view.showLoadError();
        } else if (planned) {
            savePending = false;
            view.openTripFollow(savedTripId, tripId, fares);
        } else {
            // planned is false in this branch, so the toggle sends a save.
            togglePlannedTrip();
            savePending = true;
        }
    }

    @Subscribe
    public void onFaresWithServerMessageReceived(List<FaresWithServerMessage> faresWithMessages) {
        // Fares are matched to the trip by comparing the fares id with the trip label; entries
        // that don't match are ignored, and before details load none match.
        for (FaresWithServerMessage faresWithMessage : faresWithMessages) {
            String faresTripId = faresWithMessage.getFares().getId();

            if (tripDetails != null && faresTripId.equals(tripDetails.getLabel())) {
                fares = faresWithMessage;

                // Replays the last answer only if it already carried fares. The rebuilt answer
                // keeps its ids, so it passes the same id check as before while requestId,
                // savedTripId and tripId are unchanged, and the view is rebound with the new
                // fares.
                if (lastAnswer != null && lastAnswer.getFares() != null) {
                    LoadTripDetailsSuccessAnswer newAnswer = new LoadTripDetailsSuccessAnswer(lastAnswer.getTripId(),
                                                                                              lastAnswer.getOriginId(),
                                                                                              lastAnswer.getServerTripId(),
                                                                                              lastAnswer.getTripDetails(),
                                                                                              lastAnswer.getRecomputed(),
                                                                                              lastAnswer.getDestinationId(),
                                                                                              lastAnswer.getPlanId(),
                                                                                              lastAnswer.getTripState(), fares);
                    onTripDetailsReceived(newAnswer);
                }
            }
        }
    }

    @Subscribe
    public void onIncomingTripDepartureAlert(IncomingTripDepartureAlert alert) {
        // Alerts for other trips, or alerts that arrive before details are loaded, are ignored;
        // matching uses the server id of the loaded details.
        if (tripDetails != null && alert != null && tripDetails.getServerId().equals(alert.getServerTripId())) {
            view.showIncomingTripAlert();
        }
    }

    @Subscribe
    public void onPlannedTripDeleted(DeletePlannedTripAnswer answer) {
        // Any delete answer received while registered clears planned, because the answer is not
        // matched against savedTripId.
        planned = false;
        view.setTripFavorite(planned);
    }

    @Subscribe
    public void onPlannedTripErrorDeleted(DeletePlannedTripErrorAnswer error) {
        view.showTripDeleteError();
    }

    @Subscribe
    public void onPlannedTripSaved(SavePlannedTripAnswer answer) {
        // The answer's id replaces savedTripId, so a later delete targets the trip that was just
        // saved.
        savedTripId = answer.getSavedTripId();
        planned = true;

        // The save dialog is dismissed first, then either the fares or the saved message follows.
        view.dismissSaveDialog();

        // A save started from onFollowTripRequested continues to trip follow. A plain toggle shows
        // the saved message and marks the trip as a favourite.
        if (savePending) {
            savePending = false;
            view.openTripFollow(savedTripId, tripId, fares);
        } else {
            view.showTripSavedMessage();
            view.setTripFavorite(true);
        }

        // The clipboard data is copied in both branches.
        clipboardManager.copyText(answer.getClipboardData());
    }

    @Subscribe
    public void onPlannedTripSavingError(SavePlannedTripErrorAnswer ERROR) {
        // Clears savePending so that a later plain save is not handled as a follow request.
        savePending = false;
        view.showTripSaveError();
    }

    @Subscribe
    public void onTripDetailsLoadingError(LoadTripDetailsErrorAnswer error) {
        UUID errorTripId = error.getTripId();

        // Errors for older requests, for example one replaced by planTrip or a pull, are dropped.
        if (errorTripId.equals(requestId)) {
            view.showLoadError();
        }
    }

    @Subscribe
    public void onTripDetailsReceived(LoadTripDetailsSuccessAnswer tripDetailsAnswer) {
        UUID lastTripId = tripDetailsAnswer.getTripId();
        UUID idSavedTrip = tripDetailsAnswer.getOriginId();
        ServerTripId serverTripId = tripDetailsAnswer.getServerTripId();

        // An answer is accepted when any one of three ids matches: its id equals the latest
        // request id, its origin id equals the saved trip id, or its server id equals tripId.
        if (lastTripId.equals(requestId) || (idSavedTrip != null && idSavedTrip.equals(savedTripId)) || serverTripId.equals(tripId)) {
            // The answer's destination id is stored as the session id and its plan id as the
            // alternative id.
            setTripState(idSavedTrip, serverTripId, tripDetailsAnswer.getDestinationId(), tripDetailsAnswer.getPlanId(),
                         tripDetailsAnswer.getFares());

            planned = tripDetailsAnswer.getRecomputed();
            tripDetails = tripDetailsAnswer.getTripDetails();
            fares = tripDetailsAnswer.getFares();

            TripDetailsViewModel vmd = tripDetailsMapper.translate(tripDetails, fares);
            view.bindViewModel(vmd);
            view.setTripFavorite(planned);

            TripStateType stateType = tripDetailsAnswer.getTripState();
            // An inconsistent trip shows the reload prompt with the ids just stored from the
            // answer.
            boolean tripNotConsistent = stateType == TripStateType.TRIP_NOT_CONSISTENT_STATE;

            if (tripNotConsistent) {
                view.showTripReloadPrompt(tripId, sessionId, alternativeId);
            }

            // Stored only after a match, so a fares replay always starts from an answer that was
            // accepted.
            lastAnswer = tripDetailsAnswer;
        }
    }

    @Subscribe
    public void onTripInfoAlert(TripInfoAlert tripInfoAlert) {
        // Uses the same filter as the departure alert: loaded details and an equal server trip id.
        if (tripDetails != null && tripInfoAlert != null && tripDetails.getServerId().equals(tripInfoAlert.getServerTripId())) {
            view.showTripEvent(tripInfoAlert.getInfo(), tripInfoAlert.getEventType());
        }
    }
}
