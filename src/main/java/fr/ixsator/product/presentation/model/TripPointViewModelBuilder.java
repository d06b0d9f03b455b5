/*
 * Collects trip point attributes through setters and turns them into TripPointViewModel instances,
 * using an injected Android Context for resource strings and a UnitProvider for distance text.
 * Most setters return the builder for chaining; the real-time and green parking setters return
 * void. build() copies the current state without resetting it, so values set for one point carry
 * over to the next build on the same builder. buildDefault() produces a placeholder point from
 * fixed defaults combined with part of the current state.
 */
package fr.ixsator.product.presentation.model;

import android.content.Context;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.type.CategoryType;
import fr.ixsator.product.domain.type.PointType;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;
import fr.ixsator.product.presentation.view.controller.CategoryIcon;
import fr.ixsator.product.presentation.view.controller.TransportModeDrawableType;

import javax.inject.Inject;

public class TripPointViewModelBuilder {
    private static final String EMPTY_STRING = "";
    private static final String DEFAULT_TRIP_POINT_NAME = "";
    private static final double DEFAULT_TRIP_POINT_LATITUDE = 0d;
    private static final double DEFAULT_TRIP_POINT_LONGITUDE = 0d;
    private static final int DEFAULT_TRIP_POINT_ID = -1;
    private static final int DEFAULT_TRIP_POINT_PHYSICAL_ID = -1;
    private static final String DEFAULT_FORMATTED_DISTANCE = "";
    private static final int DEFAULT_DISTANCE = 0;
    private static final String DEFAULT_LOCALITY_NAME = "";
    /**
     * Vehicle capacity and free places stay at -1 until a real-time setter supplies them.
     */
    private static final int NO_VEHICULE_DATA_AVAILABLE = -1;

    /**
     * The fields are declared below this constructor, but their initializers still run before its
     * body, so every default is in place when the builder is injected.
     */
    @Inject
    public TripPointViewModelBuilder(final Context context,
                                     final UnitProvider unitProvider) {
        this.context  = context;
        this.unitProvider = unitProvider;
    }

    private final Context context;
    private final UnitProvider unitProvider;

    private int id                                            = DEFAULT_TRIP_POINT_ID;
    private int physicalId                                    = DEFAULT_TRIP_POINT_PHYSICAL_ID;
    private String name                                      = DEFAULT_TRIP_POINT_NAME;
    private String localityName                               = DEFAULT_LOCALITY_NAME;
    private double tripPointLatitude                          = DEFAULT_TRIP_POINT_LATITUDE;
    private double tripPointLongitude                         = DEFAULT_TRIP_POINT_LONGITUDE;
    private PointType tripPointType                           = PointType.ROAD_LINK;
    private CategoryType categoryType                         = CategoryType.UNKNOWN;
    private CategoryIcon categoryIcon                         = CategoryIcon.UNKNOWN;
    private TransportModeDrawableType transportModeType       = TransportModeDrawableType.DEFAULT;
    private int vehicleCapacity                               = NO_VEHICULE_DATA_AVAILABLE;
    private int vehicleFreePlace                              = NO_VEHICULE_DATA_AVAILABLE;
    private String formattedDistance                          = DEFAULT_FORMATTED_DISTANCE;
    private int distanceInMeter                               = DEFAULT_DISTANCE;
    private String streetNumber                               = EMPTY_STRING;
    private String myPositionPrefix                           = EMPTY_STRING;
    /**
     * Road numbering keeps these starting values unless the road setters are called; buildDefault
     * passes them through as well.
     */
    private int roadLength                                    = 1;
    private int roadStartNumber                               = -2;
    private int roadEndNumber                                 = -1;
    private int physicalStopId                                = -1;
    private String greenPFare                                 = "";
    private String greenPCapacity                             = "";

    public TripPointViewModelBuilder withId(int id) {
        this.id = id;
        return this;
    }

    /**
     * Passes name as the raw name, and TripPointViewModel composes the display name from
     * myPositionPrefix, streetNumber and that raw name. Vehicle capacity and free places appear
     * twice: the first pair fills the bikeAvailability and attachmentAvailability parameters, and
     * the last pair sets the values the view model keeps.
     */
    public TripPointViewModel build() {
        return new TripPointViewModel(
                id,
                physicalId,
                name,
                localityName,
                tripPointLatitude,
                tripPointLongitude,
                tripPointType,
                categoryIcon,
                formattedDistance,
                distanceInMeter,
                transportModeType,
                categoryType,
                vehicleCapacity,
                vehicleFreePlace,
                streetNumber,
                myPositionPrefix,
                roadLength,
                roadStartNumber,
                roadEndNumber,
                physicalStopId,
                greenPFare,
                greenPCapacity,
                vehicleCapacity,
                vehicleFreePlace);
    }

    /**
     * Replaces id, physical id, name, coordinates, point type, icon, transport mode and physical
     * stop id with defaults, and sets the locality to the itinerary_panel_where_default_text
     * string. Distance, category, street number, prefix, road numbers, green parking and vehicle
     * data come from the builder's current state. Example: after withStreetNumber("3") the
     * placeholder's name becomes "3", since "3 " with an empty raw name trims to "3".
     */
    public TripPointViewModel buildDefault() {
        return new TripPointViewModel(
                DEFAULT_TRIP_POINT_ID,
                DEFAULT_TRIP_POINT_PHYSICAL_ID,
                EMPTY_STRING,
                context.getString(R.string.itinerary_panel_where_default_text),
                DEFAULT_TRIP_POINT_LATITUDE,
                DEFAULT_TRIP_POINT_LONGITUDE,
                PointType.ROAD_LINK,
                CategoryIcon.UNKNOWN,
                formattedDistance,
                distanceInMeter,
                TransportModeDrawableType.DEFAULT,
                categoryType,
                vehicleCapacity,
                vehicleFreePlace,
                streetNumber,
                myPositionPrefix,
                roadLength,
                roadStartNumber,
                roadEndNumber,
                -1,
                greenPFare,
                greenPCapacity,
                vehicleCapacity,
                vehicleFreePlace);
    }

    /**
     * Writes the same two fields as withParkingRealTimeData, so whichever of the two runs last
     * sets the values; it returns void and so ends a chain.
     */
    public void withBikeStationRealTimeData(final int bikeCapacity, final int bikeAvailability) {
        vehicleCapacity = bikeCapacity;
        vehicleFreePlace = bikeAvailability;
    }

    public TripPointViewModelBuilder withCategory(final CategoryType categoryType) {
        this.categoryType = categoryType;
        return this;
    }

    public TripPointViewModelBuilder withCategoryIcon(final CategoryIcon categoryIcon) {
        this.categoryIcon = categoryIcon;
        return this;
    }

    /**
     * Sets the display text and the raw meters together so they always match; for example,
     * withDistance(1500) stores 1500 and whatever unitProvider.formatDistance(1500) returns.
     */
    public TripPointViewModelBuilder withDistance(final int distanceInMeter) {
        this.formattedDistance = unitProvider.formatDistance(distanceInMeter);
        this.distanceInMeter = distanceInMeter;
        return this;
    }

    /**
     * Stores both values exactly as given, null included; returns void, so it cannot be chained.
     */
    public void withGreenP(final String parkingFare, final String parkingCapacity) {
        this.greenPFare = parkingFare;
        this.greenPCapacity = parkingCapacity;
    }

    public TripPointViewModelBuilder withLocalityName(final String localityName) {
        this.localityName = localityName;
        return this;
    }

    public TripPointViewModelBuilder withMyPositionPrefix(final String myPositionPrefix) {
        this.myPositionPrefix = myPositionPrefix;
        return this;
    }

    public TripPointViewModelBuilder withName(final String name) {
        this.name = name;
        return this;
    }

    /**
     * Shares vehicleCapacity and vehicleFreePlace with withBikeStationRealTimeData, so a later
     * call to either setter replaces these values.
     */
    public void withParkingRealTimeData(final int parkingCapacity, final int parkingAvailability) {
        vehicleCapacity = parkingCapacity;
        vehicleFreePlace = parkingAvailability;
    }

    public TripPointViewModelBuilder withPhysicalId(final int physicalId) {
        this.physicalId = physicalId;
        return this;
    }

    public TripPointViewModelBuilder withPhysicalStopId(final int physicalStopId) {
        this.physicalStopId = physicalStopId;
        return this;
    }

    public TripPointViewModelBuilder withRoadEndNumber(final int roadEndNumber) {
        this.roadEndNumber = roadEndNumber;
        return this;
    }

    public TripPointViewModelBuilder withRoadLength(final int roadLength) {
        this.roadLength = roadLength;
        return this;
    }

    public TripPointViewModelBuilder withRoadStartNumber(final int roadStartNumber) {
        this.roadStartNumber = roadStartNumber;
        return this;
    }

    /**
     * Stored on its own and also placed before the name in the built model's display name, where
     * it takes part in that model's equality.
     */
    public TripPointViewModelBuilder withStreetNumber(final String streetNumber) {
        this.streetNumber = streetNumber;
        return this;
    }

    public TripPointViewModelBuilder withTransportModeType(TransportModeDrawableType transportModeType) {
        this.transportModeType = transportModeType;
        return this;
    }

    public TripPointViewModelBuilder withTripPointLatitude(final double tripPointLatitude) {
        this.tripPointLatitude = tripPointLatitude;
        return this;
    }

    public TripPointViewModelBuilder withTripPointLongitude(final double tripPointLongitude) {
        this.tripPointLongitude = tripPointLongitude;
        return this;
    }

    public TripPointViewModelBuilder withTripPointType(final PointType type) {
        this.tripPointType = type;
        return this;
    }

    /**
     * Replaces the name with the user-location resource string and clears the locality; any prefix
     * and street number set earlier still go into the composed name.
     */
    public TripPointViewModelBuilder withUserLocation() {
        name = context.getString(R.string.itinerary_panel_user_location_default_text);
        localityName = EMPTY_STRING;
        // Marker id reserved for the user's own location
        id = -69;

        return this;
    }
}
