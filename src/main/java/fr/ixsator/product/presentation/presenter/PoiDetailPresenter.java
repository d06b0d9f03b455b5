/*
 * Presents the detail sheet of a point on the map: either a point of interest chosen by id or an
 * address given as a trip point view model. Callers set the view and register on the event bus,
 * then call showPoi or showTripPointModel and locateUser. The boolean token of these calls decides
 * which one sends the request for points around the user, so userLocation must already be set when
 * that request goes out. Answers come back through the bus: the around answer builds the view
 * model and refills a cache keyed by id, and the by-id answer shows the point, falling back to
 * that cache for DEFAULT points.
 */
package fr.ixsator.product.presentation.presenter;

import com.google.android.gms.maps.model.LatLng;
import com.google.common.eventbus.Subscribe;

import fr.ixsator.mapwrapperlib.model.PositionBounds;
import fr.ixsator.mapwrapperlib.view.callback.MapInitializedCallback;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.FavoriteUpdateAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetAroundTripPointAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetAroundTripPointErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetTripPointByIdAnswer;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.preferences.CommonLocationPreference;
import fr.ixsator.product.domain.model.UserLocation;
import fr.ixsator.product.domain.model.trippoint.GeoLocalizablePoint;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.domain.type.PointType;
import fr.ixsator.product.domain.type.TripPointType;
import fr.ixsator.product.domain.usecase.UseCase;
import fr.ixsator.product.presentation.controller.FavoriteController;
import fr.ixsator.product.presentation.infrastructure.location.LocationProvider;
import fr.ixsator.product.presentation.model.PoiDetailsViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.entity.MapMarkerEntity;
import fr.ixsator.product.presentation.model.mapper.PoiDetailModelMapper;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.view.PoiDetailsView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class PoiDetailPresenter implements MapInitializedCallback {

    private final UseCaseRunner useCaseRunner;
    private final UseCaseFactory useCaseFactory;
    private final EventBus eventBus;
    private final CommonLocationPreference locationPreference;
    private final PoiDetailModelMapper poiDetailMapper;
    private final FavoriteController favoriteController;
    private final TripPointModelMapper tripPointMapper;
    /**
     * Last view model built. It is kept so onMapInitialized can bind it when results arrived
     * before the map was ready.
     */
    private PoiDetailsViewModel detailsViewModel;
    private UserLocation userLocation;
    /**
     * Chooses the branch of reloadByType: POI reloads around poiId and ADDRESS reloads around
     * tripPoint. It stays null until showPoi or showTripPointModel runs.
     */
    private PointType pointType;
    private int poiId;
    private TripPoint tripPoint;
    /**
     * Trip points of the latest around answer, keyed by id. Each answer replaces the map instead
     * of merging into it, and the map is read when the by-id answer gives a DEFAULT point.
     */
    private Map<Integer, TripPoint> tripPointCache;
    private PoiDetailsView detailsView;

    @Inject
    public PoiDetailPresenter(UseCaseRunner useCaseRunner,
                              UseCaseFactory useCaseFactory,
                              EventBus eventBus,
                              CommonLocationPreference locationPreference,
                              PoiDetailModelMapper poiDetailMapper,
                              FavoriteController favoriteController,
                              TripPointModelMapper tripPointMapper) {
        this.useCaseRunner = useCaseRunner;
        this.useCaseFactory = useCaseFactory;
        this.eventBus = eventBus;
        this.locationPreference = locationPreference;
        this.poiDetailMapper = poiDetailMapper;
        this.favoriteController = favoriteController;
        this.tripPointMapper = tripPointMapper;

        tripPointCache = new HashMap<>();
    }

    /**
     * Permet de retrouver dans la liste le markerEntity dont l'identifiant correspond à celui passé en paramètre.
     *
     * @param markerEntities liste des markerEntity.
     * @param poiId identifiant du marqueur recherché.
     * @return markerEntity trouvé ou null si rien n'est trouvé.
     */
    private MapMarkerEntity findMarkerEntity(List<MapMarkerEntity> markerEntities, int poiId) {
        // Returns the first entity whose string id parses to poiId, or null on an empty list or no
        // match. An id that is not an integer makes Integer.valueOf throw NumberFormatException.
        for (MapMarkerEntity markerEntity : markerEntities) {
            int mapMarkerId = Integer.valueOf(markerEntity.getMapMarkerId());
            if (poiId == mapMarkerId) {
                return markerEntity;
            }
        }
        return null;
    }

    private void saveLocation(UserLocation userLocation) {
        // The position goes through LatLng before being stored, so the preference receives the
        // coordinates as LatLng normalizes them, with latitude clamped to [-90, 90] and longitude
        // wrapped into [-180, 180).
        LatLng latLng = new LatLng(userLocation.getLatitude(), userLocation.getLongitude());
        locationPreference.setLocation(latLng.latitude, latLng.longitude);
    }

    private void loadTripPoint(final TripPoint tripPoint) {
        int poiRadius = locationPreference.getPoiRadius();
        // Requires userLocation, which locateUser sets. The radius is read from the preference on
        // each call, so a changed radius applies to the next reload.
        UseCase useCase = useCaseFactory.getAroundTripPointAt(userLocation.getLatitude(), userLocation.getLongitude(), tripPoint, poiRadius, true);
        useCaseRunner.execute(useCase);
    }

    private void selectPoi(int poiId) {
        this.pointType = PointType.POI;
        this.poiId = poiId;
    }

    private void showTripPoint(final TripPoint tripPoint) {
        detailsViewModel = poiDetailMapper.translate(tripPoint);
        detailsView.bindViewModel(detailsViewModel);
    }

    /**
     * Selects the POI, asks for it by id, then shows the loading state. With token true it also
     * requests the surrounding points right away; with token false, locateUser does it instead. So
     * when both calls get the same token, exactly one request goes out.
     */
    public void showPoi(int poiId, boolean token) {
        loadPoi(poiId);
        detailsView.showLoadingProgress();
        if (token) {
            reloadByType();
        }
    }

    private void loadPoi(int poiId) {
        selectPoi(poiId);
        UseCase useCase = useCaseFactory.getTripPointById(poiId);
        useCaseRunner.execute(useCase);
    }


    public void refreshFavorite(FavoriteUpdateAnswer answer) {
        // Skipped until a trip point has been received or mapped. The answer itself is not read:
        // the toggle is rebuilt from the stored point's id, favorite type and address.
        if (tripPoint != null) {
            GeoLocalizablePoint geoLocalizablePoint = tripPoint.getGeoPoint();
            detailsView.showFavoriteToggle(String.valueOf(geoLocalizablePoint.getId()), tripPoint.getFavorite().getFavoriteType(), geoLocalizablePoint.getAddress());
        }
    }

    public void setDetailsViewModel(PoiDetailsViewModel detailsViewModel) {
        this.detailsViewModel = detailsViewModel;
    }

    /**
     * Follows the same token rule as showPoi, but sends no by-id request; the mapped point itself
     * is the centre of the reload.
     */
    public void showTripPointModel(TripPointViewModel model, boolean token) {
        tripPoint = tripPointMapper.transform(model);
        pointType = PointType.ADDRESS;
        detailsView.showLoadingProgress();
        if (token) {
            reloadByType();
        }
    }

    public void setView(PoiDetailsView poiDetailsView) {
        this.detailsView = poiDetailsView;
    }

    public void locateUser(boolean token) {
        // A location that is the INVALID_LOCATION object itself (compared by reference) is
        // replaced by the view's default location, which is not saved to the preference. Any other
        // location is saved.
        userLocation = detailsView.getPoiUserLocation();
        if (userLocation != LocationProvider.INVALID_LOCATION) {
            saveLocation(userLocation);
        } else {
            userLocation = detailsView.getDefaultLocation();
        }
        // Reverse of the token test in showPoi and showTripPointModel. Here false triggers the
        // reload, because the location is now known.
        if (!token) {
            reloadByType();
        }
    }

    public MapMarkerEntity findMarker(PoiDetailsViewModel viewModel) {
        // Récupere la liste des marqueurs de notre model de vue
        List<MapMarkerEntity> tripPoints = viewModel.getMapMarkerEntityList();
        // Looks up the marker whose id matches the view model's own trip point, and returns null
        // when the list has none.
        return findMarkerEntity(tripPoints, viewModel.getTripPoint().getMarkerId());
    }

    public void register() {
        eventBus.register(this);
    }

    public void setFavorite(boolean favorite) {
        // Does nothing until a trip point is known, so toggling before data arrives has no effect.
        if (tripPoint != null) {
            favoriteController.setTripPointFavorite(tripPoint, favorite);
        }
    }

    public void unregister() {
        eventBus.unregister(this);
    }

    private void reloadByType() {
        // Needs pointType set by showPoi or showTripPointModel. Any PointType other than POI or
        // ADDRESS sends no request.
        switch (pointType) {
            case POI:
                loadPoiAtUserLocation(poiId);
                break;
            case ADDRESS:
                loadTripPoint(tripPoint);
                break;
            default:
                break;
        }
    }

    public void loadPoiAtUserLocation(int poiId) {
        int poiRadius = locationPreference.getPoiRadius();
        UseCase useCase = useCaseFactory.getAroundTripPoint(userLocation.getLatitude(), userLocation.getLongitude(), poiId, poiRadius, true);
        useCaseRunner.execute(useCase);
    }

    public void onIdle() {
    }

    @Override
    public void onMapInitialized() {
        // Map listeners are set on every initialization. A view model built before the map existed
        // is bound again here so that it reaches the ready map.
        detailsView.setUpMapListeners();
        if (detailsViewModel != null) {
            detailsView.bindViewModel(detailsViewModel);
        }
    }

    @Override
    public void onMapPositioned(float zoom, PositionBounds mapBounds) {
        detailsView.refreshMap();
    }

    public PoiDetailsViewModel getDetailsViewModel() {
        return detailsViewModel;
    }

    @Subscribe
    public void onGetAroundTripPoint(GetAroundTripPointAnswer answer) {
        // The answer's point replaces tripPoint, so later favorite calls act on it.
        tripPoint = answer.getTripPoint();
        detailsViewModel = poiDetailMapper.translate(answer.getTripPoints(), tripPoint, answer.getLabel());
        //Save TripPoints into cache
        tripPointCache = poiDetailMapper.translate(answer.getTripPoints());
        detailsView.bindViewModel(detailsViewModel);
    }


    @Subscribe
    public void onGetAroundTripPointError(GetAroundTripPointErrorAnswer errorAnswer) {
        // The sheet is expanded and the loading animation hidden for every error. Only the request
        // status view depends on the status code.
        detailsView.expandBottomSheet();
        detailsView.hideLoadingAnimation();
        if (errorAnswer.getStatusCode() == StatusCodeType.NETWORK_ISSUE) {
            detailsView.showServerError();
        } else if (errorAnswer.getStatusCode() == StatusCodeType.CANCELLED) {
            detailsView.hideRequestStatus();
        } else if (errorAnswer.getStatusCode() == StatusCodeType.NO_SOLUTION) {
            detailsView.showNoResult();
        } else {
            detailsView.showNoConnection();
        }
    }


    @Subscribe
    public void onTripPointInMemoryReceived(GetTripPointByIdAnswer answer) {
        tripPoint = answer.getTripPoint();
        // A DEFAULT point is replaced by the cached point under the selected poiId. If the cache
        // has none, nothing is shown and tripPoint keeps the DEFAULT point. Example: after
        // showPoi(12) and an around answer whose cache holds key 12, a DEFAULT answer shows the
        // cached point 12.
        if (!tripPoint.getType().equals(TripPointType.DEFAULT)) {
            showTripPoint(tripPoint);
        } else if (tripPointCache.containsKey(poiId)) {
            tripPoint = tripPointCache.get(poiId);
            showTripPoint(tripPoint);
        }
    }
}
