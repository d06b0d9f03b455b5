/*
 * Turns airport and train station trip points into schedule item view models. Each transform first
 * resolves the user's position through getUserLocation. It then computes the distance from that
 * position to the station's geo point with DistanceCalculator. Finally it asks
 * TripPointModelMapper for the station's schedule form, tagged with the matching StationType.
 */
package fr.ixsator.product.presentation.model.mapper;

import android.content.Context;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.infrastructure.distance.DistanceCalculator;
import fr.ixsator.product.domain.model.UserLocation;
import fr.ixsator.product.domain.model.trippoint.GeoLocalizablePoint;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.presentation.controller.LocationServicesController;
import fr.ixsator.product.presentation.model.AirportSchedulesItemViewModel;
import fr.ixsator.product.presentation.model.TrainStationSchedulesItemViewModel;
import fr.ixsator.product.presentation.view.adapter.type.StationType;

import javax.inject.Inject;

public class AllStationSchedulesModelMapper {

    private final TripPointModelMapper tripPointModelMapper;
    private final DistanceCalculator distanceCalculator;
    private final LocationServicesController locationServicesController;
    private final Context context;

    @Inject
    public AllStationSchedulesModelMapper(TripPointModelMapper tripPointModelMapper, DistanceCalculator distanceCalculator, LocationServicesController locationServicesController, Context context) {
        this.tripPointModelMapper = tripPointModelMapper;
        this.distanceCalculator = distanceCalculator;
        this.locationServicesController = locationServicesController;
        this.context = context;
    }

    /**
     * Queries the location controller on every call, so each item is measured from the position
     * known at that moment.
     */
    private UserLocation getUserLocation() {
        UserLocation userLocation = locationServicesController.getLocation();
        // A latitude of Double.MAX_VALUE means no known location: fall back to the configured default
        if (Double.compare(userLocation.getLatitude(), Double.MAX_VALUE) == 0) {
            // The default coordinates come from string resources and are parsed as doubles; a
            // resource that is not a number makes parseDouble throw NumberFormatException.
            return new UserLocation(
                    Double.parseDouble(context.getResources().getString(R.string.default_latitude)),
                    Double.parseDouble(context.getResources().getString(R.string.default_longitude))
            );
        } else {
            return userLocation;
        }
    }

    public AirportSchedulesItemViewModel transformAirport(TripPoint airport) {
        GeoLocalizablePoint airportGeoPoint = airport.getGeoPoint();
        UserLocation userLocation = getUserLocation();

        // The stop name must be non-null because equals is called on it. An empty name falls back
        // to the geo point's name: a stop named "" whose geo point is named X is labelled X.
        String stopLabel = airport.getStop().getName();
        if (stopLabel.equals("")) {
            stopLabel = airport.getGeoPoint().getName();
        }

        // Arguments are id, label, city, distance, then the mapped trip point. The distance is
        // computed with the user's latitude and longitude first, then the station's.
        return new AirportSchedulesItemViewModel(
                airportGeoPoint.getId(),
                stopLabel,
                airportGeoPoint.getCity(),
                distanceCalculator
                        .computeDistance(
                                userLocation.getLatitude(),
                                userLocation.getLongitude(),
                                airportGeoPoint.getLatitude(),
                                airportGeoPoint.getLongitude()
                        ),
                tripPointModelMapper.transformForStationSchedule(
                        airport,
                        StationType.AIRPORT
                )
        );
    }

    public TrainStationSchedulesItemViewModel transformTrain(TripPoint trainStation) {
        GeoLocalizablePoint trainStationGeoPoint = trainStation.getGeoPoint();
        UserLocation userLocation = getUserLocation();

        // Same shape as transformAirport, but the stop name is used as is, with no fallback to the
        // geo point's name when it is empty.
        return new TrainStationSchedulesItemViewModel(
                trainStationGeoPoint.getId(),
                trainStation.getStop().getName(),
                trainStationGeoPoint.getCity(),
                distanceCalculator
                        .computeDistance(
                                userLocation.getLatitude(),
                                userLocation.getLongitude(),
                                trainStationGeoPoint.getLatitude(),
                                trainStationGeoPoint.getLongitude()
                        ),
                tripPointModelMapper.transformForStationSchedule(
                        trainStation,
                        StationType.TRAINSTATION
                )
        );
    }
}
