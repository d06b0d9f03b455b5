/*
 * Drives the trip-following screen. start() registers this presenter on the event bus and requests
 * the trip details, and the answers come back through the @Subscribe handlers. A successful load
 * binds the view model, indexes the public transport sections by journeyId, subscribes each of
 * their lines on the real-time vehicle hub and may start the alert service. The trip state
 * (origin, server trip id, destination, plan uuid, fares) can be seeded with saveTripState before
 * start() and is overwritten by each successful load. The view is used without null checks, so
 * attachView has to come before start(). stop() unsubscribes the lines and leaves the bus, while
 * disconnectRealTime closes the hub separately.
 */
package fr.ixsator.product.presentation.presenter;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.common.eventbus.Subscribe;

import fr.ixsator.mapwrapperlib.model.PositionBounds;
import fr.ixsator.mapwrapperlib.view.callback.MapInitializedCallback;
import fr.ixsator.product.data.http.signalr.RealTimeVehiclesHubController;
import fr.ixsator.product.domain.config.AppConfiguration;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.alert.IncomingTripDepartureAlert;
import fr.ixsator.product.domain.eventbus.alert.IncomingTripSectionArrivalAlert;
import fr.ixsator.product.domain.eventbus.alert.TripInfoAlert;
import fr.ixsator.product.domain.eventbus.answer.CurrentPositionAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetUserErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.LoadTripDetailsErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.LoadTripDetailsSuccessAnswer;
import fr.ixsator.product.domain.eventbus.answer.UserPositionOnRouteAnswer;
import fr.ixsator.product.domain.eventbus.answer.VehicleAnswer;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.domain.infrastructure.strategy.CalculateUserPositionOnRouteStrategy;
import fr.ixsator.product.domain.infrastructure.strategy.CalculateUserPositionStrategyFactory;
import fr.ixsator.product.domain.model.FaresWithServerMessage;
import fr.ixsator.product.domain.model.ServerTripId;
import fr.ixsator.product.domain.model.Trip;
import fr.ixsator.product.domain.model.TripDetails;
import fr.ixsator.product.domain.model.TripDetailsSection;
import fr.ixsator.product.domain.model.TripDetailsSectionPublic;
import fr.ixsator.product.domain.model.UserLocation;
import fr.ixsator.product.domain.type.TripEventType;
import fr.ixsator.product.domain.type.TripStateType;
import fr.ixsator.product.domain.usecase.UseCase;
import fr.ixsator.product.presentation.infrastructure.preference.UserNotificationPreferences;
import fr.ixsator.product.presentation.model.ItineraryViewModel;
import fr.ixsator.product.presentation.model.SectionViewModel;
import fr.ixsator.product.presentation.model.TripFollowViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.VehicleViewModel;
import fr.ixsator.product.presentation.model.builder.ItineraryViewModelBuilder;
import fr.ixsator.product.presentation.model.mapper.JourneyModelMapper;
import fr.ixsator.product.presentation.model.mapper.TripDetailsModelMapper;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.model.mapper.VehicleModelMapper;
import fr.ixsator.product.presentation.view.TripFollowView;
import fr.ixsator.product.presentation.view.callback.CanceledTripDialogCallback;
import fr.ixsator.product.presentation.view.callback.OnShareMyPositionSnackbarDismissedManuallyCallback;
import fr.ixsator.product.presentation.view.callback.OnTipDismissedManuallyCallback;
import fr.ixsator.product.presentation.view.callback.PullTripDetailsCallback;
import fr.ixsator.product.presentation.view.controller.ItineraryPanelState;
import fr.ixsator.product.presentation.view.controller.SearchTypeAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The callback interfaces let the map and the view's dialogs, snackbar, tip and pull-to-refresh
 * report back here, through the overrides below.
 */
public class TripFollowPresenter implements MapInitializedCallback, CanceledTripDialogCallback, OnShareMyPositionSnackbarDismissedManuallyCallback,
                                            OnTipDismissedManuallyCallback, PullTripDetailsCallback {

    private final UseCaseRunner useCaseRunner;
    private final UseCaseFactory useCaseFactory;
    private final EventBus eventBus;
    private final TripDetailsModelMapper tripDetailsMapper;
    private final VehicleModelMapper vehicleMapper;
    private final JourneyModelMapper journeyMapper;
    private final RealTimeVehiclesHubController realTimeHub;
    private final UserPreferences userPreferences;
    private final DateTimeManager dateTimeManager;
    /**
     * Set of journeyIds whose arrival alerts are off. It is read once from the notification
     * preferences, then changed in place and saved back after each change, so memory and storage
     * stay the same set.
     */
    private final Set<String> hiddenSections;
    private final CalculateUserPositionStrategyFactory positionStrategyFactory;
    private final ItineraryViewModelBuilder itineraryBuilder;
    private final TripPointModelMapper tripPointMapper;
    private final AppConfiguration appConfiguration;
    /**
     * Keyed by each public section's journeyId. It is rebuilt on every details load and drives which
     * lines are subscribed and unsubscribed.
     */
    private final Map<String, TripDetailsSectionPublic> sectionsByUuid;
    private final UserNotificationPreferences notificationPreferences;
    private UUID originId;
    private ServerTripId serverTripId;
    private UUID destinationId;
    private UUID tripUuid;
    private FaresWithServerMessage fares;
    private TripFollowView view;
    /**
     * Starts as TripDetails.EMPTY rather than null, so stop() can call getEndTime() before any
     * load. onCurrentPositionAnswer compares against EMPTY by reference to skip position work
     * until real details arrive.
     */
    private TripDetails tripDetails = TripDetails.EMPTY;
    private SectionViewModel selectedSection;
    /**
     * Together with routePoint, -1 means no position on the route is known yet. Each on-route
     * answer overwrites both, and they are passed into the next position calculation.
     */
    private int routeSection = -1;
    private int routePoint = -1;
    private int sectionIndex;
    /**
     * Correlation id for trip detail requests. It is compared with the trip id of incoming load
     * answers, so an error for an older request is ignored.
     */
    private UUID requestId;
    /**
     * When false, a failed user lookup never shows the login tip.
     */
    private final boolean displayUserError;

    public TripFollowPresenter(UseCaseRunner useCaseRunner,
                               UseCaseFactory useCaseFactory,
                               EventBus eventBus,
                               TripDetailsModelMapper tripDetailsMapper,
                               VehicleModelMapper vehicleMapper,
                               JourneyModelMapper journeyMapper,
                               RealTimeVehiclesHubController realTimeHub,
                               UserPreferences userPreferences,
                               UserNotificationPreferences notificationPreferences,
                               DateTimeManager dateTimeManager,
                               CalculateUserPositionStrategyFactory positionStrategyFactory,
                               ItineraryViewModelBuilder itineraryBuilder,
                               TripPointModelMapper tripPointMapper,
                               AppConfiguration appConfiguration,
                               boolean displayUserError) {
        this.useCaseRunner = useCaseRunner;
        this.useCaseFactory = useCaseFactory;
        this.eventBus = eventBus;
        this.tripDetailsMapper = tripDetailsMapper;
        this.vehicleMapper = vehicleMapper;
        this.journeyMapper = journeyMapper;
        this.realTimeHub = realTimeHub;
        this.userPreferences = userPreferences;
        this.dateTimeManager = dateTimeManager;
        hiddenSections = notificationPreferences.getHiddenSections();
        this.positionStrategyFactory = positionStrategyFactory;
        this.itineraryBuilder = itineraryBuilder;
        this.tripPointMapper = tripPointMapper;
        this.appConfiguration = appConfiguration;
        this.displayUserError = displayUserError;
        sectionsByUuid = new HashMap<>();
        // Gives requestTripDetails a value before any load, because it reuses requestId instead of
        // making a new one.
        requestId = UUID.randomUUID();
        this.notificationPreferences = notificationPreferences;
    }

    /**
     * Returns the public transport section whose journeyId matches, or null if none matches or no details are
     * loaded. The cast assumes every public transport section is a TripDetailsSectionPublic.
     */
    private TripDetailsSectionPublic findSection(String journeyId) {
        if (tripDetails != null) {
            for (TripDetailsSection section : tripDetails.getSections()) {
                if (section.isPublicTransport()) {
                    TripDetailsSectionPublic sectionPublic = (TripDetailsSectionPublic) section;
                    // Sections are matched on journeyId, the same key used by sectionsByUuid and
                    // hiddenSections.
                    if (((TripDetailsSectionPublic) section).getJourneyId().equals(journeyId)) {
                        return sectionPublic;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Clears the map before refilling it, so sections from a previous trip are not kept. Only
     * public sections are indexed; duplicate journeyIds keep the last one. The lines are then
     * subscribed right away.
     */
    private void updateSections(List<TripDetailsSection> sections) {
        // A clear is needed because a reload may drop sections. Otherwise their lines would still
        // be subscribed and their vehicles still shown.
        sectionsByUuid.clear();
        for (TripDetailsSection section : sections) {
            if (section instanceof TripDetailsSectionPublic) {
                TripDetailsSectionPublic sectionPublic = (TripDetailsSectionPublic) section;
                sectionsByUuid.put(sectionPublic.getJourneyId(), sectionPublic);
            }
        }
        subscribeToSections();
    }

    private void loadTripDetails(UUID origin, ServerTripId serverTripId, FaresWithServerMessage fares) {
        // With neither an origin nor a server trip id, nothing is requested and the loading
        // animation stays up. Each real request gets a fresh requestId, so errors for earlier
        // requests no longer match.
        if (origin != null || serverTripId != null){
            requestId = UUID.randomUUID();
            UseCase getTripDetailsUseCase = useCaseFactory.loadTripDetails(requestId, origin, serverTripId, fares);
            useCaseRunner.execute(getTripDetailsUseCase);
        }
    }

    /**
     * Stores the loaded state, maps it to the screen's view model, re-indexes and subscribes the
     * sections, then binds the view and asks for the user.
     */
    private void showTripDetails(UUID originId, TripDetails tripDetails, UUID destinationId, UUID tripUuid, FaresWithServerMessage fares) {
        this.originId = originId;
        this.tripDetails = tripDetails;
        this.destinationId = destinationId;
        this.tripUuid = tripUuid;
        this.fares = fares;
        TripFollowViewModel tripFollowViewModel = tripDetailsMapper.translateToTripFollow(tripDetails, hiddenSections, fares);
        // The first section is selected by default, so the mapped list must hold at least one
        // section, or get(0) throws.
        selectedSection = tripFollowViewModel.getSectionViewModelList().get(0);
        updateSections(tripDetails.getSections());
        view.hideLoadingAnimation();
        view.bindViewModel(tripFollowViewModel);
        // A failed user lookup comes back as GetUserErrorAnswer, which may show the login tip.
        requestUser();
        // The alert service is only started when trip follow and real time are both enabled in the
        // notification preferences.
        if (notificationPreferences.isTripFollowEnabled() && notificationPreferences.isRealTimeEnabled()) {
            view.startAlertService(tripFollowViewModel.getSectionViewModelList(), originId, tripDetails.getServerId());
        }
    }

    private void requestTripDetails(ServerTripId serverTripId, UUID originId, UUID destinationId) {
        // Uses the current requestId rather than generating one, unlike loadTripDetails.
        UseCase pullTripDetails = useCaseFactory.pullTripDetails(requestId, serverTripId, originId, destinationId);
        useCaseRunner.execute(pullTripDetails);
    }

    private void subscribeToVehicle(String journeyId) {
        // The hub connects lazily on the first subscription. Later calls find it connected and
        // only add the line.
        if (!realTimeHub.isConnected()){
            realTimeHub.connect();
        }
        realTimeHub.subscribeToLine(journeyId);
    }

    private void unsubscribeFromVehicle(String journeyId) {
        // Skips the unsubscribe call when the hub reports no subscriptions at all, for example
        // when it never connected.
        if (realTimeHub.hasSubscriptions()) {
            realTimeHub.unsubscribeFromLine(journeyId);
        }
    }

    /**
     * Works on the in-memory hidden set, then saves it. The journeyId is stored as hidden.
     */
    private void hideSection(String journeyId) {
        // The local name points to the same set as the field, so the add below also changes the
        // in-memory state.
        Set<String> hiddenSections = this.hiddenSections;
        hiddenSections.add(journeyId);
        notificationPreferences.saveHiddenSections(hiddenSections);
    }

    private void requestUser() {
        UseCase getUserUseCase = useCaseFactory.getUser(false);
        useCaseRunner.execute(getUserUseCase);
    }

    private void subscribeToSections() {
        // Each entry's key already equals its value's journeyId, so subscribing by the value is
        // the same as subscribing by the key.
        for (Map.Entry<String, TripDetailsSectionPublic> entry : sectionsByUuid.entrySet()) {
            subscribeToVehicle(entry.getValue().getJourneyId());
        }
    }

    private void unsubscribeFromSections() {
        for (Map.Entry<String, TripDetailsSectionPublic> entry : sectionsByUuid.entrySet()) {
            unsubscribeFromVehicle(entry.getValue().getJourneyId());
        }
    }

    /**
     * Re-shows every public transport section that the user has not hidden. Nothing is shown before
     * details load.
     */
    private void showVisibleSections(){
        if (tripDetails != null) {
            for (TripDetailsSection section : tripDetails.getSections()) {
                if (section.isPublicTransport()) {
                    TripDetailsSectionPublic sectionPublic = (TripDetailsSectionPublic) section;
                    if (!hiddenSections.contains(sectionPublic.getJourneyId())) {
                        view.addArrivalAlert(sectionPublic);
                    }
                }
            }
        }
    }

    @Override
    public void onMapInitialized() {
        view.showMapLayout();
    }

    @Override
    public void onMapPositioned(float zoom, PositionBounds mapBounds) {
        // Any map positioning, whatever its zoom or bounds, switches the view into following mode.
        view.setFollowing(true);
    }

    /**
     * The index is stored even when selectedSection is null. In that case the previous selection
     * and the map stay as they are.
     */
    public void selectSection(int index, SectionViewModel selectedSection) {
        sectionIndex = index;
        if (selectedSection != null) {
            this.selectedSection = selectedSection;
            LatLng departure = selectedSection.getDeparture().getLatLng();
            LatLng arrival = selectedSection.getArrival().getLatLng();
            // The bounds hold only the section's two end points. For example, a departure at
            // (48.85, 2.35) and an arrival at (48.87, 2.30) give a box from (48.85, 2.30) to
            // (48.87, 2.35), which fitMapBounds frames.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(departure);
            builder.include(arrival);
            LatLngBounds bounds = builder.build();
            view.fitMapBounds(bounds, index);
        }
    }

    @Override
    public void onTripDetailsPulled(ServerTripId serverTripId, UUID originId, UUID destinationId) {
        requestTripDetails(serverTripId, originId, destinationId);
    }

    public void attachView(TripFollowView view) {
        this.view = view;
        // The animation is hidden again either by a successful details load or by the error
        // handler.
        this.view.showLoadingAnimation();
    }

    /**
     * Has no effect when no public transport section carries this journeyId. Otherwise the hidden set is
     * updated and saved before the view changes.
     */
    public void setSectionVisibility(String journeyId, boolean checked) {
        TripDetailsSectionPublic section = findSection(journeyId);
        if (section != null) {
            if (checked) {
                hiddenSections.remove(journeyId);
                // Each change is saved at once, so the stored hidden set follows every toggle.
                notificationPreferences.saveHiddenSections(hiddenSections);
                view.addArrivalAlert(section);
            } else {
                hiddenSections.add(journeyId);
                notificationPreferences.saveHiddenSections(hiddenSections);
                view.removeAlertByKey(journeyId);
            }
        }
    }

    /**
     * Only stores the values. The load that uses them happens in start(), and the getters hand
     * them back to the caller.
     */
    public void saveTripState(UUID originId, ServerTripId serverTripId, UUID destinationId, UUID tripUuid, FaresWithServerMessage fares) {
        this.originId = originId;
        this.serverTripId = serverTripId;
        this.destinationId = destinationId;
        this.tripUuid = tripUuid;
        this.fares = fares;
    }

    @Override
    public void onTipDismissed(boolean manually) {
        if (manually) {
            userPreferences.dismissTripFollowTip();
        }
    }

    public UUID getOriginId() {
        return originId;
    }

    public ServerTripId getServerTripId() {
        return serverTripId;
    }

    public UUID getDestinationId() {
        return destinationId;
    }

    public UUID getTripUuid() {
        return tripUuid;
    }

    public FaresWithServerMessage getFares() {
        return fares;
    }

    public SectionViewModel getSectionViewModel() {
        return selectedSection;
    }

    public int getSectionIndex() {
        return sectionIndex;
    }

    public void start() {
        // Registers before the load is launched, so an answer posted during execute() still
        // reaches the handlers.
        eventBus.register(this);
        loadTripDetails(originId, serverTripId, fares);
    }

    /**
     * Unsubscribes every indexed line and stops receiving bus events. The map is hidden only when
     * the trip has an end time whose secondsUntil value is negative.
     */
    public void stop() {
        // Uses the sections from the last successful load. Before any load the map is empty and
        // nothing is unsubscribed.
        unsubscribeFromSections();
        eventBus.unregister(this);
        if (tripDetails.getEndTime() != null && dateTimeManager.secondsUntil(tripDetails.getEndTime()) < 0) {
            view.stopAlertServices();
        }
    }

    /**
     * The hub connection outlives stop(), and only this method closes it.
     */
    public void disconnectRealTime() {
        if (realTimeHub.isConnected()){
            realTimeHub.disconnect();
        }
    }

    @Override
    public void onCancelConfirmed() {
        // Builds a fresh itinerary from the cancelled trip's origin and destination, then rebuilds
        // it with the user's current location on the departure side. The plan-trip screen is
        // opened with that itinerary in place of this one.
        Trip trip = tripDetails.getTrip();
        TripPointViewModel departure = tripPointMapper.transform(trip.getOrigin());
        TripPointViewModel arrival = tripPointMapper.transform(trip.getDestination());
        ItineraryViewModel itineraryViewModel = itineraryBuilder.buildItineraryViewModel(departure, arrival, ItineraryPanelState.DEPARTURE_AND_ARRIVAL);
        UserLocation userLocation = view.getUserLocation();
        itineraryViewModel = itineraryBuilder.buildItineraryViewModelWithUserLocation(itineraryViewModel, userLocation, SearchTypeAdapter.DEPARTURE, ItineraryPanelState.DEPARTURE_AND_ARRIVAL);
        view.openPlanTripAndClose(itineraryViewModel);
    }

    @Override
    public void onCancelDismissed() {
        view.closeAndOpenHome();
    }

    @Override
    public void onSnackbarDismissed() {
        userPreferences.setSharePositionTipDismissed(true);
    }

    public void refreshVisibleSections(){
        showVisibleSections();
    }

    @Subscribe
    public void onCurrentPositionAnswer(CurrentPositionAnswer answer) {
        // Position is computed only once real details are loaded and the app configuration is
        // enabled. A new strategy is created for each answer, and the last known route section and
        // point are passed in.
        if (tripDetails != TripDetails.EMPTY && appConfiguration.isEnabled()) {
            CalculateUserPositionOnRouteStrategy strategy = positionStrategyFactory.createRouteStrategy();
            UseCase getUserPositionOnRoute = useCaseFactory.calculateUserPositionOnRoute(tripDetails, answer, routeSection, routePoint, strategy);
            useCaseRunner.execute(getUserPositionOnRoute);
        }
    }

    @Subscribe
    public void onGetUserError(GetUserErrorAnswer answer) {
        // The login tip appears only after the trip-follow tip has been dismissed and when this
        // presenter was built with displayUserError set.
        if (userPreferences.isTripFollowTipDismissed() && displayUserError) {
            view.showLoginTip();
        }
    }

    @Subscribe
    public void onGetVehicleReceived(VehicleAnswer answer) {
        // Sections are keyed by journeyId, so a vehicle is shown only when its id, as a string,
        // equals a section's journeyId.
        TripDetailsSectionPublic section = sectionsByUuid.get(String.valueOf(answer.getVehicle().getId()));
        if (section != null) {
            VehicleViewModel vehicleViewModel = vehicleMapper.translate(answer.getVehicle());
            view.showVehicle(vehicleViewModel, section.getTransportMode());
        }
    }

    @Subscribe
    public void onIncomingTripDepartureAlert(IncomingTripDepartureAlert answer) {
        // The alert is shown only when its server trip id equals the loaded trip's server id.
        if (tripDetails != null && answer != null && tripDetails.getServerId().equals(answer.getServerTripId())) {
            view.showIncomingTripAlert();
        }
    }

    @Subscribe
    public void onTripDetailsErrorReceived(LoadTripDetailsErrorAnswer answer) {
        // Only the answer to the latest loadTripDetails request hides the loader and shows the
        // error.
        if (answer.getTripId().equals(requestId)) {
            view.hideLoadingAnimation();
            view.showLoadingError();
        }
    }

    @Subscribe
    public void onTripDetailsReceived(LoadTripDetailsSuccessAnswer answer) {
        // An answer is accepted on any one of three matches: the current request id, a non-null
        // origin equal to ours, or our server trip id. For example, an answer with a different
        // request id but the same serverTripId is still shown.
        if (answer.getTripId().equals(requestId) || (answer.getOriginId() != null && answer.getOriginId().equals(originId)) || answer.getServerTripId().equals(serverTripId)) {
            // The answer's plan id becomes tripUuid.
            showTripDetails(answer.getOriginId(), answer.getTripDetails(), answer.getDestinationId(), answer.getPlanId(), answer.getFares());
            if (answer.getTripState() == TripStateType.TRIP_CANCELLED_STATE) {
                view.showTripCancelledDialog();
            } else if(answer.getTripState() == TripStateType.TRIP_NOT_CONSISTENT_STATE) {
                // serverTripId here is the value from saveTripState, since showTripDetails does
                // not set it. destinationId and tripUuid were just set from the answer.
                view.showTripReloadPrompt(serverTripId, destinationId, tripUuid);
            }
        }
    }

    @Subscribe
    public void onTripInfoAlert(TripInfoAlert info) {
        // Alerts for other trips are ignored. The check relies on the loaded details having a
        // server id.
        if (tripDetails != null && info != null && tripDetails.getServerId().equals(info.getServerTripId())) {
            // A cancelled trip shows the trip-cancelled dialog. Any other event type is shown to the
            // user as an event.
            if (info.getEventType() == TripEventType.TRIP_CANCELLED) {
                view.showTripCancelledDialog();
            } else {
                view.showEvent(info.getInfo(), info.getEventType());
            }
        }
    }

    @Subscribe
    public void onUserPositionOnRouteAnswer(UserPositionOnRouteAnswer answer) {
        // Off the route, only the thermometer is reset, and the last route section and point are
        // kept for the next calculation.
        if (answer.isOnRoute()) {
            routeSection = answer.getRouteSection();
            routePoint = answer.getRoutePoint();
            view.updateUserPosition(answer.getProgress());
        } else {
            view.resetThermometerPosition();
        }
    }

    @Subscribe
    public void onVehicleCloseToDestinationAlert(IncomingTripSectionArrivalAlert answer) {
        // The alert id is used as the section journeyId. The section is hidden and saved before the
        // view is told.
        String journeyId = answer.getId();
        hideSection(journeyId);
        view.setNotificationEnabled(journeyId, false);
        // The hidden set is updated even when no loaded section has this id, and the notification
        // toggle is switched off before the reminder shows the stop name.
        view.showStepAlarmReminder(answer.getStopPoint().getName());
    }

    /**
     * Empties both the shared in-memory set and the stored copy. Views already shown are not
     * refreshed here, and refreshVisibleSections can do that.
     */
    public void clearHiddenSections(){
        hiddenSections.clear();
        notificationPreferences.clearHiddenSections();
    }
}
