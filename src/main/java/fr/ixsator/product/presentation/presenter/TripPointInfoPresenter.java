/*
 * Shows information for one map point. loadTripPoint maps the view model to a domain point and,
 * for a stop place, builds a periodic real-time sync task, or for a taxi runs one
 * place-information request. resume() joins the event bus and schedules that sync task for stop
 * places, and pause() cancels it and leaves the bus, so the two must be called in pairs. The
 * @Subscribe handlers drop answers whose marker id is not the loaded one, and otherwise bind a
 * view model describing line hours, no result, or the kind of error. attachView sets the favourite
 * icon and hides either the bottom sheet or the favourite control.
 */
package fr.ixsator.product.presentation.presenter;

import com.google.common.eventbus.Subscribe;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.FavoriteUpdateAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetPlaceInformationSuccessAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetTripPointRealTimeAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetTripPointRealTimeErrorAnswer;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.model.TaxiInformation;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.domain.type.CategoryType;
import fr.ixsator.product.domain.type.PointType;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.domain.type.TripPointType;
import fr.ixsator.product.domain.usecase.UseCase;
import fr.ixsator.product.presentation.controller.FavoriteController;
import fr.ixsator.product.presentation.controller.syncing.SyncController;
import fr.ixsator.product.presentation.infrastructure.comparator.AroundMeItemComparator;
import fr.ixsator.product.presentation.model.AroundMeViewModel;
import fr.ixsator.product.presentation.model.TripInfoFragmentViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.mapper.MainActivityModelMapper;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.model.syncing.SyncTask;
import fr.ixsator.product.presentation.model.syncing.SyncTaskFactory;
import fr.ixsator.product.presentation.view.TripPointInfoView;
import fr.ixsator.product.presentation.view.type.StopInfoViewModelType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class TripPointInfoPresenter {

    /**
     * Fixed for the life of the presenter, so every sync task it builds shares this id.
     */
    private final UUID syncId = UUID.randomUUID();
    private final UseCaseFactory useCaseFactory;
    private final MainActivityModelMapper mainActivityMapper;
    private final EventBus eventBus;
    private final FavoriteController favoriteController;
    private final TripPointModelMapper tripPointMapper;
    private final SyncTaskFactory syncTaskFactory;
    private final SyncController syncController;
    private final long syncPeriod;
    private final TimeUnit timeUnit;
    private final UseCaseRunner useCaseRunner;
    private final AroundMeItemComparator aroundMeComparator;
    private TripPointInfoView view;
    private SyncTask syncTask;
    private TripPoint tripPoint;
    /**
     * Stays -1 until a point is loaded. Answers are matched against it, so results for other
     * markers are ignored.
     */
    private int markerId = -1;

    public TripPointInfoPresenter(UseCaseFactory useCaseFactory,
                                  MainActivityModelMapper mainActivityMapper,
                                  EventBus eventBus,
                                  FavoriteController favoriteController,
                                  TripPointModelMapper tripPointMapper,
                                  SyncTaskFactory syncTaskFactory,
                                  SyncController syncController,
                                  long syncPeriod,
                                  TimeUnit timeUnit,
                                  UseCaseRunner useCaseRunner,
                                  AroundMeItemComparator aroundMeComparator) {
        this.useCaseFactory = useCaseFactory;
        this.mainActivityMapper = mainActivityMapper;
        this.eventBus = eventBus;
        this.favoriteController = favoriteController;
        this.tripPointMapper = tripPointMapper;
        this.syncTaskFactory = syncTaskFactory;
        this.syncController = syncController;
        this.syncPeriod = syncPeriod;
        this.timeUnit = timeUnit;
        this.useCaseRunner = useCaseRunner;
        this.aroundMeComparator = aroundMeComparator;
    }

    /**
     * Stop places take priority over the taxi check. A stop place only builds the sync task here;
     * it is started in resume(). Other point types trigger no request.
     */
    private void launchSearch(TripPointViewModel tripPointViewModel, int markerId) {
        if (tripPointViewModel.getType().equals(PointType.STOP_PLACE)) {
            // The marker id goes into the request so the answer can be matched back in the
            // handlers.
            UseCase getTripPointRealTime = useCaseFactory.getTripPointRealTime(tripPointViewModel.getTripPointLatitude(), tripPointViewModel.getTripPointLongitude(), markerId);
            // The task is only built here. It runs after resume() schedules it, so a point loaded
            // after resume() is not polled until the next resume().
            syncTask = syncTaskFactory.createSyncTask(syncId, getTripPointRealTime, syncPeriod, 1, timeUnit);
        } else if (tripPointViewModel.getCategoryType() == CategoryType.TAXI) {
            UseCase getPlaceInformation = useCaseFactory.getPlaceInformation(toTripPointList(tripPointViewModel));
            useCaseRunner.execute(getPlaceInformation);
        }
    }

    public void resume() {
        eventBus.register(this);
        // The check uses the mapped point's geo point type, while the task was built from the view
        // model's type.
        if (tripPoint != null && tripPoint.getGeoPoint().getPointType().equals(PointType.STOP_PLACE)) {
            syncController.schedule(syncTask);
        }
    }

    public void refreshFavorite(FavoriteUpdateAnswer favoriteUpdateAnswer) {
        // The answer argument is not read. The icon is rebuilt from the loaded point's id and
        // favourite type, so a point must already be loaded.
        view.refreshFavoriteIcon(String.valueOf(tripPoint.getGeoPoint().getId()), tripPoint.getFavorite().getFavoriteType());
    }

    public void loadTripPoint(TripPointViewModel tripPointViewModel) {
        // The marker id is stored before the search starts, so the first answer can already match.
        markerId = tripPointViewModel.getMarkerId();
        this.tripPoint = tripPointMapper.transform(tripPointViewModel);
        launchSearch(tripPointViewModel, markerId);
    }

    public void attachView(TripPointInfoView tripPointInfoView) {
        this.view = tripPointInfoView;
        if (tripPoint != null) {
            view.refreshFavoriteIcon(String.valueOf(tripPoint.getGeoPoint().getId()), tripPoint.getFavorite().getFavoriteType());
            // A POI keeps its favourite control but loses the bottom sheet. Any other point type
            // keeps the sheet and hides the favourite control.
            if (tripPoint.getType() == TripPointType.POI) {
                view.hideBottomSheet();
            } else {
                view.hideFavorite();
            }
        }
    }

    public void toggleFavorite(boolean favorite) {
        favoriteController.setTripPointFavorite(tripPoint, favorite);
    }

    public List<TripPoint> toTripPointList(TripPointViewModel tripPointViewModel) {
        List<TripPoint> tripPointList = new ArrayList<>();
        // Maps the view model again instead of reusing tripPoint, so the list holds a new
        // one-element copy.
        tripPointList.add(tripPointMapper.transform(tripPointViewModel));
        return tripPointList;
    }

    public void pause() {
        // The sync task is cancelled before leaving the bus, so no further polling answers are
        // produced for a paused screen.
        if (tripPoint != null && tripPoint.getGeoPoint().getPointType().equals(PointType.STOP_PLACE)) {
            syncController.cancel(syncTask);
        }
        eventBus.unregister(this);
    }

    @Subscribe
    public void onGetPlaceInformationSuccessAnswer(GetPlaceInformationSuccessAnswer answer) {
        // Only the first taxi entry with the loaded marker id is shown. If none matches, nothing
        // changes on the view.
        for (TaxiInformation taxiInformation : answer.getTaxiInformations()) {
            if (taxiInformation.getMarkerId() == markerId) {
                view.showTaxiInformation(taxiInformation);
                break;
            }
        }
    }

    @Subscribe
    public void onGetTripPointRealTimeAnswer(GetTripPointRealTimeAnswer answer) {
        if (markerId == answer.getMarkerId()) {
            List<TripPoint> tripPointList = answer.getTripPoints();
            List<TransportModeType> transportModeList = new ArrayList<>();
            TripInfoFragmentViewModel tripInfoFragmentViewModel;
            // A null or empty list binds NO_RESULT with an empty transport mode list instead of a
            // line list.
            if (tripPointList != null && !tripPointList.isEmpty()) {
                transportModeList.addAll(mainActivityMapper.getEveryLineTransportMode(tripPointList));
                List aroundMeItemViewModelList = mainActivityMapper.translate(tripPointList);
                // Rows are sorted with the injected comparator before binding, and the transport
                // modes come from every line of the returned points.
                Collections.sort(aroundMeItemViewModelList, aroundMeComparator);
                tripInfoFragmentViewModel = new TripInfoFragmentViewModel(new AroundMeViewModel(aroundMeItemViewModelList), StopInfoViewModelType.LINE_HOURS_REAL_TIME, transportModeList);
                view.bindViewModel(tripInfoFragmentViewModel);
            } else {
                tripInfoFragmentViewModel = new TripInfoFragmentViewModel(null, StopInfoViewModelType.NO_RESULT, transportModeList);
                view.bindViewModel(tripInfoFragmentViewModel);
            }
        }
    }

    @Subscribe
    public void onGetTripPointRealTimeErroAnswer(GetTripPointRealTimeErrorAnswer answer) {
        if (markerId == answer.getMarkerId()) {
            // Network issues and cancelled requests each get their own state. Any other status
            // code is shown as a server error, always with an empty transport mode list.
            if (answer.getStatusCode() == StatusCodeType.NETWORK_ISSUE) {
                TripInfoFragmentViewModel tripInfoFragmentViewModel = new TripInfoFragmentViewModel(null, StopInfoViewModelType.NETWORK_ISSUE, new ArrayList<TransportModeType>());
                view.bindViewModel(tripInfoFragmentViewModel);
            } else if (answer.getStatusCode() == StatusCodeType.CANCELLED) {
                TripInfoFragmentViewModel tripInfoFragmentViewModel = new TripInfoFragmentViewModel(null, StopInfoViewModelType.REQUEST_CANCELLED, new ArrayList<TransportModeType>());
                view.bindViewModel(tripInfoFragmentViewModel);
            } else {
                TripInfoFragmentViewModel tripInfoFragmentViewModel = new TripInfoFragmentViewModel(null, StopInfoViewModelType.SERVER_ERROR, new ArrayList<TransportModeType>());
                view.bindViewModel(tripInfoFragmentViewModel);
            }
        }
    }

}
