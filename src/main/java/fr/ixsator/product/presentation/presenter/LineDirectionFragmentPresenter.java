/*
 * Presents one direction of a line. It sends requests for the line's shape, its hours and its
 * disruptions, then gathers the event-bus answers into a LineDetailsMapEntity builder and into the
 * view. Each request adds its UUID to pendingRequests and each answer or error removes it; the map
 * is pushed to the view only when that set is empty. The calls must come in this order: setView,
 * bindLine, register, then loadAll. The first hours answer for this direction after loadAll ends
 * initialization and may start the periodic vehicle sync, which also needs a VehicleAnswer.
 * unregister and destroy cancel both sync tasks.
 */
package fr.ixsator.product.presentation.presenter;

import com.google.common.collect.Lists;
import com.google.common.eventbus.Subscribe;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.GetCurrentVehicleJourneyAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetLineHoursAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetLineHoursErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetLineShapeAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetLineShapeErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.LineDisruptionsAnswer;
import fr.ixsator.product.domain.eventbus.answer.LineDisruptionsErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.VehicleAnswer;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.domain.usecase.UseCase;
import fr.ixsator.product.presentation.controller.syncing.SyncController;
import fr.ixsator.product.presentation.model.DisruptionItemViewModel;
import fr.ixsator.product.presentation.model.JourneyViewModel;
import fr.ixsator.product.presentation.model.LineDetailsMapEntity;
import fr.ixsator.product.presentation.model.LineDetailsViewModel;
import fr.ixsator.product.presentation.model.LineDirectionViewModel;
import fr.ixsator.product.presentation.model.LineShapeViewModel;
import fr.ixsator.product.presentation.model.PhysicalStopMapViewModel;
import fr.ixsator.product.presentation.model.entity.GeometrySectionEntity;
import fr.ixsator.product.presentation.model.entity.MapLineEntity;
import fr.ixsator.product.presentation.model.mapper.DisruptionMapper;
import fr.ixsator.product.presentation.model.mapper.JourneyModelMapper;
import fr.ixsator.product.presentation.model.mapper.LineModelMapper;
import fr.ixsator.product.presentation.model.mapper.PhysicalStopModelMapper;
import fr.ixsator.product.presentation.model.syncing.SyncTask;
import fr.ixsator.product.presentation.model.syncing.SyncTaskFactory;
import fr.ixsator.product.presentation.view.LineDirectionFragmentView;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class LineDirectionFragmentPresenter {

    /**
     * Every sync task created here is built with this zero delay, so its first run is not
     * postponed.
     */
    private static final Long defaultDelay = 0L;

    private final UseCaseFactory useCaseFactory;
    private final EventBus eventBus;
    private final UseCaseRunner useCaseRunner;
    private final DateTimeManager dateTimeManager;
    private final JourneyModelMapper journeyMapper;
    private final PhysicalStopModelMapper physicalStopMapper;
    private final SyncController syncController;
    private final SyncTaskFactory syncTaskFactory;
    private final long timeout;
    private final TimeUnit timeUnit;
    private final LineModelMapper lineMapper;

    /**
     * These ids are fixed for the presenter's lifetime and key both pendingRequests and the sync
     * tasks. A repeated request of one kind reuses its id, so the set holds at most one entry per
     * kind.
     */
    private final UUID hoursRequestId;
    private final UUID vehicleRequestId;
    private final UUID shapeRequestId;
    private final UUID disruptionsRequestId;

    /**
     * Holds the ids of requests sent but not yet answered. Because it is a set, a kind requested
     * twice before its answer counts once, and one answer or error clears it. Vehicle requests are
     * never added, so they never delay publishing.
     */
    private final Set<UUID> pendingRequests;

    private LineDirectionFragmentView view;
    private LineDetailsViewModel lineDetails;
    private LineDirectionViewModel lineDirection;
    /**
     * Created fresh in bindLine. Hours answers fill it with stops, direction and colour, and shape
     * answers fill it with the transport mode and the map line.
     */
    private LineDetailsMapEntity.Builder detailsBuilder;

    private LineDetailsMapEntity lineDetailsMap;
    private JourneyViewModel currentJourney;
    private List<JourneyViewModel> vehicleJourneys;
    private DisruptionMapper disruptionMapper;
    /**
     * Set by loadJourneyHours and by each hours answer that has journeys, from the index of the
     * first journey. reloadHours replays it.
     */
    private int journeyIndex;
    private int offset;
    private String selectedDate;

    /**
     * True from loadAll until the first hours answer for this direction. While true, that answer
     * refills the builder even for an unchanged journey, and it tries to publish and start the
     * vehicle sync once.
     */
    private boolean initializing;
    /**
     * Latched by the first VehicleAnswer. startVehicleSync does nothing until then.
     */
    private boolean vehicleReceived;
    /**
     * A one-shot flag consumed by the next hours answer for this direction, which then selects the
     * map's departure and arrival stops.
     */
    private boolean stopsRefreshRequested;
    /**
     * Null until an hours answer or hours error arrives. It becomes SUCCESS or the error code, and
     * each disruptions answer passes it to showLineInformation.
     */
    private StatusCodeType status;

    private SyncTask hoursSyncTask;
    private SyncTask vehicleSyncTask;

    public LineDirectionFragmentPresenter(UseCaseFactory useCaseFactory, EventBus eventBus,
                                          UseCaseRunner useCaseRunner, DateTimeManager dateTimeManager,
                                          LineModelMapper lineMapper, JourneyModelMapper journeyMapper,
                                          PhysicalStopModelMapper physicalStopMapper,
                                          SyncController syncController, SyncTaskFactory syncTaskFactory,
                                          long timeout, TimeUnit timeUnit, DisruptionMapper disruptionMapper) {
        this.useCaseFactory = useCaseFactory;
        this.eventBus = eventBus;
        this.useCaseRunner = useCaseRunner;
        this.dateTimeManager = dateTimeManager;
        this.journeyMapper = journeyMapper;
        this.physicalStopMapper = physicalStopMapper;
        this.syncController = syncController;
        this.syncTaskFactory = syncTaskFactory;
        this.timeout = timeout;
        this.timeUnit = timeUnit;
        this.lineMapper = lineMapper;
        this.hoursRequestId = UUID.randomUUID();
        this.vehicleRequestId = UUID.randomUUID();
        this.shapeRequestId = UUID.randomUUID();
        this.disruptionsRequestId = UUID.randomUUID();
        this.pendingRequests = new HashSet<UUID>();
        // Defaults to today in short-date form. It is the date of every hours request and, after
        // parsing, of the disruptions request.
        this.selectedDate = dateTimeManager.formatShortDate(dateTimeManager.now());
        this.vehicleReceived = false;
        this.stopsRefreshRequested = false;
        this.disruptionMapper = disruptionMapper;
    }

    /**
     * Requires setView and bindLine first. The request date comes from the device clock, not from
     * selectedDate.
     */
    private void requestLineShape() {
        view.showDirectionLoading();
        String requestDate = dateTimeManager.formatRequestDateTime(new Date());
        UseCase lineShapeRequest = useCaseFactory.getLineShape(lineDetails.getLineId(), lineDirection.getDirection(), requestDate);
        useCaseRunner.execute(lineShapeRequest);
        // Marks the shape request as pending so publishIfComplete waits for its answer or error.
        pendingRequests.add(shapeRequestId);
    }

    private void requestDisruptions() {
        // The line id is sent as a string. The date is selectedDate parsed back through
        // parseRequestDateTime.
        UseCase disruptionsRequest = useCaseFactory.getLineDisruptions(String.valueOf(lineDetails.getLineId()), dateTimeManager.parseRequestDateTime(selectedDate), dateTimeManager);
        useCaseRunner.execute(disruptionsRequest);
        pendingRequests.add(disruptionsRequestId);
    }

    private void startVehicleSync() {
        // A new task is built on each call, but it is scheduled only when isScheduled reports
        // false, so repeated calls do not stack vehicle polls.
        if (vehicleReceived) {
            UseCase vehicleRequest = useCaseFactory.getCurrentVehicleJourney(lineDetails.getLineId(), lineDirection.getDirection());
            vehicleSyncTask = syncTaskFactory.createSyncTask(vehicleRequestId, vehicleRequest, timeout, defaultDelay, timeUnit);
            if (!syncController.isScheduled(vehicleSyncTask)) {
                view.showDirectionLoading();
                syncController.schedule(vehicleSyncTask);
            }
        }
    }

    // Hides the progress once both hours and disruptions have answered.
    private void updateLoadingState() {
        boolean hoursComplete = !pendingRequests.contains(hoursRequestId);
        boolean disruptionsComplete = !pendingRequests.contains(disruptionsRequestId);
        if (hoursComplete && disruptionsComplete) {
            view.hideDirectionList();
        }
    }

    /**
     * Called after every hours, shape and disruptions answer or error. It reaches the view only
     * when all three kinds have answered; it then passes the last built map, which may still be
     * null.
     */
    private void publishIfComplete() {
        if (pendingRequests.isEmpty()) {
            buildMapEntity();
            view.showJourneyOnMap(lineDirection.getDirection(), currentJourney, lineDetailsMap);
        }
    }

    private void buildMapEntity() {
        // When mandatory attributes are missing, the previous lineDetailsMap is kept unchanged,
        // and it stays null if it was never built.
        if (detailsBuilder.hasMandatoryAttributesInitialized()) {
            lineDetailsMap = detailsBuilder.build();
        }
    }

    public void register() {
        eventBus.register(this);
    }

    /**
     * The index is stored even when nothing is sent. Nothing is sent until bindLine has run and an
     * hours answer has set currentJourney, whose total journeys in the day, together with offset,
     * are passed to the request.
     */
    public void loadJourneyHours(int index) {
        journeyIndex = index;
        if (lineDetails != null && currentJourney != null) {
            view.notifyRefreshStarted();
            view.showDirectionLoading();
            UseCase hoursRequest = useCaseFactory.getJourneyByIndex(lineDetails.getLineId(), lineDirection.getDirection(), index, selectedDate, currentJourney.getTotalJourneysInDay(), offset);
            hoursSyncTask = syncTaskFactory.createSyncTask(hoursRequestId, hoursRequest, timeout, defaultDelay, timeUnit);
            syncController.schedule(hoursSyncTask);
            pendingRequests.add(hoursRequestId);
        }
    }


    /**
     * Replaces the builder, so attributes gathered from earlier answers are dropped. The view must
     * already be set, because it is called here.
     */
    public void bindLine(LineDetailsViewModel lineDetails, LineDirectionViewModel lineDirection) {
        this.lineDetails = lineDetails;
        this.lineDirection = lineDirection;
        this.detailsBuilder = new LineDetailsMapEntity.Builder();
        view.bindViewModel(lineDirection);
    }

    public void setView(LineDirectionFragmentView view) {
        this.view = view;
    }

    /**
     * Hours go through the sync controller rather than the runner, so the request runs as a
     * scheduled task stored in hoursSyncTask. It needs bindLine first.
     */
    public void loadHoursForDate(String date) {
        this.selectedDate = date;
        view.notifyRefreshStarted();
        view.showDirectionLoading();
        UseCase hoursRequest = useCaseFactory.getLineHours(lineDetails.getLineId(), lineDirection.getDirection(), date, offset);
        hoursSyncTask = syncTaskFactory.createSyncTask(hoursRequestId, hoursRequest, timeout, defaultDelay, timeUnit);
        syncController.schedule(hoursSyncTask);
        pendingRequests.add(hoursRequestId);
    }

    public void setSelectedDate(Date selectedDateIn) {
        this.selectedDate = dateTimeManager.formatShortDate(selectedDateIn);
    }

    public void setStopsRefresh(boolean stopsRefresh) {
        this.stopsRefreshRequested = stopsRefresh;
    }

    public void unregister() {
        eventBus.unregister(this);
        syncController.cancel(hoursSyncTask);
        syncController.cancel(vehicleSyncTask);
    }

    public void onResume() {
    }

    public void destroy() {
        syncController.cancel(hoursSyncTask);
        syncController.cancel(vehicleSyncTask);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Sets initializing before any request, so the coming hours answer takes the initialization
     * path. Shape, hours and disruptions are then all marked pending.
     */
    public void loadAll() {
        initializing = true;
        requestLineShape();
        loadHoursForDate(selectedDate);
        requestDisruptions();
    }

    public void reloadHours() {
        loadJourneyHours(journeyIndex);
    }

    public List<JourneyViewModel> getVehicleJourneys() {
        return vehicleJourneys;
    }

    public LineDirectionViewModel getLineDirection() {
        return lineDirection;
    }

    public JourneyViewModel getCurrentJourney() {
        return currentJourney;
    }

    public LineDetailsMapEntity getLineDetailsMap() {
        return lineDetailsMap;
    }

    @Subscribe
    public void onGetCurrentVehicleJourneyReceived(GetCurrentVehicleJourneyAnswer answer) {
        // Answers on the shared bus can carry another direction; those are ignored here, as in the
        // other direction-checked handlers.
        if (answer.getDirection() == lineDirection.getDirection()) {
            vehicleJourneys = journeyMapper.translateList(answer.getTripPoints(), answer.getJourneys());
            view.showJourneyPage(lineDirection.getDirection(), vehicleJourneys);
            view.hideDirectionList();
        }
    }

    @Subscribe
    public void onGetLineDisruptionsAnswer(LineDisruptionsAnswer answer) {
        // This handler makes no direction check. Lists keyed 0 come first, then the list keyed by
        // this direction, and other keys are ignored. For example, direction 2 with keys {0, 1, 2}
        // shows list 0 followed by list 2. An empty map leaves the view's disruptions untouched.
        if (answer.getDisruptionsByStop().size() > 0) {
            Map<Integer, List<DisruptionItemViewModel>> disruptions = disruptionMapper.translate(answer.getDisruptionsByStop());
            List<DisruptionItemViewModel> generalDisruptions = Lists.newArrayList();

            List<DisruptionItemViewModel> disruptionsForKey = disruptions.get(0);
            if (disruptionsForKey != null) {
                generalDisruptions.addAll(disruptionsForKey);
            }

            disruptionsForKey = disruptions.get(lineDirection.getDirection());
            if (disruptionsForKey != null) {
                generalDisruptions.addAll(disruptionsForKey);
            }

            view.showDisruptions(generalDisruptions);
        }

        // Pending is cleared on every answer, even an empty one. The status shown last is whatever
        // the hours answer or error left, and it is null if neither has arrived yet.
        pendingRequests.remove(disruptionsRequestId);
        publishIfComplete();
        updateLoadingState();
        view.notifyRefreshFinished();
        view.showLineInformation(status);
    }

    @Subscribe
    public void onGetLineDisruptionsErrorAnswer(LineDisruptionsErrorAnswer answer) {
        pendingRequests.remove(disruptionsRequestId);
        publishIfComplete();
        updateLoadingState();
        view.showDirectionWarning(answer.getStatusCode());
    }

    @Subscribe
    public void onGetLineHoursErrorReceived(GetLineHoursErrorAnswer answer) {
        if (answer.getDirection() == lineDirection.getDirection()) {
            // Kept so that a later disruptions answer reports this error code through
            // showLineInformation.
            status = answer.getStatusCode();
            view.showDirectionWarning(status);
            pendingRequests.remove(hoursRequestId);
            publishIfComplete();
            updateLoadingState();
        }
    }

    @Subscribe
    public void onGetLineHoursReceived(GetLineHoursAnswer answer) {
        // The answer is translated before the direction check, and the check uses the translated
        // journey's direction.
        JourneyViewModel gotJourney = journeyMapper.translate(answer.getTripPoints(), answer.getJourneys());
        if (gotJourney.getDirection() == lineDirection.getDirection()) {
            boolean newJourney = true;
            // A journey counts as new unless its id equals the current one. If a refresh returns
            // the same journey id after initialization, the builder and the map stay as they are
            // and the view gets newJourney false.
            if (currentJourney != null && currentJourney.getJourneyId().equals(gotJourney.getJourneyId())) {
                newJourney = false;
            }
            if (newJourney || initializing) {
                detailsBuilder.withDepartureStopId(gotJourney.getDepartureStopId());
                detailsBuilder.withArrivalStopId(gotJourney.getArrivalStopId());
                detailsBuilder.withDirection(gotJourney.getDirection());
                detailsBuilder.withPhysicalStopMapViewModels(physicalStopMapper.translateStopHours(gotJourney.getStopHours()));
                detailsBuilder.withLineColor(lineDetails.getLine().getLineColor());
                buildMapEntity();
            }
            currentJourney = gotJourney;
            view.showJourneyDetail(currentJourney, lineDetailsMap, initializing, newJourney);
            if (stopsRefreshRequested) {
                // Cleared before use so only one answer selects stops. The map is rebuilt
                // afterwards from the builder.
                stopsRefreshRequested = false;
                view.selectStops(lineDetailsMap.getDepartureStopId(), lineDetailsMap.getArrivalStopId());
                buildMapEntity();
            }
            status = StatusCodeType.SUCCESS;
            view.notifyRefreshFinished();
            pendingRequests.remove(hoursRequestId);
            updateLoadingState();
            if (lineDirection.getDirection() == 1) {
                view.scrollToTop();
            }
            // The hours id has already been removed above, so this publish attempt succeeds if
            // shape and disruptions have also answered. The vehicle sync starts here only when a
            // VehicleAnswer came earlier; otherwise onGetVehicleReceived starts it.
            if (initializing) {
                initializing = false;
                publishIfComplete();
                startVehicleSync();
            }
            // Remembers the first journey's index so that reloadHours asks for the journey just
            // shown.
            if (answer.getJourneys() != null && !answer.getJourneys().isEmpty()) {
                journeyIndex = answer.getJourneys().get(0).getJourneyIndex();
            }
        }
    }

    @Subscribe
    public void onGetLineShapeErrorAnswer(GetLineShapeErrorAnswer answer) {
        if (answer.getDirection() == lineDirection.getDirection()) {
            view.hideDirectionList();
            pendingRequests.remove(shapeRequestId);
            publishIfComplete();
        }
    }

    @Subscribe
    public void onGetLineShapeReceived(GetLineShapeAnswer answer) {
        if (answer.getDirection() == lineDirection.getDirection()) {
            // The transport mode comes from the first shape's geometry section. Sections are
            // gathered into a set, and the stop set passed to MapLineEntity stays empty. With no
            // shapes, the builder still gets a map line, but one with empty sets and no transport
            // mode.
            List<LineShapeViewModel> lineShapes = lineMapper.translateLineShapes(answer.getDirection(), answer.getShapes(), lineDetails.getLine().getTransportModeType());
            Set<PhysicalStopMapViewModel> physicalStopMapViewModels = new HashSet<PhysicalStopMapViewModel>();
            Set<GeometrySectionEntity> geometrySectionEntities = new HashSet<GeometrySectionEntity>();
            if (!lineShapes.isEmpty()) {
                TransportModeType transportModeType = lineShapes.iterator().next().getGeometrySection().getTransportModeType();
                detailsBuilder.withTransportModeType(transportModeType);
                for (LineShapeViewModel lineShape : lineShapes) {
                    geometrySectionEntities.add(lineShape.getGeometrySection());
                }
            }
            MapLineEntity mapLineEntity = new MapLineEntity(geometrySectionEntities, physicalStopMapViewModels);
            detailsBuilder.withMapLineEntity(mapLineEntity);
            view.hideDirectionList();
            pendingRequests.remove(shapeRequestId);
            publishIfComplete();
        }
    }

    @Subscribe
    public void onGetVehicleReceived(VehicleAnswer answer) {
        // Only the first answer matters and its contents are not read; later answers are ignored.
        if (!vehicleReceived) {
            vehicleReceived = true;
            startVehicleSync();
        }
    }

    @Subscribe
    public void onLineDetailsMapEntity(LineDetailsMapEntity lineDetailsMapEntity) {
        // A map entity posted on the bus for this direction replaces the local map and selects its
        // stops. The builder is not updated, so the next buildMapEntity can overwrite this map.
        if (lineDetailsMapEntity.getDirection() == lineDirection.getDirection()) {
            lineDetailsMap = lineDetailsMapEntity;
            view.selectStops(lineDetailsMap.getDepartureStopId(), lineDetailsMap.getArrivalStopId());
        }
    }
}
