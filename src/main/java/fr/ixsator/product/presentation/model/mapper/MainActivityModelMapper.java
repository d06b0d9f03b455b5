/*
 * Turns domain trip points, lines and trips into the view models and map marker entities that the
 * main screen shows. The public entry points handle different views. `translate` builds the sorted
 * "around me" list. `translateFavorites` builds one flat favorites list made of section headers
 * and rows. `translateForMap`, `translateForSelectedTripPoint` and `translateForItinerary` build
 * map markers. Every entry point sorts rows on the point's type and category, then hands each one
 * to a private per-kind builder. Its only state is the set of injected collaborators, and the
 * favorites path sorts the lists that callers pass in, in place.
 */
package fr.ixsator.product.presentation.model.mapper;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.maps.model.LatLng;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.infrastructure.comparator.LineFavoriteComparator;
import fr.ixsator.product.domain.infrastructure.comparator.TripFavoriteComparator;
import fr.ixsator.product.domain.infrastructure.comparator.TripPointFavoriteComparator;
import fr.ixsator.product.domain.infrastructure.distance.DistanceCalculator;
import fr.ixsator.product.domain.infrastructure.preferences.CommonLocationPreference;
import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.model.SingleLineDirectionHours;
import fr.ixsator.product.domain.model.Trip;
import fr.ixsator.product.domain.model.UserLocation;
import fr.ixsator.product.domain.model.trippoint.Dockable;
import fr.ixsator.product.domain.model.trippoint.GeoLocalizablePoint;
import fr.ixsator.product.domain.model.trippoint.LinesHours;
import fr.ixsator.product.domain.model.trippoint.PublicTransportPoint;
import fr.ixsator.product.domain.model.trippoint.SingleLineHours;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.CategoryType;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.domain.type.TripPointType;
import fr.ixsator.product.presentation.controller.LocationServicesController;
import fr.ixsator.product.presentation.model.AroundMeItemViewModel;
import fr.ixsator.product.presentation.model.BikeStationAroundItemViewModel;
import fr.ixsator.product.presentation.model.BikeStationFavoriteViewModel;
import fr.ixsator.product.presentation.model.FavoriteHeaderItemViewModel;
import fr.ixsator.product.presentation.model.FavoriteItemViewModel;
import fr.ixsator.product.presentation.model.ItinerariesFavoriteItemViewModel;
import fr.ixsator.product.presentation.model.LineFavoriteItemViewModel;
import fr.ixsator.product.presentation.model.ParkingAroundItemViewModel;
import fr.ixsator.product.presentation.model.ParkingFavoriteViewModel;
import fr.ixsator.product.presentation.model.PlaceFavoriteItemViewModel;
import fr.ixsator.product.presentation.model.StopFavoriteItemViewModel;
import fr.ixsator.product.presentation.model.StopLineHourAroundItemViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.entity.BikeStationMapMarkerEntity;
import fr.ixsator.product.presentation.model.entity.ItineraryMapMarkerEntity;
import fr.ixsator.product.presentation.model.entity.LineDirectionHourEntity;
import fr.ixsator.product.presentation.model.entity.MapMarkerEntity;
import fr.ixsator.product.presentation.model.entity.ParkingMapMarkerEntity;
import fr.ixsator.product.presentation.model.entity.PlaceMapMarkerEntity;
import fr.ixsator.product.presentation.model.entity.StopMapMarkerEntity;
import fr.ixsator.product.presentation.model.type.MapItineraryType;
import fr.ixsator.product.presentation.view.adapter.type.FavoriteEntityType;
import fr.ixsator.product.presentation.view.controller.CategoryIcon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class MainActivityModelMapper {

    /**
     * Joins an address and a name into an itinerary endpoint title; for example "12" and "Rue
     * Haute" give "12 Rue Haute".
     */
    private final static String STREET_NUMBER_SEPARATOR = " ";
    /**
     * These four ids are given to the section header rows of the favorites list, one for each
     * section: stops, places, lines and itineraries.
     */
    private final static String STOP_ID = "-1";
    private final static String PLACE_IDS = "-2";
    private final static String LINES_ID = "-3";
    private final static String ITINERAIES_ID = "-4";

    private final NextPassingTimeMapper nextPassingTimeMapper;
    /**
     * Taken from the injected context once, at construction; used only to load the section header
     * titles.
     */
    private final Resources resources;
    private final TripPointFavoriteComparator tripPointFavoriteComparator;
    private final LineFavoriteComparator lineFavoriteComparator;
    private final TripFavoriteComparator tripFavoriteComparator;
    private final DistanceCalculator distanceCalculator;
    /**
     * Gives the user's current position, which is read only when a bike station favorite is built
     * so its distance can be computed live.
     */
    private final LocationServicesController locationServicesController;

    @Inject
    public MainActivityModelMapper(NextPassingTimeMapper nextPassingTimeMapper, Context context,
                                   TripPointFavoriteComparator tripPointFavoriteComparator,
                                   LineFavoriteComparator lineFavoriteComparator,
                                   TripFavoriteComparator tripFavoriteComparator,
                                   DistanceCalculator distanceCalculator,
                                   LocationServicesController locationServicesController) {
        this.nextPassingTimeMapper = nextPassingTimeMapper;
        this.resources = context.getResources();
        this.tripPointFavoriteComparator = tripPointFavoriteComparator;
        this.lineFavoriteComparator = lineFavoriteComparator;
        this.tripFavoriteComparator = tripFavoriteComparator;
        this.distanceCalculator = distanceCalculator;
        this.locationServicesController = locationServicesController;
    }

    /**
     * Returns the first trip point whose first listed line has the given id; any later lines on a
     * point are never checked. Points with `LinesHours.EMPTY` or with no lines are skipped, so a
     * returned point always has at least one line.
     */
    private TripPoint findStopForLine(int lineId, List<TripPoint> tripPoints) {
        for (TripPoint tripPoint : tripPoints) {
            LinesHours linesHours = tripPoint.getLinesHours();
            if (linesHours != LinesHours.EMPTY && !linesHours.getLines().isEmpty()) {
                if (linesHours.getLines().get(0).getLineId() == lineId) {
                    return tripPoint;
                }
            }
        }
        // This sentinel is compared by identity in `translateLinesFavorites` to choose the form
        // without a stop.
        return LineFavoriteItemViewModel.NO_TRIP_POINT;
    }

    /**
     * Builds an "around me" row for a bike station, keeping the point's own stored distance and
     * its dock counts.
     */
    private AroundMeItemViewModel translateBikeStation(TripPoint tripPoint) {
        Dockable dockable = tripPoint.getDockable();
        GeoLocalizablePoint geoLocalizablePoint = tripPoint.getGeoPoint();
        return new BikeStationAroundItemViewModel(String.valueOf(geoLocalizablePoint.getId()),
                geoLocalizablePoint.getName(), geoLocalizablePoint.getCity(), dockable.getStatusLabel(),
                dockable.getFreeSlots(), dockable.getFreePlaces(), geoLocalizablePoint.getDistance(),
                CategoryIcon.fromCategoryType(geoLocalizablePoint.getCategoryType()), tripPoint);
    }

    /**
     * Unlike the parking favorite, the distance here is not taken from the point but computed from
     * the current device position to the station.
     */
    private FavoriteItemViewModel translateBikeStationForFavorite(TripPoint tripPoint) {
        Dockable dockable = tripPoint.getDockable();
        GeoLocalizablePoint geoLocalizablePoint = tripPoint.getGeoPoint();
        UserLocation position = locationServicesController.getLocation();

        // The position must be available here, because its coordinates are read with no null
        // check.
        int distance = distanceCalculator.computeDistance(position.getLatitude(), position.getLongitude(),
                geoLocalizablePoint.getLatitude(), geoLocalizablePoint.getLongitude());

        // The last argument marks whether dock data exists, by comparing the dockable with the
        // `Dockable.EMPTY` sentinel.
        return new BikeStationFavoriteViewModel(geoLocalizablePoint.getId(),
                geoLocalizablePoint.getName(), geoLocalizablePoint.getCity(), dockable.getStatusLabel(),
                dockable.getFreeSlots(), dockable.getFreePlaces(), distance,
                CategoryIcon.fromCategoryType(geoLocalizablePoint.getCategoryType()), tripPoint,
                dockable != Dockable.EMPTY);
    }

    /**
     * Builds a bike station map marker, using the point's id as a string and its coordinates as a
     * `LatLng`.
     */
    private MapMarkerEntity translateBikeStationMap(TripPoint tripPoint) {
        Dockable dockable = tripPoint.getDockable();
        GeoLocalizablePoint geoLocalizablePoint = tripPoint.getGeoPoint();
        LatLng latLng = new LatLng(geoLocalizablePoint.getLatitude(), geoLocalizablePoint.getLongitude());
        return new BikeStationMapMarkerEntity(String.valueOf(geoLocalizablePoint.getId()),
                geoLocalizablePoint.getName(), dockable.getFreeSlots(), dockable.getFreePlaces(), latLng,
                dockable.getStatusLabel());
    }

    /**
     * Returns a new list that is never null; a null input gives an empty list.
     */
    private List<LineDirectionHourEntity> translateLineDirectionHours(List<SingleLineDirectionHours> lineDirectionHours) {
        List<LineDirectionHourEntity> lineDirectionHourEntities = new ArrayList<>();

        if (lineDirectionHours != null) {
            for (SingleLineDirectionHours lineDirectionHour : lineDirectionHours) {
                // Directions with null or empty passing times produce no entry, so a line with
                // three directions, one of which has no times, yields two entities.
                if (lineDirectionHour.getPassingTimes() != null && !lineDirectionHour.getPassingTimes().isEmpty()) {
                    LineDirectionHourEntity lineDirectionHourEntity = new LineDirectionHourEntity(
                            lineDirectionHour.getLineDirection(),
                            nextPassingTimeMapper.translateNextPassingTime(lineDirectionHour.getPassingTimes(), true),
                            lineDirectionHour.getNote());

                    lineDirectionHourEntities.add(lineDirectionHourEntity);
                }
            }
        }

        return lineDirectionHourEntities;
    }

    /**
     * Builds the form without a stop when `findStopForLine` found nothing. Otherwise it builds the
     * full form from the matched stop's first line, which `findStopForLine` guarantees to exist.
     */
    private LineFavoriteItemViewModel translateLinesFavorites(Line line, TripPoint tripPoint) {
        LineFavoriteItemViewModel lineFavoriteItemViewModel;

        if (tripPoint == LineFavoriteItemViewModel.NO_TRIP_POINT) {
            lineFavoriteItemViewModel = new LineFavoriteItemViewModel(line.getId(), line.getLongName(),
                    line.getShortName(), line.getColor(), line.getTransportMode(), line);
        } else {
            GeoLocalizablePoint geoLocalizablePoint = tripPoint.getGeoPoint();
            // This is index 0 because that is the line `findStopForLine` matched on.
            SingleLineHours lineHour = tripPoint.getLinesHours().getLines().get(0);
            List<SingleLineDirectionHours> lineDirectionHours = lineHour.getLineDirectionHours();

            lineFavoriteItemViewModel = new LineFavoriteItemViewModel(translateLineDirectionHours(lineDirectionHours),
                    line.getId(), geoLocalizablePoint.getName(), geoLocalizablePoint.getCity(),
                    geoLocalizablePoint.getId(), line.getShortName(), line.getColor(),
                    geoLocalizablePoint.getDistance(), CategoryIcon.fromCategoryType(geoLocalizablePoint.getCategoryType()),
                    tripPoint.getPublicTransportPoint().getTransportMode(), tripPoint, line);
        }

        return lineFavoriteItemViewModel;
    }

    /**
     * Gives a header row followed by one row per line, or an empty list when there are no lines.
     * The caller's list is sorted in place.
     */
    private List<FavoriteItemViewModel> translateLinesFavorites(List<Line> lines, List<TripPoint> tripPoints) {
        List<FavoriteItemViewModel> lineFavorites = new ArrayList<>();

        // The sort comes before the loop, so rows follow the comparator's order, not the caller's.
        Collections.sort(lines, lineFavoriteComparator);

        if (!lines.isEmpty()) {
            String title = resources.getString(R.string.favorite_my_lines_header);
            lineFavorites.add(new FavoriteHeaderItemViewModel(title, LINES_ID, FavoriteEntityType.LINE_HEADER));
        }

        for (Line line : lines) {
            // Each line scans all stops, so the cost is lines times stops.
            TripPoint tripPoint = findStopForLine(line.getId(), tripPoints);
            LineFavoriteItemViewModel lineFavoriteItemViewModel = translateLinesFavorites(line, tripPoint);

            lineFavorites.add(lineFavoriteItemViewModel);
        }

        return lineFavorites;
    }

    /**
     * Builds a parking or park-and-ride "around me" row; it has the same shape as the bike station
     * row but a different view model type.
     */
    private AroundMeItemViewModel translateParking(TripPoint tripPoint) {
        Dockable dockable = tripPoint.getDockable();
        GeoLocalizablePoint geoLocalizablePoint = tripPoint.getGeoPoint();
        return new ParkingAroundItemViewModel(String.valueOf(geoLocalizablePoint.getId()),
                geoLocalizablePoint.getName(), geoLocalizablePoint.getCity(), dockable.getStatusLabel(),
                dockable.getFreeSlots(), dockable.getFreePlaces(), geoLocalizablePoint.getDistance(),
                CategoryIcon.fromCategoryType(geoLocalizablePoint.getCategoryType()), tripPoint);
    }

    /**
     * Here the availability flag is set by whether a status label exists, and the distance is the
     * one stored on the point.
     */
    private FavoriteItemViewModel translateParkingForFavorite(TripPoint tripPoint) {
        Dockable dockable = tripPoint.getDockable();
        GeoLocalizablePoint geoLocalizablePoint = tripPoint.getGeoPoint();
        return new ParkingFavoriteViewModel(geoLocalizablePoint.getId(), geoLocalizablePoint.getName(),
                geoLocalizablePoint.getCity(), dockable.getStatusLabel(), dockable.getFreeSlots(), dockable.getFreePlaces(),
                geoLocalizablePoint.getDistance(), CategoryIcon.fromCategoryType(geoLocalizablePoint.getCategoryType()),
                tripPoint, dockable.getStatusLabel() != null);
    }

    /**
     * The category code is passed in, so one builder serves both parking and park-and-ride
     * markers.
     */
    private MapMarkerEntity translateParkingMap(TripPoint tripPoint, int categoryTypeCode) {
        Dockable dockable = tripPoint.getDockable();
        GeoLocalizablePoint geoLocalizablePoint = tripPoint.getGeoPoint();
        LatLng latLng = new LatLng(geoLocalizablePoint.getLatitude(), geoLocalizablePoint.getLongitude());
        return new ParkingMapMarkerEntity(String.valueOf(geoLocalizablePoint.getId()),
                geoLocalizablePoint.getName(), dockable.getFreeSlots(), dockable.getFreePlaces(), latLng,
                categoryTypeCode);
    }

    /**
     * A logical stop becomes a stop favorite that carries a preview of its line rows. Any other
     * type becomes a place favorite with its address.
     */
    private FavoriteItemViewModel translatePlaceForFavorite(TripPoint tripPoint) {
        GeoLocalizablePoint geoLocalizablePoint = tripPoint.getGeoPoint();
        FavoriteItemViewModel favoriteItemViewModel;

        if (tripPoint.getType() == TripPointType.LOGICAL_STOP) {
            List<TripPoint> tripPoints = new ArrayList<>();
            tripPoints.add(tripPoint);

            // This reuses the public `translate` on a one-element list, so the preview rows come
            // out as line-hour rows in that method's sort order.
            List<AroundMeItemViewModel> aroundMeItemViewModels = translate(tripPoints);

            // At most three preview rows are kept; a stop with five lines shows its first three
            // after sorting. `subList` is a view backed by the list built just above.
            favoriteItemViewModel = new StopFavoriteItemViewModel(geoLocalizablePoint.getId(),
                    geoLocalizablePoint.getName(), geoLocalizablePoint.getCity(),
                    geoLocalizablePoint.getDistance(), geoLocalizablePoint.getLatitude(),
                    geoLocalizablePoint.getLongitude(), geoLocalizablePoint.getPointType(),
                    CategoryIcon.fromCategoryType(geoLocalizablePoint.getCategoryType()),
                    FavoriteEntityType.STOP, tripPoint,
                    aroundMeItemViewModels.subList(0, Math.min(3, aroundMeItemViewModels.size())));
        } else {
            favoriteItemViewModel = new PlaceFavoriteItemViewModel(geoLocalizablePoint.getId(),
                    geoLocalizablePoint.getName(), geoLocalizablePoint.getCity(), geoLocalizablePoint.getDistance(),
                    CategoryIcon.fromCategoryType(geoLocalizablePoint.getCategoryType()),
                    geoLocalizablePoint.getAddress(), FavoriteEntityType.PLACE, tripPoint);
        }

        return favoriteItemViewModel;
    }

    private PlaceMapMarkerEntity translatePlaceOnMap(TripPoint tripPoint) {
        GeoLocalizablePoint geoLocalizablePoint = tripPoint.getGeoPoint();
        LatLng latLng = new LatLng(geoLocalizablePoint.getLatitude(), geoLocalizablePoint.getLongitude());
        return new PlaceMapMarkerEntity(String.valueOf(geoLocalizablePoint.getId()),
                geoLocalizablePoint.getName(), latLng, geoLocalizablePoint.getPointType(),
                geoLocalizablePoint.getCategoryType());
    }

    /**
     * Emits one row per line serving the stop, each with that line's direction hours; a stop with
     * no lines gives an empty list.
     */
    private List<AroundMeItemViewModel> translateStopLinesHours(TripPoint tripPoint) {
        LinesHours linesHours = tripPoint.getLinesHours();
        List<AroundMeItemViewModel> stopLineHourAroundItemViewModels = new ArrayList<>();

        for (SingleLineHours singleLineHours : linesHours.getLines()) {
            GeoLocalizablePoint geoLocalizablePoint = tripPoint.getGeoPoint();
            PublicTransportPoint publicTransportPoint = tripPoint.getPublicTransportPoint();

            String direction = singleLineHours.getColor();
            AroundMeItemViewModel aroundMeItemViewModel = new StopLineHourAroundItemViewModel(
                    translateLineDirectionHours(singleLineHours.getLineDirectionHours()),
                    String.valueOf(geoLocalizablePoint.getId()),
                    geoLocalizablePoint.getName(), geoLocalizablePoint.getCity(),
                    String.valueOf(singleLineHours.getLineId()), singleLineHours.getNumber(), direction,
                    geoLocalizablePoint.getDistance(), CategoryIcon.fromCategoryType(geoLocalizablePoint.getCategoryType()),
                    publicTransportPoint.getTransportMode(), tripPoint);

            stopLineHourAroundItemViewModels.add(aroundMeItemViewModel);
        }

        return stopLineHourAroundItemViewModels;
    }

    /**
     * Builds a stop marker that carries the stop's transport mode.
     */
    private MapMarkerEntity translateStopOnMap(TripPoint tripPoint) {
        GeoLocalizablePoint geoLocalizablePoint = tripPoint.getGeoPoint();
        PublicTransportPoint publicTransportPoint = tripPoint.getPublicTransportPoint();
        LatLng latLng = new LatLng(geoLocalizablePoint.getLatitude(), geoLocalizablePoint.getLongitude());
        return new StopMapMarkerEntity(String.valueOf(geoLocalizablePoint.getId()),
                geoLocalizablePoint.getName(), latLng, publicTransportPoint.getTransportMode());
    }

    /**
     * Gives an itineraries header followed by one row per trip, or an empty list when there are no
     * trips. The caller's list is sorted in place.
     */
    private List<FavoriteItemViewModel> translateTripFavorites(List<Trip> trips) {
        List<FavoriteItemViewModel> tripFavorites = new ArrayList<>();

        Collections.sort(trips, tripFavoriteComparator);

        if (!trips.isEmpty()) {
            String tileHeader = resources.getString(R.string.favorite_my_itineraries_header);
            tripFavorites.add(new FavoriteHeaderItemViewModel(tileHeader, ITINERAIES_ID,
                    FavoriteEntityType.ITINERARY_HEADER));
        }

        for (Trip trip : trips) {
            TripPoint from = trip.getOrigin();
            GeoLocalizablePoint fromGeoLocalizablePoint = from.getGeoPoint();
            TripPoint to = trip.getDestination();
            GeoLocalizablePoint toGeoLocalizablePoint = to.getGeoPoint();
            // Every trip must have an origin, a destination and a via point, because each one is
            // dereferenced with no check.
            TripPoint via = trip.getVia();
            GeoLocalizablePoint viaGeoLocalizablePoint = via.getGeoPoint();

            // Each title is the address, a space, then the name. `trim` removes the surrounding
            // whitespace before the title is stored.
            String fromTitle = fromGeoLocalizablePoint.getAddress() + STREET_NUMBER_SEPARATOR + fromGeoLocalizablePoint.getName();
            String toTitle = toGeoLocalizablePoint.getAddress() + STREET_NUMBER_SEPARATOR + toGeoLocalizablePoint.getName();
            String viaTitle = viaGeoLocalizablePoint.getAddress() + STREET_NUMBER_SEPARATOR + viaGeoLocalizablePoint.getName();

            FavoriteItemViewModel itineraryFavoriteItemViewModel = new ItinerariesFavoriteItemViewModel(
                    trip.getKey(), fromTitle.trim(), toTitle.trim(), viaTitle.trim(), from, to, via, trip);

            tripFavorites.add(itineraryFavoriteItemViewModel);
        }

        return tripFavorites;
    }

    /**
     * Sorts the points in place, then splits them into two out-lists supplied by the caller.
     * Logical stops go to `areaFavorites`. Bike stations, parkings, park-and-rides, other points
     * of interest and addresses all go to `parkingFavorites`. The result is the stops section
     * followed by the places section, each with a header only when it is non-empty.
     */
    private List<FavoriteItemViewModel> translateTripPointFavorites(List<TripPoint> tripPoints,
                                                                    List<FavoriteItemViewModel> areaFavorites,
                                                                    List<FavoriteItemViewModel> parkingFavorites) {
        List<FavoriteItemViewModel> tripPointFavorites = new ArrayList<>();

        // Sorting first keeps the comparator's order within each section, because the loop appends
        // in sequence.
        Collections.sort(tripPoints, tripPointFavoriteComparator);

        for (TripPoint tripPoint : tripPoints) {
            CategoryType categoryType = tripPoint.getGeoPoint().getCategoryType();
            if (tripPoint.getType() == TripPointType.LOGICAL_STOP) {
                areaFavorites.add(translatePlaceForFavorite(tripPoint));
            } else if (tripPoint.getType() == TripPointType.POI &&
                    categoryType == CategoryType.CYCLE_PARK) {
                parkingFavorites.add(translateBikeStationForFavorite(tripPoint));
            } else if (tripPoint.getType() == TripPointType.POI &&
                    (categoryType == CategoryType.PARKING || categoryType == CategoryType.PARK_RIDE)) {
                parkingFavorites.add(translateParkingForFavorite(tripPoint));
            } else if (tripPoint.getType() == TripPointType.POI || tripPoint.getType() == TripPointType.ADDRESS) {
                // Any type not matched above, such as a physical stop, is dropped from the
                // favorites.
                parkingFavorites.add(translatePlaceForFavorite(tripPoint));
            }
        }

        // The out-lists are also appended to the result, so a caller that passes non-empty lists
        // gets those earlier entries included as well.
        if (!areaFavorites.isEmpty()) {
            String title = resources.getString(R.string.favorite_my_stops_header);
            tripPointFavorites.add(new FavoriteHeaderItemViewModel(title, STOP_ID, FavoriteEntityType.STOP_HEADER));
            tripPointFavorites.addAll(areaFavorites);
        }

        if (!parkingFavorites.isEmpty()) {
            String title = resources.getString(R.string.favorite_my_places_header);
            tripPointFavorites.add(new FavoriteHeaderItemViewModel(title, PLACE_IDS, FavoriteEntityType.PLACE_HEADER));
            tripPointFavorites.addAll(parkingFavorites);
        }

        return tripPointFavorites;
    }

    /**
     * Collects the distinct transport modes of every line at the logical stops; all other point
     * types are ignored, and an empty input gives an empty set.
     */
    public Set<TransportModeType> getEveryLineTransportMode(List<TripPoint> tripPoints) {
        Set<TransportModeType> transportModeTypes = new HashSet<>();
        for (TripPoint tripPoint : tripPoints) {
            if (tripPoint.getType() == TripPointType.LOGICAL_STOP) {
                for (SingleLineHours singleLineHours : tripPoint.getLinesHours().getLines()) {
                    // The mode is mapped to its code and then back to a `TransportModeType` before
                    // it is added.
                    int lineType = TransportModeType.fromValue(singleLineHours.getMode()).getCode();
                    TransportModeType transportModeType = TransportModeType.fromCode(lineType);
                    transportModeTypes.add(transportModeType);
                }
            }
        }
        return transportModeTypes;
    }

    /**
     * Builds the "around me" list. Bike stations and parkings give one row each, and each logical
     * stop gives one row per line. Every other point is skipped, and the result is sorted by the
     * view models' natural order.
     */
    public List<AroundMeItemViewModel> translate(List<TripPoint> tripPoints) {
        List<AroundMeItemViewModel> aroundMeItemViewModels = new ArrayList<>();

        for (TripPoint tripPoint : tripPoints) {
            CategoryType categoryType = tripPoint.getGeoPoint().getCategoryType();
            if (tripPoint.getType() == TripPointType.POI &&
                    categoryType == CategoryType.CYCLE_PARK) {
                AroundMeItemViewModel aroundMeItemViewModel = translateBikeStation(tripPoint);
                aroundMeItemViewModels.add(aroundMeItemViewModel);
            } else if (tripPoint.getType() == TripPointType.POI &&
                    (categoryType == CategoryType.PARKING || categoryType == CategoryType.PARK_RIDE)) {
                AroundMeItemViewModel aroundMeItemViewModel = translateParking(tripPoint);
                aroundMeItemViewModels.add(aroundMeItemViewModel);
            } else if (tripPoint.getType() == TripPointType.LOGICAL_STOP) {
                aroundMeItemViewModels.addAll(translateStopLinesHours(tripPoint));
            }
        }

        // This sort needs `AroundMeItemViewModel` to be comparable; it mixes the rows of all the
        // kinds above into one order.
        Collections.sort(aroundMeItemViewModels);

        return aroundMeItemViewModels;
    }
    
    /**
     * Fixes the section order of the flat favorites list: itineraries, then lines, then stops,
     * then places. Each section is present only when it has rows. The `trips`, `lines` and
     * `tripPoints` lists are sorted in place.
     */
    public List<FavoriteItemViewModel> translateFavorites(List<Line> lines, List<Trip> trips,
                                                          List<TripPoint> tripPoints, List<TripPoint> stops) {
        List<FavoriteItemViewModel> favorites = new ArrayList<>();
        List<FavoriteItemViewModel> areaFavorites = new ArrayList<>();
        List<FavoriteItemViewModel> parkingFavorites = new ArrayList<>();

        List<FavoriteItemViewModel> itineraryFavorites = translateTripFavorites(trips);
        favorites.addAll(itineraryFavorites);

        // Line rows are matched against `stops`, not against the favorite trip points.
        List<FavoriteItemViewModel> lineFavorites = translateLinesFavorites(lines, stops);
        favorites.addAll(lineFavorites);

        // These two lists start empty, so the out-lists hold only this call's rows.
        List<FavoriteItemViewModel> tripPointFavorites = translateTripPointFavorites(tripPoints,
                areaFavorites, parkingFavorites);
        favorites.addAll(tripPointFavorites);

        return favorites;
    }

    /**
     * Always gives departure and arrival markers. When `isDestinationIncluded` is true, a stopover
     * marker comes first, so the list has three entries in the order stopover, departure, arrival.
     */
    public List<MapMarkerEntity> translateForItinerary(TripPointViewModel departureTripPointViewModel,
                                         TripPointViewModel arrivalTripPointViewModel,
                                         TripPointViewModel stopoverTripPointViewModel,
                                         boolean isDestinationIncluded, CommonLocationPreference commonLocationPreference) {
        List<MapMarkerEntity> mapMarkerEntities = new ArrayList<>();
        MapMarkerEntity departureMarkerEntity = translateItineraryMap(departureTripPointViewModel,
                MapItineraryType.DEPARTURE, commonLocationPreference);
        MapMarkerEntity arrivalMarkerEntity = translateItineraryMap(arrivalTripPointViewModel,
                MapItineraryType.ARRIVAL, commonLocationPreference);

        // The stopover view model is only read when this flag is true.
        if (isDestinationIncluded) {
            MapMarkerEntity stopoverMarkerEntity = translateItineraryMap(stopoverTripPointViewModel,
                    MapItineraryType.STOPOVER, commonLocationPreference);
            mapMarkerEntities.add(stopoverMarkerEntity);
        }

        mapMarkerEntities.add(departureMarkerEntity);
        mapMarkerEntities.add(arrivalMarkerEntity);

        return mapMarkerEntities;
    }

    /**
     * Builds one marker per point. Bike stations, parkings, park-and-rides and logical stops get
     * their own marker types. Any other point of interest becomes a place marker, and addresses
     * and physical stops produce nothing.
     */
    public List<MapMarkerEntity> translateForMap(List<TripPoint> tripPoints) {
        ArrayList<MapMarkerEntity> mapMarkerEntities = new ArrayList<>();
        for (TripPoint tripPoint : tripPoints) {
            CategoryType categoryType = tripPoint.getGeoPoint().getCategoryType();
            if (tripPoint.getType() == TripPointType.POI &&
                    categoryType == CategoryType.CYCLE_PARK) {
                MapMarkerEntity mapMarkerEntity = translateBikeStationMap(tripPoint);
                mapMarkerEntities.add(mapMarkerEntity);
            } else if (tripPoint.getType() == TripPointType.POI &&
                    categoryType == CategoryType.PARKING) {
                MapMarkerEntity mapMarkerEntity = translateParkingMap(tripPoint, CategoryType.PARKING.getCode());
                mapMarkerEntities.add(mapMarkerEntity);
            } else if (tripPoint.getType() == TripPointType.POI &&
                    categoryType == CategoryType.PARK_RIDE) {
                MapMarkerEntity mapMarkerEntity = translateParkingMap(tripPoint, CategoryType.PARK_RIDE.getCode());
                mapMarkerEntities.add(mapMarkerEntity);
            } else if (tripPoint.getType() == TripPointType.LOGICAL_STOP) {
                MapMarkerEntity mapMarkerEntity = translateStopOnMap(tripPoint);
                mapMarkerEntities.add(mapMarkerEntity);
            } else if (tripPoint.getType() == TripPointType.POI) {
                MapMarkerEntity mapMarkerEntity = translatePlaceOnMap(tripPoint);
                mapMarkerEntities.add(mapMarkerEntity);
            }
        }

        return mapMarkerEntities;
    }

    /**
     * Unlike `translateForMap`, this always returns a marker. Physical stops also become stop
     * markers, and everything else, addresses included, falls through to a place marker.
     */
    public MapMarkerEntity translateForSelectedTripPoint(TripPoint tripPoint) {
        CategoryType categoryType = tripPoint.getGeoPoint().getCategoryType();
        if (tripPoint.getType() == TripPointType.POI &&
                categoryType == CategoryType.CYCLE_PARK) {
            return translateBikeStationMap(tripPoint);
        } else if (tripPoint.getType() == TripPointType.LOGICAL_STOP ||
                tripPoint.getType() == TripPointType.PHYSICAL_STOP) {
            return translateStopOnMap(tripPoint);
        }  else if (tripPoint.getType() == TripPointType.POI &&
                (categoryType == CategoryType.PARKING || categoryType == CategoryType.PARK_RIDE)) {
            return translateParkingMap(tripPoint, categoryType.getCode());
        } else {
            return translatePlaceOnMap(tripPoint);
        }
    }

    /**
     * For any other marker id, the position comes from the view model's own coordinates.
     */
    public MapMarkerEntity translateItineraryMap(TripPointViewModel tripPoint, MapItineraryType itineraryType, CommonLocationPreference commonLocationPreference) {
        LatLng latLng;
        // Marker id -69 takes its position from the common location preference
        if (tripPoint.getMarkerId() == -69) {
            latLng = new LatLng(commonLocationPreference.getLocation().getLatitude(),
                    commonLocationPreference.getLocation().getLongitude());
        } else {
            latLng = new LatLng(tripPoint.getTripPointLatitude(), tripPoint.getTripPointLongitude());
        }

        return new ItineraryMapMarkerEntity(latLng, itineraryType);
    }
}
