/*
 * Converts trip points between the domain model and the view models the presentation layer shows,
 * in both directions. Most TripPoint-to-view conversions fill the injected
 * TripPointViewModelBuilder from the point's geographic data, then adjust it by trip point type.
 * Stops may take the stop's id and the STOP_PLACE type, and cycle parks, parkings and
 * park-and-rides get real-time dock counts. mainTransform holds the common path and returns the
 * builder unbuilt, so the public variants can add a distance or a physical id before calling
 * build. Every TripPointViewModel here is built by chaining onto the single injected builder field
 * rather than onto a new builder, and the reverse transforms rebuild a TripPoint from only the
 * fields a view model or stop hour keeps.
 */
package fr.ixsator.product.presentation.model.mapper;

import android.content.Context;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.infrastructure.distance.DistanceCalculator;
import fr.ixsator.product.domain.model.UserLocation;
import fr.ixsator.product.domain.model.trippoint.Dockable;
import fr.ixsator.product.domain.model.trippoint.GeoLocalizablePoint;
import fr.ixsator.product.domain.model.trippoint.GeoLocalizablePointBuilder;
import fr.ixsator.product.domain.model.trippoint.GeoLocalizablePointImpl;
import fr.ixsator.product.domain.model.trippoint.PublicTransportPoint;
import fr.ixsator.product.domain.model.trippoint.PublicTransportPointImpl;
import fr.ixsator.product.domain.model.trippoint.Stop;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.CategoryType;
import fr.ixsator.product.domain.type.PointType;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.domain.type.TripPointType;
import fr.ixsator.product.presentation.model.ItineraryViewModel;
import fr.ixsator.product.presentation.model.StopHourViewModel;
import fr.ixsator.product.presentation.model.TripPointNextStopHoursEntity;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModelBuilder;
import fr.ixsator.product.presentation.model.entity.NextPassingTimeEntity;
import fr.ixsator.product.presentation.model.entity.PhysicalStopMapEntity;
import fr.ixsator.product.presentation.view.adapter.type.StationType;
import fr.ixsator.product.presentation.view.controller.CategoryIcon;
import fr.ixsator.product.presentation.view.controller.ItineraryPanelState;
import fr.ixsator.product.presentation.view.controller.TransportModeDrawableType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TripPointModelMapper {

    /**
     * Appended to the localized user-location text in transformWithMyLocation to form the
     * my-position prefix; being public and static, it can be read without an instance.
     */
    public final static String SEPARATOR_LOCATION = " , ";

    /**
     * Used only by transformForAddresses, to measure the distance from the user to a point.
     */
    private final DistanceCalculator distanceCalculator;
    /**
     * Shared by every method that produces a TripPointViewModel; each one chains its with-calls
     * onto this one instance and then calls build.
     */
    private final TripPointViewModelBuilder tripPointViewModelBuilder;
    /**
     * Used only by transform(List<TripPoint>), to turn a line direction's passing times into
     * NextPassingTimeEntity lists.
     */
    private final NextPassingTimeMapper nextPassingTimeMapper;
    /**
     * Used only to read the localized user-location string in transformWithMyLocation.
     */
    private final Context context;

    @Inject
    public TripPointModelMapper(TripPointViewModelBuilder tripPointViewModelBuilder, NextPassingTimeMapper nextPassingTimeMapper, Context context, DistanceCalculator distanceCalculator) {
        this.tripPointViewModelBuilder = tripPointViewModelBuilder;
        this.nextPassingTimeMapper = nextPassingTimeMapper;
        this.context = context;
        this.distanceCalculator = distanceCalculator;
    }

    /**
     * Builds the common view model, then gives it a distance computed from the user's position to
     * the point's coordinates, so userLocation and the point's geo point must both be non-null.
     */
    public TripPointViewModel transformForAddresses(TripPoint tripPoint, UserLocation userLocation) {

        TripPointViewModelBuilder tripPointViewModelBuilder = mainTransform(tripPoint);
        // Arguments go user latitude, user longitude, then point latitude, point longitude; the
        // result reaches withDistance after mainTransform has already passed getDistance(), so the
        // computed value is the one given last.
        int distance = distanceCalculator.computeDistance(userLocation.getLatitude(), userLocation.getLongitude(), tripPoint.getGeoPoint().getLatitude(), tripPoint.getGeoPoint().getLongitude());
        tripPointViewModelBuilder.withDistance(distance);

        return tripPointViewModelBuilder.build();
    }

    /**
     * Station-schedule variant: the name comes from the stop rather than the geo point, and
     * stationType decides the transport-mode icon and, for physical stops, the category. The id is
     * always the stop's id and the physical id the geo point's id, so a point whose stop is
     * Stop.EMPTY gets Stop.EMPTY's id.
     */
    public TripPointViewModel transformForStationSchedule(TripPoint tripPoint, StationType stationType) {

        GeoLocalizablePoint geoLocalizablePoint = tripPoint.getGeoPoint();
        int physicalId = geoLocalizablePoint.getId();
        PointType pointType = geoLocalizablePoint.getPointType();
        CategoryType categoryType = geoLocalizablePoint.getCategoryType();
        Stop stop = tripPoint.getStop();

        TripPointViewModelBuilder tripPointViewModelBuilder = this.tripPointViewModelBuilder
                .withName(stop.getName())
                .withLocalityName(geoLocalizablePoint.getCity())
                .withTripPointLatitude(geoLocalizablePoint.getLatitude())
                .withTripPointLongitude(geoLocalizablePoint.getLongitude())
                .withDistance(geoLocalizablePoint.getDistance())
                .withStreetNumber(geoLocalizablePoint.getAddress());

        TripPointType tripPointType = tripPoint.getType();
        if (tripPointType == TripPointType.LOGICAL_STOP || tripPointType == TripPointType.PHYSICAL_STOP) {
            // Any station type other than AIRPORT yields TRAIN. For example, a LOGICAL_STOP with
            // stationType AIRPORT gets the AIR icon but keeps the geo point's category, since only
            // physical stops have it overridden below.
            TransportModeDrawableType transportModeDrawableType = stationType == StationType.AIRPORT ? TransportModeDrawableType.AIR : TransportModeDrawableType.TRAIN;
            tripPointViewModelBuilder.withTransportModeType(transportModeDrawableType);

            // Only a physical stop with a real stop is recast as a STOP_PLACE; a logical stop
            // keeps the geo point's point type.
            if (TripPointType.PHYSICAL_STOP == tripPointType && stop != Stop.EMPTY) {
                physicalId = geoLocalizablePoint.getId();
                pointType = PointType.STOP_PLACE;
                // Override categoryType with the airport or train station category
                categoryType = (stationType == StationType.AIRPORT) ? CategoryType.AIRPORT : CategoryType.TRAIN_STATION;
            }
        }
        tripPointViewModelBuilder.withPhysicalId(physicalId);
        tripPointViewModelBuilder.withId(tripPoint.getStop().getId());
        tripPointViewModelBuilder.withTripPointType(pointType);
        tripPointViewModelBuilder.withCategory(categoryType);
        // The icon is derived from the final category, so an overridden category also changes the
        // icon.
        tripPointViewModelBuilder.withCategoryIcon(CategoryIcon.fromCategoryType(categoryType));

        return tripPointViewModelBuilder.build();
    }

    /**
     * Origin/destination variant. Unlike mainTransform, it sets no road fields and no parking
     * data.
     */
    public TripPointViewModel transformForODSchedule(TripPoint tripPoint) {

        GeoLocalizablePoint geoLocalizablePoint = tripPoint.getGeoPoint();
        // The id starts as the geo point's id and is replaced by the stop's id only for a physical
        // stop with a non-empty stop.
        int id = geoLocalizablePoint.getId();
        Stop stop = tripPoint.getStop();

        TripPointViewModelBuilder tripPointViewModelBuilder = this.tripPointViewModelBuilder
                .withName(geoLocalizablePoint.getName())
                .withLocalityName(geoLocalizablePoint.getCity())
                .withTripPointLatitude(geoLocalizablePoint.getLatitude())
                .withTripPointLongitude(geoLocalizablePoint.getLongitude())
                .withTripPointType(geoLocalizablePoint.getPointType())
                .withCategoryIcon(CategoryIcon.fromCategoryType(geoLocalizablePoint.getCategoryType()))
                .withCategory(geoLocalizablePoint.getCategoryType())
                .withDistance(geoLocalizablePoint.getDistance())
                .withStreetNumber(geoLocalizablePoint.getAddress());

        TripPointType tripPointType = tripPoint.getType();
        if (tripPointType == TripPointType.LOGICAL_STOP || tripPointType == TripPointType.PHYSICAL_STOP) {
            PublicTransportPoint publicTransportPoint = tripPoint.getPublicTransportPoint();
            // Points without public transport data get no transport-mode icon instead of failing.
            if (publicTransportPoint != null) {
                tripPointViewModelBuilder.withTransportModeType(TransportModeDrawableType.fromTransportType(publicTransportPoint.getTransportMode()));
            }

            // Unlike mainTransform, a logical stop keeps the geo point's id, and the point type
            // always stays the geo point's; the geo id survives here as the physical stop id.
            if (TripPointType.PHYSICAL_STOP == tripPointType && stop != Stop.EMPTY) {
                id = stop.getId();
                tripPointViewModelBuilder.withPhysicalStopId(geoLocalizablePoint.getId());
            }
        }
        // Cycle parks get free slots and free places from the dockable, while parkings and
        // park-and-rides get no real-time data in this variant.
        if (tripPointType == TripPointType.POI && tripPoint.getGeoPoint().getCategoryType() == CategoryType.CYCLE_PARK) {
            Dockable dockable = tripPoint.getDockable();
            tripPointViewModelBuilder.withBikeStationRealTimeData(dockable.getFreeSlots(), dockable.getFreePlaces());
        }

        // Set last so that the id chosen by the branches above is the one built.
        tripPointViewModelBuilder.withId(id);
        return tripPointViewModelBuilder.build();
    }

    /**
     * The caller supplies the physical id, which mainTransform never sets.
     */
    public TripPointViewModel transformForMapMarker(TripPoint tripPoint, int physicalId) {
        TripPointViewModelBuilder tripPointViewModelBuilder = mainTransform(tripPoint);
        tripPointViewModelBuilder.withPhysicalId(physicalId);

        return tripPointViewModelBuilder.build();
    }

    /**
     * Returns the builder unbuilt so that callers can add fields. Every call first sets id, name,
     * locality, coordinates, point type, category and icon, distance, address and road fields from
     * the geo point, and only then applies the type-specific overrides.
     */
    private TripPointViewModelBuilder mainTransform(TripPoint tripPoint) {
        GeoLocalizablePoint geoLocalizablePoint = tripPoint.getGeoPoint();
        // Road length, start number and end number are read from getRoadLength, getRoadStartNumber and getRoadEndNumber
        // respectively.
        TripPointViewModelBuilder tripPointViewModelBuilder = this.tripPointViewModelBuilder
                .withId(geoLocalizablePoint.getId())
                .withName(geoLocalizablePoint.getName())
                .withLocalityName(geoLocalizablePoint.getCity())
                .withTripPointLatitude(geoLocalizablePoint.getLatitude())
                .withTripPointLongitude(geoLocalizablePoint.getLongitude())
                .withTripPointType(geoLocalizablePoint.getPointType())
                .withCategoryIcon(CategoryIcon.fromCategoryType(geoLocalizablePoint.getCategoryType()))
                .withCategory(geoLocalizablePoint.getCategoryType())
                .withDistance(geoLocalizablePoint.getDistance())
                .withStreetNumber(geoLocalizablePoint.getAddress())
                .withRoadLength(geoLocalizablePoint.getRoadLength())
                .withRoadStartNumber(geoLocalizablePoint.getRoadStartNumber())
                .withRoadEndNumber(geoLocalizablePoint.getRoadEndNumber());

        TripPointType tripPointType = tripPoint.getType();
        // Both logical and physical stops with a non-empty stop take the stop's id and the
        // STOP_PLACE type, overwriting the geo point's id and type set above.
        if (tripPointType == TripPointType.LOGICAL_STOP || tripPointType == TripPointType.PHYSICAL_STOP) {
            PublicTransportPoint publicTransportPoint = tripPoint.getPublicTransportPoint();
            if (publicTransportPoint != null) {
                tripPointViewModelBuilder.withTransportModeType(TransportModeDrawableType.fromTransportType(publicTransportPoint.getTransportMode()));
            }

            if (tripPoint.getStop() != Stop.EMPTY) {
                tripPointViewModelBuilder.withId(tripPoint.getStop().getId());
                tripPointViewModelBuilder.withTripPointType(PointType.STOP_PLACE);
            }
        }
        // The two POI checks test distinct categories, so at most one of the real-time blocks
        // runs; both read free slots and free places from the dockable.
        if (tripPointType == TripPointType.POI && tripPoint.getGeoPoint().getCategoryType() == CategoryType.CYCLE_PARK) {
            Dockable dockable = tripPoint.getDockable();
            tripPointViewModelBuilder.withBikeStationRealTimeData(dockable.getFreeSlots(), dockable.getFreePlaces());
        }
        if (tripPointType == TripPointType.POI && (tripPoint.getGeoPoint().getCategoryType() == CategoryType.PARKING ||
                tripPoint.getGeoPoint().getCategoryType() == CategoryType.PARK_RIDE)) {
            Dockable dockable = tripPoint.getDockable();
            tripPointViewModelBuilder.withParkingRealTimeData(dockable.getFreeSlots(), dockable.getFreePlaces());
        }
        return tripPointViewModelBuilder;
    }

    /**
     * A null list yields an empty list; otherwise elements map one to one, in order, through
     * transform(TripPoint).
     */
    public List<TripPointViewModel> transformList(List<TripPoint> tripPoints) {
        List<TripPointViewModel> tripPointViewModelList = new ArrayList<>();

        if (tripPoints != null) {
            for (TripPoint tripPoint : tripPoints) {
                tripPointViewModelList.add(transform(tripPoint));
            }
        }

        return tripPointViewModelList;
    }

    /**
     * The plain mapping, with no distance or physical-id override.
     */
    public TripPointViewModel transform(TripPoint tripPoint) {
        return mainTransform(tripPoint).build();
    }

    /**
     * Reverse mapping from a view model to a domain point. Only the geo point fields and, for AIR
     * or TRAIN icons, a transport mode are carried back; road fields, stop, dockable and other
     * transport modes are not restored.
     */
    public TripPoint transform(TripPointViewModel tripPointViewModel) {
        TripPoint tripPoint;

        GeoLocalizablePointImpl geoLocalizablePoint =
                new GeoLocalizablePointBuilder(tripPointViewModel.getMarkerId(),
                        tripPointViewModel.getRawName(),
                        tripPointViewModel.getTripPointLatitude(),
                        tripPointViewModel.getTripPointLongitude())
                        .withCity(tripPointViewModel.getLocalityName())
                        .withPointType(tripPointViewModel.getType())
                        .withCategoryType(tripPointViewModel.getCategoryType())
                        .withDistance(tripPointViewModel.getDistanceInMeter())
                        .withAddress(tripPointViewModel.getStreetNumber())
                        .build();

        TransportModeDrawableType transportModeDrawableType = tripPointViewModel.getTransportModeDrawableType();
        // Any other icon, including null, takes the else branch and yields a point without public
        // transport data.
        if (transportModeDrawableType == TransportModeDrawableType.AIR || transportModeDrawableType == TransportModeDrawableType.TRAIN) {
            // Only the mode comes from the view model; accessibilities and line ids are taken from
            // PublicTransportPoint.EMPTY.
            PublicTransportPointImpl publicTransportPoint
                    = new PublicTransportPointImpl(transportModeDrawableType == TransportModeDrawableType.AIR ? TransportModeType.AIR : TransportModeType.TRAIN,
                    PublicTransportPoint.EMPTY.getAccessibilities(),
                    PublicTransportPoint.EMPTY.getLineIds());
            // In both branches the TripPointType is derived from the view model's PointType
            // through TripPointType.fromPointType.
            tripPoint = new TripPoint.TripPointBuilder(TripPointType.fromPointType(tripPointViewModel.getType()))
                    .setGeoPoint(geoLocalizablePoint)
                    .setPublicTransportPoint(publicTransportPoint)
                    .build();
        } else {
            tripPoint = new TripPoint.TripPointBuilder(TripPointType.fromPointType(tripPointViewModel.getType()))
                    .setGeoPoint(geoLocalizablePoint)
                    .build();
        }


        return tripPoint;
    }

    /**
     * The my-position prefix is the localized user-location text followed by SEPARATOR_LOCATION.
     * Whatever the trip point type, no road fields, transport mode or real-time data are set.
     */
    public TripPointViewModel transformWithMyLocation(TripPoint tripPoint) {
        String myPositionPrefix = context.getResources().getString(R.string.itinerary_panel_user_location_default_text) + SEPARATOR_LOCATION;
        GeoLocalizablePoint geoLocalizablePoint = tripPoint.getGeoPoint();
        return tripPointViewModelBuilder
                .withId(geoLocalizablePoint.getId())
                .withName(geoLocalizablePoint.getName())
                .withLocalityName(geoLocalizablePoint.getCity())
                .withTripPointLatitude(geoLocalizablePoint.getLatitude())
                .withTripPointLongitude(geoLocalizablePoint.getLongitude())
                .withTripPointType(geoLocalizablePoint.getPointType())
                .withCategoryIcon(CategoryIcon.fromCategoryType(geoLocalizablePoint.getCategoryType()))
                .withCategory(geoLocalizablePoint.getCategoryType())
                .withDistance(geoLocalizablePoint.getDistance())
                .withMyPositionPrefix(myPositionPrefix)
                .withStreetNumber(geoLocalizablePoint.getAddress())
                .build();
    }

    /**
     * Wraps the three view models into an itinerary whose panel state is always
     * DEPARTURE_AND_ARRIVAL; the stop-over view model is passed through as given.
     */
    public ItineraryViewModel transform(TripPointViewModel tripPointOriginViewModel,
                                        TripPointViewModel tripPointDestinationViewModel,
                                        TripPointViewModel tripPointStopOverViewModel,
                                        boolean isFavoriteActivated,
                                        int motionPosition) {
        return new ItineraryViewModel(tripPointOriginViewModel,
                tripPointDestinationViewModel,
                tripPointStopOverViewModel,
                ItineraryPanelState.DEPARTURE_AND_ARRIVAL,
                isFavoriteActivated,
                motionPosition);
    }

    /**
     * The id is the logical stop's id, the name is the physical stop's name and the type is always
     * STOP_PLACE; no category, icon or distance is set.
     */
    public TripPointViewModel transform(PhysicalStopMapEntity stopEntity) {
        return tripPointViewModelBuilder
                .withId(stopEntity.getLogicalStopId())
                .withName(stopEntity.getPhysicalStopName())
                .withTripPointLatitude(stopEntity.getLatitude())
                .withTripPointLongitude(stopEntity.getLongitude())
                .withLocalityName(stopEntity.getLocalityName())
                .withTripPointType(PointType.STOP_PLACE)
                .build();
    }

    /**
     * Each point needs at least one line with at least one direction, because only the first
     * direction of the first line is read and get(0) on an empty list throws
     * IndexOutOfBoundsException. Unlike transformList, a null list throws here as well.
     */
    public TripPointNextStopHoursEntity transform(List<TripPoint> tripPointList) {
        List<StopHourViewModel> stopHourViewModelList = new ArrayList<>();
        for (TripPoint tripPoint : tripPointList) {
            List<NextPassingTimeEntity> nextPassingTimes = nextPassingTimeMapper.translateNextPassingTime(tripPoint.getLinesHours().getLines().get(0).getLineDirectionHours().get(0).getPassingTimes(), true);
            // Each stop hour keeps the geo and stop ids and names, the city and the coordinates,
            // plus the full view model from transform(TripPoint).
            StopHourViewModel stopHourViewModel = new StopHourViewModel(tripPoint.getGeoPoint().getId(), tripPoint.getStop().getId(), tripPoint.getGeoPoint().getName(),
                    tripPoint.getStop().getName(), tripPoint.getGeoPoint().getCity(),
                    tripPoint.getGeoPoint().getLatitude(), tripPoint.getGeoPoint().getLongitude(),
                    nextPassingTimes, transform(tripPoint));

            stopHourViewModelList.add(stopHourViewModel);
        }
        return new TripPointNextStopHoursEntity(stopHourViewModelList);
    }

    /**
     * Rebuilds only a LOGICAL_STOP point from the logical stop id, name, coordinates and locality;
     * passing times and the embedded view model are not carried back.
     */
    public TripPoint transform(StopHourViewModel stopHourViewModel) {
        TripPoint tripPoint;
        GeoLocalizablePointImpl geoLocalizablePoint = new GeoLocalizablePointBuilder(stopHourViewModel.getLogicalStopId(),
                stopHourViewModel.getLogicalStopName(), stopHourViewModel.getLatitude(),
                stopHourViewModel.getLongitude())
                .withCity(stopHourViewModel.getLocalityName())
                .build();

        tripPoint = new TripPoint.TripPointBuilder(TripPointType.LOGICAL_STOP)
                .setGeoPoint(geoLocalizablePoint)
                .build();

        return tripPoint;
    }
}
