/*
 * Builds PoiDetailsViewModel instances for a point of interest. One variant works from a single
 * TripPoint with no map data: no markers, zero distance and the non-bike visual state. Two
 * map-backed variants convert a list of real-time points into markers through
 * MainActivityModelMapper, make every marker visible and select those matching the point. They
 * derive the visual state from the point's category and build an "address, city" subtitle. Of
 * these two, one looks up the point by id in the list and the other receives it directly. A last
 * overload indexes points by their geo id.
 */
package fr.ixsator.product.presentation.model.mapper;

import com.google.common.collect.Lists;

import fr.ixsator.product.domain.model.ParkingStatusType;
import fr.ixsator.product.domain.model.trippoint.GeoLocalizablePoint;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.BikeStationStatusType;
import fr.ixsator.product.domain.type.CategoryType;
import fr.ixsator.product.domain.type.TripPointType;
import fr.ixsator.product.presentation.model.PoiDetailsViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.entity.MapMarkerEntity;
import fr.ixsator.product.presentation.view.controller.PoiActivityVisualState;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class PoiDetailModelMapper {

    private static final String SEPARATOR_ADDRESS_AND_CITY_NAME = ", ";

    /**
     * Distance passed by the single-point translate, which has no map context to supply a real
     * distance.
     */
    private static final int NO_DISTANCE_TO_USER = 0;

    private final MainActivityModelMapper mainActivityModelMapper;
    private final TripPointModelMapper tripPointModelMapper;

    @Inject
    public PoiDetailModelMapper(MainActivityModelMapper mainActivityModelMapper,
                                TripPointModelMapper tripPointModelMapper) {
        this.mainActivityModelMapper = mainActivityModelMapper;
        this.tripPointModelMapper = tripPointModelMapper;
    }

    /**
     * Example: address "Rue A" and city "Nantes" give "Rue A, Nantes"; Java string concatenation
     * renders a null city as the text null.
     */
    private String concatenateAddressAndCityName(String addressName, TripPoint tripPoint) {
        return addressName + SEPARATOR_ADDRESS_AND_CITY_NAME
                + tripPoint.getGeoPoint().getCity();
    }

    /**
     * Only CYCLE_PARK maps to the bike-station layout; every other category, including null, gets
     * the generic one.
     */
    private PoiActivityVisualState determineVisualStateType(GeoLocalizablePoint geoLocalizablePoint) {
        if (geoLocalizablePoint.getCategoryType() == CategoryType.CYCLE_PARK) {
            return PoiActivityVisualState.DISPLAY_BIKE_STATION;
        } else {
            return PoiActivityVisualState.DISPLAY_OTHER_POI;
        }
    }

    /**
     * Marks every marker visible and selects each one whose id string parses to the point's id;
     * markers are never deselected here. Integer.valueOf throws NumberFormatException on a
     * non-numeric marker id, and the int-to-Integer comparison unboxes, so it compares values.
     */
    private void selectMarkerCorrespondingToTripPoint(List<MapMarkerEntity> mapMarkerEntities, GeoLocalizablePoint geoLocalizablePoint) {
        for (MapMarkerEntity markerEntity : mapMarkerEntities) {
            markerEntity.setVisibility(true);
            if (geoLocalizablePoint.getId() == Integer.valueOf(markerEntity.getMapMarkerId())) {
                markerEntity.setSelected(true);
            }
        }
    }

    /**
     * Returns the first point in the list with the given geo id; when none matches, it returns a
     * new POI-type point built with the builder's defaults.
     */
    private TripPoint updateRealTimeTripPoint(int tripPointId, List<TripPoint> realTimeTripPoints) {
        for (TripPoint realTimeTripPoint : realTimeTripPoints) {
            if (tripPointId == realTimeTripPoint.getGeoPoint().getId()) {
                return realTimeTripPoint;
            }
        }

        return new TripPoint.TripPointBuilder(TripPointType.POI).build();
    }

    /**
     * Ignores the category: the visual state is always DISPLAY_OTHER_POI, the marker list is empty
     * with the map flag false, and the subtitle is the city alone.
     */
    public PoiDetailsViewModel translate(TripPoint tripPoint) {
        TripPointViewModel tripPointViewModel = tripPointModelMapper.transform(tripPoint);

        return new PoiDetailsViewModel(tripPointViewModel,
                tripPoint.getFavorite().getFavoriteType(),
                String.valueOf(tripPoint.getDockable().getFreeSlots()),
                String.valueOf(tripPoint.getDockable().getFreePlaces()),
                BikeStationStatusType.fromStatusText(tripPoint.getDockable().getStatusLabel()),
                ParkingStatusType.fromLabel(tripPoint.getDockable().getStatusLabel()),
                Lists.<MapMarkerEntity>newArrayList(),
                false,
                NO_DISTANCE_TO_USER,
                PoiActivityVisualState.DISPLAY_OTHER_POI,
                tripPoint.getGeoPoint().getCity());
    }

    /**
     * The displayed point is looked up by id in the same list that feeds the markers.
     */
    public PoiDetailsViewModel translate(List<TripPoint> realTimeTripPoints,
                                         int currentTripPointDetailId,
                                         String addressName) {

        // If the id is absent, the fallback point is shown and no marker matches it unless one
        // carries the fallback's own id.
        TripPoint tripPoint = updateRealTimeTripPoint(currentTripPointDetailId, realTimeTripPoints);

        TripPointViewModel tripPointViewModel = tripPointModelMapper.transform(tripPoint);

        GeoLocalizablePoint geoLocalizablePoint = tripPoint.getGeoPoint();

        List<MapMarkerEntity> mapMarkerEntities = mainActivityModelMapper.translateForMap(realTimeTripPoints);

        selectMarkerCorrespondingToTripPoint(mapMarkerEntities, geoLocalizablePoint);

        return new PoiDetailsViewModel(tripPointViewModel,
                tripPoint.getFavorite().getFavoriteType(),
                String.valueOf(tripPoint.getDockable().getFreeSlots()),
                String.valueOf(tripPoint.getDockable().getFreePlaces()),
                BikeStationStatusType.fromStatusText(tripPoint.getDockable().getStatusLabel()),
                ParkingStatusType.fromLabel(tripPoint.getDockable().getStatusLabel()),
                mapMarkerEntities,
                true,
                geoLocalizablePoint.getDistance(),
                determineVisualStateType(geoLocalizablePoint),
                concatenateAddressAndCityName(addressName, tripPoint));
    }

    /**
     * Same output as the id-based overload, but the point is supplied directly; if it is not in
     * the list, markers are still built and none is selected.
     */
    public PoiDetailsViewModel translate(List<TripPoint> realTimeTripPoints,
                                         TripPoint tripPoint,
                                         String addressName) {
        TripPointViewModel tripPointViewModel = tripPointModelMapper.transform(tripPoint);
        GeoLocalizablePoint geoLocalizablePoint = tripPoint.getGeoPoint();

        List<MapMarkerEntity> mapMarkerEntities = mainActivityModelMapper.translateForMap(realTimeTripPoints);
        selectMarkerCorrespondingToTripPoint(mapMarkerEntities, geoLocalizablePoint);

        return new PoiDetailsViewModel(tripPointViewModel,
                tripPoint.getFavorite().getFavoriteType(),
                String.valueOf(tripPoint.getDockable().getFreeSlots()),
                String.valueOf(tripPoint.getDockable().getFreePlaces()),
                BikeStationStatusType.fromStatusText(tripPoint.getDockable().getStatusLabel()),
                ParkingStatusType.fromLabel(tripPoint.getDockable().getStatusLabel()),
                mapMarkerEntities,
                true,
                geoLocalizablePoint.getDistance(),
                determineVisualStateType(geoLocalizablePoint),
                concatenateAddressAndCityName(addressName, tripPoint));
    }

    /**
     * Keyed by geo id; when two points share an id, the later one in the list replaces the
     * earlier.
     */
    public Map<Integer, TripPoint> translate(List<TripPoint> tripPoints) {
        Map<Integer, TripPoint> poiDetailsMap = new HashMap<>();
        for (TripPoint tripPoint : tripPoints) {
            poiDetailsMap.put(tripPoint.getGeoPoint().getId(), tripPoint);
        }

        return poiDetailsMap;
    }
}
