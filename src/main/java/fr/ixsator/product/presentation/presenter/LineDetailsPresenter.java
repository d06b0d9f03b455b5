/*
 * Drives a line details screen: it loads a line through a use case, receives the results and later
 * updates as event bus answers, and pushes view models to the bound view. When the line arrives,
 * its first direction is selected, which moves the real-time vehicle subscription to that line and
 * direction. Map entities, journeys, stop hours and vehicles reach the presenter separately, and
 * each one is dropped unless it belongs to the currently selected direction. Selecting a stop
 * starts a periodic next-stop-hours sync whose answers fill the stop cards. setView must come
 * before any call that reaches the view, and register and unregister bracket both event delivery
 * and the scheduled sync task.
 */
package fr.ixsator.product.presentation.presenter;

import android.support.design.widget.TabLayout;
import android.util.SparseArray;

import com.google.common.eventbus.Subscribe;

import fr.ixsator.mapwrapperlib.model.PositionBounds;
import fr.ixsator.mapwrapperlib.view.callback.MapInitializedCallback;
import fr.ixsator.product.data.http.signalr.RealTimeVehiclesHubController;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.FavoriteUpdateAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetLineDetailsAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetLineDetailsErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetNextStopHoursAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetNextStopHoursErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.VehicleAnswer;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.usecase.UseCase;
import fr.ixsator.product.presentation.controller.FavoriteController;
import fr.ixsator.product.presentation.controller.syncing.SyncController;
import fr.ixsator.product.presentation.infrastructure.tool.PositionBoundsCalculator;
import fr.ixsator.product.presentation.model.JourneyViewModel;
import fr.ixsator.product.presentation.model.LineDetailsMapEntity;
import fr.ixsator.product.presentation.model.LineDetailsViewModel;
import fr.ixsator.product.presentation.model.LineDirectionViewModel;
import fr.ixsator.product.presentation.model.PhysicalStopMapViewModel;
import fr.ixsator.product.presentation.model.StopHourViewModel;
import fr.ixsator.product.presentation.model.TripPointNextStopHoursEntity;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModelBuilder;
import fr.ixsator.product.presentation.model.VehicleViewModel;
import fr.ixsator.product.presentation.model.mapper.LineModelMapper;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.model.syncing.SyncTask;
import fr.ixsator.product.presentation.model.syncing.SyncTaskFactory;
import fr.ixsator.product.presentation.model.type.LineDetailsActivityVisualState;
import fr.ixsator.product.presentation.view.LineDetailsView;
import fr.ixsator.product.presentation.view.callback.OnTipDismissedManuallyCallback;
import fr.ixsator.product.presentation.view.type.NextStopHoursCardType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class LineDetailsPresenter implements TabLayout.OnTabSelectedListener, MapInitializedCallback, OnTipDismissedManuallyCallback {

    /**
     * Initial delay given to each sync task, so the first next-stop-hours fetch runs as soon as
     * the task is scheduled.
     */
    private static final Long zeroDelay = 0L;
    /**
     * Static, so every presenter instance and every sync task it creates share this one id.
     */
    private static final UUID syncTaskId = UUID.randomUUID();

    private final EventBus eventBus;
    private final FavoriteController favoriteController;
    private final LineModelMapper lineMapper;
    private final TripPointModelMapper tripPointMapper;
    private final SyncController syncController;
    private final SyncTaskFactory syncTaskFactory;
    private final UseCaseFactory useCaseFactory;
    private final UseCaseRunner useCaseRunner;
    private final TripPointViewModelBuilder tripPointBuilder;
    private final RealTimeVehiclesHubController realTimeController;
    private final UserPreferences userPreferences;
    private final long syncPeriod;
    private final TimeUnit timeUnit;

    private LineDetailsView view;

    private int selectedLineId;

    private LineDetailsViewModel lineDetails;
    private List<JourneyViewModel> journeys;
    private TripPointNextStopHoursEntity nextStopHours;
    /**
     * Direction value, not a list position. It starts at -1, so the first setDirection call with
     * any other value passes the change check.
     */
    private int selectedDirection;

    private JourneyViewModel currentJourney;
    private JourneyViewModel selectedJourney;
    private LineDetailsMapEntity mapEntity;
    private LineDetailsActivityVisualState visualState;

    private SyncTask syncTask;

    // flag to ensure the initial stop selection is handled only once
    private boolean stopSelectionHandled;

    // flag to ensure the initial scroll is done only once
    private boolean stopsRequested;
    /**
     * Stop id that findStopHourIndex looks for when the next stop hours are shown.
     */
    private int selectedStopId;
    /**
     * Starts at the current time in the constructor and is replaced only by setDate. In this class
     * it is only read through its getter.
     */
    private Date selectedDate;

    @Inject
    public LineDetailsPresenter(
            UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory, EventBus eventBus,
            LineModelMapper lineMapper, TripPointModelMapper tripPointModelMapper,
            FavoriteController favoriteController, SyncController syncController,
            SyncTaskFactory syncTaskFactory, long syncPeriod,
            TimeUnit timeUnit, TripPointViewModelBuilder tripPointBuilder,
            UserPreferences userPreferences, DateTimeManager dateTimeManager, RealTimeVehiclesHubController realTimeController) {

        this.useCaseRunner = useCaseRunner;
        this.useCaseFactory = useCaseFactory;
        this.eventBus = eventBus;
        this.lineMapper = lineMapper;
        this.tripPointMapper = tripPointModelMapper;
        this.realTimeController = realTimeController;
        this.favoriteController = favoriteController;
        this.syncController = syncController;
        this.syncTaskFactory = syncTaskFactory;
        this.syncPeriod = syncPeriod;
        this.timeUnit = timeUnit;
        this.tripPointBuilder = tripPointBuilder;
        this.userPreferences = userPreferences;

        this.journeys = new ArrayList<>();
        this.selectedDirection = -1;

        this.selectedDate = dateTimeManager.now();
    }

    // section get

    private int findStopHourIndex(List<StopHourViewModel> stopHours) {
        // Returns a 1-based position, so a match at index 2 gives 3. Absence gives -1 and a result
        // of 0 is never produced. The first matching stop wins.
        for (int i = 0; i < stopHours.size(); i++) {
            if (stopHours.get(i).getStopId() == selectedStopId) {
                return i+1;
            }
        }
        return -1;
    }

    private int findDirectionIndex(List<LineDirectionViewModel> directions, int direction){
        // Raw iterator with a cast. After next(), previousIndex() is the position of the element
        // just returned, so for directions with values [1, 2] and direction 2 the result is 1. No
        // match or an empty list gives 0.
        ListIterator it = directions.listIterator();
        while (it.hasNext()) {
            if( ((LineDirectionViewModel) it.next()).getDirection() == direction){
                return it.previousIndex();
            }
        }
        return 0;
    }

    private TripPointNextStopHoursEntity filterStopHours(TripPointNextStopHoursEntity nextStopHours, List<StopHourViewModel> stopHours){
        // Filtering runs only when both lists exist and the journey has at least as many stops as
        // were fetched. Otherwise the fetched entity is returned unchanged.
        if (nextStopHours != null
                && stopHours != null
                && stopHours.size() >= nextStopHours.getStopHours().size()) {

            SparseArray<StopHourViewModel> hoursDictionary = new SparseArray<>();

            List<StopHourViewModel> filteredStopHours = new ArrayList<>();

            // Keyed by stop id, so a later entry with a repeated stop id overwrites an earlier
            // one.
            for (StopHourViewModel stopHourViewModel : nextStopHours.getStopHours()) {
                hoursDictionary.put(stopHourViewModel.getStopId(), stopHourViewModel);
            }
            // Walks the journey's stops in order and keeps only fetched hours for those stops.
            // With fetched stops {5, 9} and journey stops [9, 3, 5], the result is [9, 5].
            for (StopHourViewModel stopHourViewModel : stopHours) {
                StopHourViewModel hours = hoursDictionary.get(stopHourViewModel.getStopId());
                if ( hours != null ) {
                    filteredStopHours.add(hours);
                }
            }

            nextStopHours = new TripPointNextStopHoursEntity(filteredStopHours);
        }

        return nextStopHours;
    }

    private void selectCurrentJourney(Collection<JourneyViewModel> journeys){
        // the selection of the journeys list on init depends exclusively on the currentJourney journeyId
        if(currentJourney != null){
            // 1-based slider position. If currentJourney's id is not in the list, it stays 1, the
            // first entry.
            int selectedIndex = 1;
            int currentIndex = 0;
            boolean currentFound = false;
            for (JourneyViewModel journey : journeys) {
                // find the position of the currentJourney from the upcoming journeys list, to select it in the journey slider
                String id = journey.getJourneyId();
                if(id != null && id.equals(currentJourney.getJourneyId())){
                    // A match at the third element has currentIndex 2, so selectedIndex becomes 3.
                    selectedIndex = currentIndex+1;
                    currentFound = true;
                }
                currentIndex++;

                if(currentFound){
                    break;
                }
            }
            // Nothing is shown when currentJourney is null, for example after selectJourney was
            // given an id not present in journeys.
            view.showJourneyList(journeys, lineDetails, selectedIndex);
        }
    }

    /**
     * This method displays the informations about the user stop selected for this journey
     *
     * @param list
     * @param type
     */
    private void showNextStopHours(List<StopHourViewModel> list, NextStopHoursCardType type ) {
        // Cards are shown only when the selected stop is in the list and the line has at least one
        // direction. The 1-based stop position is passed through to the view.
        int selectedIndex = findStopHourIndex(list);
        if(selectedIndex != -1) {
            List<LineDirectionViewModel> directions = lineDetails.getLineDirections();
            // With several directions, the entry whose direction value matches selectedDirection
            // is used, falling back to the first one. With a single direction, index 0 is used
            // whatever the value.
            int index = (directions.size() == 1) ? 0 : findDirectionIndex(directions, selectedDirection);
            // findDirectionIndex returns 0 for an empty list, so index is safe to compute before
            // this check. get is reached only when a direction exists.
            if (!directions.isEmpty()) {
                LineDirectionViewModel direction = directions.get(index);
                view.showNextStopHours(type, lineDetails, list, direction, selectedIndex);
            }
        }
    }

    private JourneyViewModel findJourneyById(String journeyId) {
        // Returns null when no journey has the id, and selectJourney stores that null as both
        // current and selected journey.
        JourneyViewModel selectedJourney = null;
        for (JourneyViewModel journey : journeys) {
            if (journey.getJourneyId().equals(journeyId)) {
                selectedJourney = journey;
                break;
            }
        }
        return selectedJourney;
    }

    // section action

    private void subscribeToVehicles(int lineId, int direction){
        // Connects on demand, so the first subscription also opens the real-time connection.
        if(!realTimeController.isConnected()){
            realTimeController.connect();
        }
        realTimeController.subscribeToArea(lineId, direction);
    }

    private void unsubscribeFromVehicles(int lineId, int direction){
        if(realTimeController.hasSubscriptions()){
            realTimeController.unsubscribeFromArea(lineId, direction);
        }
    }

    private void highlightTripPoints(int position, int direction) {
        view.highlightTripPoints(position, direction);
    }

    /**
     * The result arrives later as a GetLineDetailsAnswer or a GetLineDetailsErrorAnswer, and both
     * handlers hide the updating indicator shown here.
     */
    private void loadLineDetails(int lineId){
        UseCase useCase = useCaseFactory.getLineDetails(lineId, "");
        useCaseRunner.execute(useCase);

        view.showRealtimeUpdating();
    }

    private TripPointViewModel buildTripPoint(int stopId) {
        // Matches on physical stop id. If no stop of the map entity matches, a default trip point
        // is returned.
        for (PhysicalStopMapViewModel item : mapEntity.getPhysicalStopMapViewModels()) {
            if (item.getStopMapEntity().getPhysicalStopId() == stopId) {
                return tripPointMapper.transform(item.getStopMapEntity());
            }
        }
        return tripPointBuilder.buildDefault();
    }

    /**
     * Requires mapEntity and lineDetails to be set. showStopDetails checks mapEntity before
     * calling this.
     */
    private void startSyncStopHours() {

        visualState = LineDetailsActivityVisualState.STOP_CARDS;
        List<PhysicalStopMapViewModel> physicalStopMapViewModels = mapEntity.getPhysicalStopMapViewModels();

        List<Integer> physicalStops = new ArrayList<Integer>();
        for (PhysicalStopMapViewModel item: physicalStopMapViewModels) {
            // The request uses the marker id of every stop of the current map entity.
            physicalStops.add(item.getMarkerId());
        }

        UseCase useCase = useCaseFactory.getNextStopHours(lineDetails.getLineId(), selectedDirection, physicalStops);
        // The new task replaces the syncTask field, so unregister cancels the most recently
        // created task.
        syncTask = syncTaskFactory.createSyncTask(syncTaskId, useCase, syncPeriod, zeroDelay, timeUnit);
        syncController.schedule(syncTask);

        view.showRealtimeUpdating();
    }

    // callbacks
    @Override
    public void onMapInitialized() { }

    @Override
    public void onMapPositioned(float zoom, PositionBounds bounds) {
        // Applies a fixed bottom padding each time the map is positioned, whatever the zoom and
        // bounds.
        view.setMapBottomPadding(167);
    }

    public void loadLine(int lineId) {
        selectedLineId = lineId;
        loadLineDetails(lineId);
    }

    /**
     * The first argument is compared with the selected direction. While they differ, the view is
     * scrolled to that position and the flag stays false, so later calls keep scrolling. The first
     * call that matches shows the stop and sets the flag, even if showStopDetails then does
     * nothing for lack of a journey or map entity.
     */
    public void onStopSelected(int journeyId, int stopId){
        // scroll to the current journey
        if(!stopSelectionHandled){
            if(selectedDirection != journeyId){
                view.scrollToPosition(journeyId);
            }
            else {
                showStopDetails(stopId);
                stopSelectionHandled = true;
            }
        }
    }

    /**
     * Shows the map entity if it belongs to the selected direction
     *
     * @param journeyId
     * @param mapEntity
     */
    public void onMapEntityReceived(int journeyId, LineDetailsMapEntity mapEntity) {
        // When the direction matches, a null entity is still stored, which makes showStopDetails
        // and showDirectSchedules do nothing until a non-null entity arrives.
        if (journeyId == selectedDirection) {
            this.mapEntity = mapEntity;
            if (this.mapEntity != null) {
                view.showLineOnMap(this.mapEntity);
                view.enableDirectSchedulesButton();
                // The entity is posted on the event bus only after the view has drawn it.
                eventBus.post(mapEntity);
            }
        }
    }

    /**
     * Shows the journeys if they belong to the selected direction
     *
     * @param journeyId
     * @param journeys
     */
    public void onJourneysReceived(int journeyId, List<JourneyViewModel> journeys) {
        if (journeyId == selectedDirection) {
            // Replaces the list that findJourneyById searches.
            this.journeys = journeys;
            view.showJourneys(journeys);

            // when receiving all journeys, reselect the current journey in the horizontal journey slider
            if (visualState == LineDetailsActivityVisualState.VEHICLE_CARDS) {
                selectCurrentJourney(journeys);
            }
        }
    }

    /**
     * The answer's content is not read. The menu item is re-tinted from the loaded line's id as a
     * string.
     */
    public void onFavoriteUpdated(FavoriteUpdateAnswer answer){
        if (lineDetails != null
                && lineDetails.getLine() != null) {
            view.tintFavoriteMenuItem(String.valueOf(lineDetails.getLine().getLine().getId()));
        }
    }

    public void showJourney(JourneyViewModel journey){
        // Journeys for another direction are ignored and do not change selectedJourney.
        if( journey.getDirection() == selectedDirection ){
            selectedJourney = journey;
            view.showJourneyDetails(journey, lineDetails);
        }
    }

    public void setVisualState(LineDetailsActivityVisualState visualState){
        // Several methods assign visualState directly and do not notify the view. This is the only
        // path that also updates the view's state.
        this.visualState = visualState;
        view.setVisualState(visualState);
    }

    public void setView(LineDetailsView view){
        this.view = view;
    }

    public void showVehicleCards(String journeyId){
        // selectJourney must run before selectCurrentJourney, because it sets the currentJourney
        // that selectCurrentJourney matches against.
        visualState = LineDetailsActivityVisualState.VEHICLE_CARDS;
        selectJourney(journeyId);
        selectCurrentJourney(journeys);
    }

    public void setDate(Date date) {
        selectedDate = date;
    }

    @Override
    public void onTipDismissed(boolean isManually) {
        if (isManually) {
            userPreferences.dismissLineDetailsTip();
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) { }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // tab 0 sets the first display flag
        view.setFirstDisplay(tab.getPosition() == 0);
        // Position 1 hides the action bar. Any other position shows it.
        view.setActionBarHidden(tab.getPosition() == 1);
        // show current tab data
        view.bindViewModel(getLineDetails());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) { }

    // direct actions...

    /**
     * Register on EventBus
     */
    public void register() {
        eventBus.register(this);
        // Schedules whatever task syncTask currently holds, so a sync started before unregister
        // resumes on the next register.
        syncController.schedule(syncTask);
    }

    public void showStopsOnce(int tripId) {
        if(!stopsRequested){
            stopsRequested = true;
            view.scrollToPosition(tripId);
        }
    }

    public void openLineStop(int tripPointId, int journeyId) {
        view.openLineStop(tripPointId, journeyId);
    }

    public void selectJourney(String journeyId){
        currentJourney = findJourneyById(journeyId);
        selectedJourney = currentJourney;
        view.selectVehicle(journeyId);
    }

    public void setFavorite(boolean isFavorite) {
        if (lineDetails != null
                && lineDetails.getLine() != null) {
            Line line = lineDetails.getLine().getLine();
            favoriteController.setLineFavorite(line, isFavorite);
        }
    }

    /**
     * Unregister from EventBus
     */
    public void unregister() {
        eventBus.unregister(this);
        // Cancels only the task held at this moment.
        syncController.cancel(syncTask);
    }

    /**
     * The parameter holds a direction value. The change is skipped when the value is unchanged or
     * when line details have not arrived yet.
     */
    public void setDirection(int selectedJourney) {
        if (selectedJourney != this.selectedDirection && this.lineDetails != null) {

            // Must run before selectedDirection is overwritten, so the old line and direction pair
            // is unsubscribed.
            unsubscribeFromVehicles(this.lineDetails.getLineId(), this.selectedDirection);

            this.selectedDirection = selectedJourney;
            // Clearing the cached hours makes the next showStopDetails show LOADING cards and
            // start a sync for the new direction.
            this.nextStopHours = null;

            subscribeToVehicles(this.lineDetails.getLineId(), this.selectedDirection);
            // The page indicator receives the list position of the direction, not its value.
            view.updatePageIndicator(findDirectionIndex(this.lineDetails.getLineDirections(), this.selectedDirection),
                    lineDetails.getLineDirections().size());
        }
    }

    public void stopVehicleUpdates() {
        if(realTimeController.isConnected()){
            realTimeController.disconnect();
        }
    }

    /**
     * Shows the next stop hours of the given stop and zooms the map on it
     * @param stopId
     */
    public void showStopDetails(int stopId) {
        // Does nothing until both a journey is selected and a map entity for the selected
        // direction has arrived.
        if(selectedJourney != null && mapEntity != null) {
            visualState = LineDetailsActivityVisualState.STOP_CARDS;
            setStopIndex(stopId);
            // Without fetched hours, the journey's own hours are shown as LOADING while a sync
            // starts. Otherwise the cached hours are shown as LOADED.
            if (nextStopHours == null) {
                showNextStopHours(selectedJourney.getStopHours(), NextStopHoursCardType.LOADING);
                // Start updating data
                startSyncStopHours();
            } else {
                showNextStopHours(nextStopHours.getStopHours(), NextStopHoursCardType.LOADED);
            }
            PositionBoundsCalculator calculator = new PositionBoundsCalculator();
            PositionBounds bounds = calculator.calculateBounds(
                    calculator.extractStopPositions(mapEntity.getPhysicalStopMapViewModels(), stopId));

            // The map zooms only when bounds could be computed from the stop positions.
            if (bounds != null) {
                view.zoomToBounds(bounds);
            }
        }
    }

    /**
     * Show special tip for first time startup
     */
    public void showTipIfNeeded() {
        if (userPreferences.shouldShowLineDetailsTip()) {
            view.showLegendTip();
        }
    }

    public void setStopIndex(int stopId) {
        selectedStopId = stopId;
        view.showSelectedStop(selectedStopId);
    }

    public void clearVehicles() {
        view.clearVehicles();
    }

    public void previousJourney() {
        // Highlights the neighbouring journey by its index in the day. Requires selectedJourney to
        // be set, and applies no bounds check here.
        highlightTripPoints(selectedJourney.getIndexOfJourneyInDay() - 1, selectedJourney.getDirection());
    }

    public void nextJourney() {
        highlightTripPoints(selectedJourney.getIndexOfJourneyInDay() + 1, selectedJourney.getDirection());
    }

    public LineDetailsActivityVisualState getVisualState() {
        return visualState;
    }

    public void showDirectSchedules() {
        if (mapEntity != null) {
            // Both ends come from the map entity's departure and arrival stop ids, with defaults
            // for stops not found among its map stops.
            view.openJourneySearch(buildTripPoint(mapEntity.getDepartureStopId()), buildTripPoint(mapEntity.getArrivalStopId()));
        }
    }

    public LineDetailsViewModel getLineDetails() {
        return lineDetails;
    }

    public Date getSelectedDate() {
        return selectedDate;
    }

    public int getSelectedLineId() {
        return selectedLineId;
    }

    @Subscribe
    public void onGetNextStopHoursAnswer(GetNextStopHoursAnswer answer) {
        // Answers for another direction are dropped, such as those from a sync started before the
        // direction changed.
        if (answer.getDirection() == selectedDirection) {
            nextStopHours = tripPointMapper.transform(answer.getTripPoints());
            // keep only the hours of the stops of the selected journey, in the journey's order
            nextStopHours = filterStopHours(nextStopHours, selectedJourney.getStopHours());

            // The hours are cached even outside STOP_CARDS, so a later showStopDetails shows them
            // as LOADED at once.
            if(visualState == LineDetailsActivityVisualState.STOP_CARDS) {
                showNextStopHours(nextStopHours.getStopHours(), NextStopHoursCardType.LOADED);
            }
            view.hideRealtimeUpdating();
        }
    }

    @Subscribe
    public void onGetNextStopHoursErrorAnswer(GetNextStopHoursErrorAnswer answer) {
        // The cached nextStopHours is left as it was, so earlier successful hours remain for the
        // next showStopDetails.
        if (answer.getDirection() == selectedDirection) {
            // Display the journey's own stop hours

            if(visualState == LineDetailsActivityVisualState.STOP_CARDS){
                showNextStopHours(selectedJourney.getStopHours(), NextStopHoursCardType.ERROR);
            }
            view.hideRealtimeUpdating();
        }
    }

    @Subscribe
    public void onGetVehicleReceived(VehicleAnswer answer) {
        // Translation uses the current mapEntity. The vehicle is shown only for the loaded line
        // and the selected direction, which requires lineDetails to be set.
        VehicleViewModel vehicle = lineMapper.translate(answer.getVehicle(), mapEntity);
        if (vehicle.getLineId() == lineDetails.getLineId()
                && vehicle.getDirection() == selectedDirection) {
            view.showVehiclePosition(vehicle);
        }
    }

    @Subscribe
    public void onLineDetailsErrorReceived(GetLineDetailsErrorAnswer answer) {
        view.showStatusError(answer.getStatusCode());
        view.hideRealtimeUpdating();
    }

    @Subscribe
    public void onLineDetailsReceived(GetLineDetailsAnswer answer) {
        Line line = answer.getLine();
        // lineDetails is assigned before setDirection runs, so setDirection's null check passes
        // and the vehicle subscription starts for the first direction.
        this.lineDetails = this.lineMapper.translate(line, answer.getWithDetails());
        view.bindViewModel(lineDetails);
        view.hideRealtimeUpdating();
        // select the first line direction by default
        if(!lineDetails.getLineDirections().isEmpty()){
            setDirection(lineDetails.getLineDirections().get(0).getDirection());
        }
    }

}
