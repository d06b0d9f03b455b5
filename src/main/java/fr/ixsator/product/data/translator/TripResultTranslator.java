/*
 * Converts trip-planning data between server responses, domain trips (TripDetails, PlannedTrip)
 * and the serializable objects kept in the database. Server results enter through
 * parseTripDetailsList, buildTripDetails and buildDirectTripDetails, which turn each response
 * section into a public or personal TripDetailsSection with its steps and line geometry. Storage
 * runs through toPlannedTripObject and toTripDetailsObject and back through toPlannedTrip and
 * toTripDetails; toSectionObject and toSection mirror each other, using the personalTransportRide
 * flag to choose the section subtype. The instance keeps only injected collaborators and two
 * settings read from resources when it is built, so no call depends on an earlier one.
 */
package fr.ixsator.product.data.translator;

import android.content.Context;

import fr.ixsator.product.data.R;
import fr.ixsator.product.data.database.model.PlannedTripDataBaseObject;
import fr.ixsator.product.data.database.model.ScheduledWatchdogDataBaseObject;
import fr.ixsator.product.data.database.model.TODInformationSerializableObject;
import fr.ixsator.product.data.database.model.TripDetailsDataBaseObject;
import fr.ixsator.product.data.database.model.TripDetailsSectionCoordinateSerializableObject;
import fr.ixsator.product.data.database.model.TripDetailsSectionSerializableObject;
import fr.ixsator.product.data.database.model.TripDetailsSectionStepSerializableObject;
import fr.ixsator.product.data.database.model.TripDetailsSectionStepTripPointsSerializableObject;
import fr.ixsator.product.data.database.model.WatchdogDataBaseObject;
import fr.ixsator.product.data.http.response.DirectTripDetailResponse;
import fr.ixsator.product.data.http.response.DirectTripStepResponse;
import fr.ixsator.product.data.http.response.PublicOperatorResponse;
import fr.ixsator.product.data.http.response.TODInformationResponse;
import fr.ixsator.product.data.http.response.TripResultDataResponse;
import fr.ixsator.product.data.http.response.TripResultLineResponse;
import fr.ixsator.product.data.http.response.TripResultPersonalTransportResponse;
import fr.ixsator.product.data.http.response.TripResultPointResponse;
import fr.ixsator.product.data.http.response.TripResultPublicTransportResponse;
import fr.ixsator.product.data.http.response.TripResultResponse;
import fr.ixsator.product.data.http.response.TripResultResponseResponse;
import fr.ixsator.product.data.http.response.TripResultSectionCarpoolingResponse;
import fr.ixsator.product.data.http.response.TripResultSectionGeoPointPositionResponse;
import fr.ixsator.product.data.http.response.TripResultSectionGeoPointResponse;
import fr.ixsator.product.data.http.response.TripResultSectionPathLinkResponse;
import fr.ixsator.product.data.http.response.TripResultSectionPathLinksResponse;
import fr.ixsator.product.data.http.response.TripResultSectionResponse;
import fr.ixsator.product.data.http.response.TripResultSectionStepResponse;
import fr.ixsator.product.data.http.response.TripResultTripResponse;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.model.Coordinate;
import fr.ixsator.product.domain.model.Diversion;
import fr.ixsator.product.domain.model.Message;
import fr.ixsator.product.domain.model.PlannedTrip;
import fr.ixsator.product.domain.model.ScheduledWatchdog;
import fr.ixsator.product.domain.model.Step;
import fr.ixsator.product.domain.model.TodInformation;
import fr.ixsator.product.domain.model.Trip;
import fr.ixsator.product.domain.model.TripBuilder;
import fr.ixsator.product.domain.model.TripDetails;
import fr.ixsator.product.domain.model.TripDetailsSection;
import fr.ixsator.product.domain.model.TripDetailsSectionPersonal;
import fr.ixsator.product.domain.model.TripDetailsSectionPublic;
import fr.ixsator.product.domain.model.Watchdog;
import fr.ixsator.product.domain.model.trippoint.GeoLocalizablePoint;
import fr.ixsator.product.domain.model.trippoint.GeoLocalizablePointBuilder;
import fr.ixsator.product.domain.model.trippoint.GeoLocalizablePointImpl;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.PlanTripAlgorithmType;
import fr.ixsator.product.domain.type.PlanTripDateType;
import fr.ixsator.product.domain.type.RelativeDirectionType;
import fr.ixsator.product.domain.type.SectionType;
import fr.ixsator.product.domain.type.SourceTimeType;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.domain.type.TripDifferenceType;
import fr.ixsator.product.domain.type.TripPointType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Holds no mutable state: every field is final and set once in the constructor, and each method
 * builds its result from its arguments and these collaborators alone.
 */
public class TripResultTranslator {
    private final TripPointTranslator tripPointTranslator;
    private final DurationConverter durationConverter;
    private final DateTimeManager dateTimeManager;
    private final GeometryTranslator geometryTranslator;
    private final AmenitiesTranslator amenitiesTranslator;
    private final TripTranslator tripTranslator;
    private final WatchdogTranslator watchdogTranslator;
    private final ColorTranslator colorTranslator;

    /**
     * When true, buildTripDetails shows a public section's train number (codeActivity) in place of
     * the line number whenever a train number is present.
     */
    private final boolean useTrainNumberToDetermineVariant;
    /**
     * Colour handed to every Diversion built in buildTripDetails, so all diversion shapes in a
     * result share one colour.
     */
    private final String deviationShapeColor;

    @Inject
    public TripResultTranslator(
            TripPointTranslator tripPointTranslator,
            DurationConverter durationConverter,
            DateTimeManager dateTimeManager,
            GeometryTranslator geometryTranslator,
            AmenitiesTranslator amenitiesTranslator,
            TripTranslator tripTranslator,
            WatchdogTranslator watchdogTranslator,
            ColorTranslator colorTranslator,
            Context context
    ) {
        this.tripPointTranslator = tripPointTranslator;
        this.durationConverter = durationConverter;
        this.dateTimeManager = dateTimeManager;
        this.geometryTranslator = geometryTranslator;
        this.amenitiesTranslator = amenitiesTranslator;
        this.tripTranslator = tripTranslator;
        this.watchdogTranslator = watchdogTranslator;
        this.colorTranslator = colorTranslator;
        // Both settings are read from the Context resources once, at construction. A later change
        // to the configuration only takes effect in a new instance.
        useTrainNumberToDetermineVariant = context.getResources().getBoolean(R.bool.generated__use_train_number_to_determine_variant);
        deviationShapeColor = context.getResources().getString(R.string.generated__deviation_shape_color);
    }

    /**
     * Converts a duration string to seconds, but replaces a zero result with 1 for public
     * sections, or for any section of a one-section trip. For example, "0" gives 1 for a bus ride
     * or for a lone walk, and stays 0 for a walk inside a three-section trip.
     */
    private int convertDuration(int sectionsSize, String duration, boolean isPublicTransport) {
        int convertedDuration = durationConverter.toSeconds(duration);
        return convertedDuration == 0 && (isPublicTransport || sectionsSize == 1) ? 1 : convertedDuration;
    }

    /**
     * Distance of a personal leg is the sum of its path-link distances, so a leg with an empty
     * link list measures 0. The leg's pathLinks wrapper and its list must be non-null.
     */
    private int totalPathLinkLength(TripResultPersonalTransportResponse personalTransportRide) {
        int totalLength = 0;
        for (TripResultSectionPathLinkResponse pathLink : personalTransportRide.pathLinks.pathLinks) {
            totalLength += pathLink.distance;
        }
        return totalLength;
    }

    /**
     * A null TOD object maps to null. Otherwise the six contact fields are copied one to one, and
     * toTodInformation reads them back.
     */
    private TODInformationSerializableObject toTodInformationObject(TodInformation tod) {
        if (tod == null) return null;
        final TODInformationSerializableObject serializable = new TODInformationSerializableObject();
        serializable.todMail = tod.getMail();
        serializable.todTel = tod.getTel();
        serializable.todName = tod.getName();
        serializable.todComment = tod.getComment();
        serializable.todUrl = tod.getUrl();
        serializable.todAreaCode = tod.getAreaCode();
        return serializable;
    }

    private TripDetailsSectionCoordinateSerializableObject toCoordinateObject(Coordinate coordinate) {
        if (coordinate == null) return null;
        final TripDetailsSectionCoordinateSerializableObject serializable = new TripDetailsSectionCoordinateSerializableObject();
        serializable.latitude = coordinate.getLatitude();
        serializable.longitude = coordinate.getLongitude();
        return serializable;
    }

    /**
     * Flattens either section subtype into one serializable shape. personalTransportRide records
     * which subtype was written, and toSection reads that flag to choose the rebuild path. Any
     * section that is not a TripDetailsSectionPersonal is cast to TripDetailsSectionPublic, so a
     * third subtype would throw ClassCastException here.
     */
    private TripDetailsSectionSerializableObject toSectionObject(TripDetailsSection section) {
        if (section == null) return null;
        final TripDetailsSectionSerializableObject serializable = new TripDetailsSectionSerializableObject();
        serializable.personalTransportRide = section instanceof TripDetailsSectionPersonal;
        serializable.sectionType = section.getSectionType();
        serializable.transportModeType = section.getTransportMode();
        serializable.distanceInMeter = section.getDistance();
        serializable.durationInSecond = section.getDuration();
        serializable.departureTime = section.getStartTime();
        serializable.arrivalTime = section.getEndTime();
        serializable.departure = toTripPointObject(section.getFrom());
        serializable.arrival = toTripPointObject(section.getTo());
        serializable.lineNumber = section.getLineNumber();
        serializable.lineColor = section.getLineColor();
        serializable.sectionGeometry = toCoordinateObjectGroups(section.getCoordinates());
        serializable.steps = toStepObjects(section.getSteps());
        serializable.disruption = section.hasDisruption();
        // Personal sections store carpooling and TOD data and never real-time flags; public
        // sections store line, operator, journey and real-time data. The fields of the other
        // branch keep the serializable object's defaults.
        if(serializable.personalTransportRide) {
            final TripDetailsSectionPersonal personal = (TripDetailsSectionPersonal) section;
            serializable.carpoolingProviderName = personal.getToken();
            serializable.carpoolingProviderUrl = personal.getNote();
            serializable.departureRealTime = false;
            serializable.arrivalRealTime = false;
            serializable.todInformation = toTodInformationObject(personal.getTodInformation());
        } else {
            final TripDetailsSectionPublic publicSection = (TripDetailsSectionPublic) section;
            serializable.lineId = publicSection.getLineId();
            serializable.lineName = publicSection.getLineName();
            serializable.lineOperatorName = publicSection.getLineOperatorName();
            serializable.lineOperatorId = publicSection.getLineOperatorId();
            serializable.lineOperatorCode = publicSection.getNetworkName();
            serializable.journeyId = publicSection.getJourneyId();
            serializable.direction = publicSection.getDirection();
            serializable.disabledFriendly = publicSection.isDisabledFriendly();
            serializable.bikeFriendly = publicSection.isBikeFriendly();
            serializable.messages = publicSection.getMessages();
            serializable.destinationName = publicSection.getDestinationName();
            serializable.departureRealTime = publicSection.isDepartureRealTime();
            serializable.arrivalRealTime = publicSection.isArrivalRealTime();
        }
        return serializable;
    }

    /**
     * Stores a step's distance, relative direction and both end points. The end points are reduced
     * to their geo data by toTripPointObject.
     */
    private TripDetailsSectionStepSerializableObject toStepObject(Step step) {
        if (step == null) return null;
        final TripDetailsSectionStepSerializableObject serializable = new TripDetailsSectionStepSerializableObject();
        serializable.distance = step.getDistance();
        serializable.relativeDirection = step.getDirection();
        serializable.departure = toTripPointObject(step.getFrom());
        serializable.arrival = toTripPointObject(step.getTo());
        return serializable;
    }

    private Coordinate toCoordinate(TripDetailsSectionCoordinateSerializableObject coordinateSerializable) {
        if (coordinateSerializable == null) return null;
        return new Coordinate(coordinateSerializable.latitude, coordinateSerializable.longitude);
    }

    /**
     * Rebuilds a Step from the serializable fields; null maps to null. The end points come back
     * with TripPointType.DEFAULT, whatever type they had before.
     */
    private Step toStep(TripDetailsSectionStepSerializableObject stepSerializableObject) {
        if (stepSerializableObject == null) return null;
        return new Step(
                toTripPoint(stepSerializableObject.departure),
                toTripPoint(stepSerializableObject.arrival),
                stepSerializableObject.relativeDirection,
                stepSerializableObject.distance,
                stepSerializableObject.coordinates
        );
    }

    /**
     * Turns two consecutive stops of a direct trip into one Step. A stop without coordinates is
     * placed at 0.0, 0.0. The step gets UNKNOWN direction, distance 0 and an empty geometry list,
     * which makes buildGeometry draw a straight segment between the two stops.
     */
    private Step buildStep(final DirectTripStepResponse departure, final DirectTripStepResponse arrival) {
        GeoLocalizablePointImpl departureGeoLocalizable = new GeoLocalizablePointBuilder(
                departure.stopId,
                departure.stopName,
                departure.coordinates == null ? 0.0 : departure.coordinates.latitude,
                departure.coordinates == null ? 0.0 : departure.coordinates.longitude)
                .build();
        GeoLocalizablePointImpl arrivalGeoLocalizable = new GeoLocalizablePointBuilder(
                arrival.stopId,
                arrival.stopName,
                arrival.coordinates == null ? 0.0 : arrival.coordinates.latitude,
                arrival.coordinates == null ? 0.0 : arrival.coordinates.longitude)
                .build();
        TripPoint departureTripPoint = new TripPoint.TripPointBuilder(TripPointType.LOGICAL_STOP).setGeoPoint(departureGeoLocalizable).build();
        TripPoint arrivalTripPoint = new TripPoint.TripPointBuilder(TripPointType.LOGICAL_STOP).setGeoPoint(arrivalGeoLocalizable).build();
        RelativeDirectionType direction = RelativeDirectionType.UNKNOWN;
        List<List<Coordinate>> coordinates = new ArrayList<>();
        final int distance = 0;

        return new Step(departureTripPoint, arrivalTripPoint, direction, distance, coordinates);
    }

    /**
     * Expects a non-null stored TOD object, since every field is read directly. The constructor
     * order is url, name, comment, tel, mail, area code.
     */
    private TodInformation toTodInformation(TODInformationSerializableObject tod) {
        return new TodInformation(tod.todUrl, tod.todName, tod.todComment, tod.todTel, tod.todMail, tod.todAreaCode);
    }

    /**
     * Same mapping as toTodInformation, but from the server's tad-prefixed fields. The response
     * must be non-null.
     */
    private TodInformation toTodInformationFromResponse(TODInformationResponse tod) {
        return new TodInformation(tod.tadUrl, tod.tadName, tod.tadComment, tod.tadTel, tod.tadMail, tod.tadAreaCode);
    }

    /**
     * Returns null when the departure or the arrival is still the TripPoint.DEFAULT sentinel
     * (compared by identity), meaning the response did not give that point. The built trip always
     * uses the FASTEST algorithm and a DEPARTURE date type.
     */
    private Trip buildTrip(final TripPoint departure,
                           final TripPoint arrival,
                           final TripPoint via) {
        final boolean validParameter = departure != TripPoint.DEFAULT && arrival != TripPoint.DEFAULT;
        if (!validParameter) return null;

        final TripBuilder builder = new TripBuilder();
        builder.setOrigin(departure)
                .setDestination(arrival)
                .setAlgorithm(PlanTripAlgorithmType.FASTEST)
                .setDateType(PlanTripDateType.DEPARTURE);
        // In buildTripDetails the via starts as TripPoint.DEFAULT, not null, so there a via is
        // always set: either DEFAULT or the start of the last VIA section.
        if (via != null) builder.setVia(via);
        return builder.build();
    }

    /**
     * Null maps to null. The stored personalTransportRide flag chooses which subtype is rebuilt.
     */
    private TripDetailsSection toSection(TripDetailsSectionSerializableObject serializable) {
        if (serializable == null) return null;
        final boolean personalTransport = serializable.personalTransportRide;
        return personalTransport ? toSectionPersonalWithCoordinates(serializable) : toSectionPublicWithCoordinates(serializable);
    }

    /**
     * A personal section whose stored geometry is empty gets a line from its departure to its
     * arrival through ensureGeometry. The TOD field is passed straight to toTodInformation, which
     * reads its fields.
     */
    private TripDetailsSectionPersonal toSectionPersonalWithCoordinates(TripDetailsSectionSerializableObject serializable) {
        final TripPoint arrival = toTripPoint(serializable.arrival);
        final TripPoint departure = toTripPoint(serializable.departure);
        final List<List<Coordinate>> geometry = ensureGeometry(arrival, departure, toGeometry(serializable.sectionGeometry));
        final TodInformation todInformation = toTodInformation(serializable.todInformation);
        return new TripDetailsSectionPersonal(
                serializable.sectionType,
                serializable.transportModeType,
                serializable.durationInSecond,
                serializable.distanceInMeter,
                serializable.departureTime,
                serializable.arrivalTime,
                arrival,
                departure,
                geometry,
                toSteps(serializable.steps),
                serializable.carpoolingProviderName,
                serializable.carpoolingProviderUrl,
                todInformation);
    }

    /**
     * Unlike the personal path, stored geometry is used as it is, even when empty. Argument order
     * follows the TripDetailsSectionPublic constructor, which takes distance before duration, the
     * reverse of the personal constructor.
     */
    private TripDetailsSectionPublic toSectionPublicWithCoordinates(TripDetailsSectionSerializableObject serializable) {
        return new TripDetailsSectionPublic(
                serializable.sectionType,
                serializable.transportModeType,
                serializable.distanceInMeter,
                serializable.durationInSecond,
                serializable.departureTime,
                serializable.arrivalTime,
                serializable.departureRealTime,
                serializable.arrivalRealTime,
                serializable.lineId,
                serializable.lineName,
                serializable.lineNumber,
                serializable.lineColor,
                serializable.lineOperatorName,
                serializable.lineOperatorId,
                serializable.lineOperatorCode,
                serializable.journeyId,
                serializable.direction,
                toTripPoint(serializable.departure),
                toTripPoint(serializable.arrival),
                toGeometry(serializable.sectionGeometry),
                toSteps(serializable.steps),
                serializable.disabledFriendly,
                serializable.bikeFriendly,
                serializable.messages,
                serializable.destinationName,
                serializable.disruption,
                serializable.diversion);
    }

    /**
     * Each true flag adds one message, always in the order stay-in-vehicle, preliminary schedule,
     * last schedule. For example, dontGetOut and isLastCourse give [STAY_IN_VEHICLE,
     * LAST_SCHEDULE]; no flags give an empty list.
     */
    private ArrayList<Message> extractMessages(final TripResultPublicTransportResponse publicRide) {
        final ArrayList<Message> messages = new ArrayList<>();
        if (publicRide.dontGetOut) {
            messages.add(Message.STAY_IN_VEHICLE);
        }
        if (publicRide.isDateExtended) {
            messages.add(Message.PRELIMINARY_SCHEDULE);
        }
        if (publicRide.isLastCourse) {
            messages.add(Message.LAST_SCHEDULE);
        }
        return messages;
    }

    /**
     * A null collection gives an empty list; a null section inside it becomes a null entry.
     */
    private ArrayList<TripDetailsSectionSerializableObject> toSectionObjects(Collection<TripDetailsSection> sections) {
        final ArrayList<TripDetailsSectionSerializableObject> sectionObjects = new ArrayList<>();
        if (sections != null) {
            for (TripDetailsSection section : sections) {
                sectionObjects.add(toSectionObject(section));
            }
        }
        return sectionObjects;
    }

    /**
     * Joins all path links of a personal leg into one polyline. A link with non-empty encoded
     * geometry adds its parsed points. Otherwise it adds its departure and arrival positions. A
     * link missing a departure, arrival, site or position adds nothing. The result always holds
     * exactly one inner list, possibly empty.
     */
    private List<List<Coordinate>> parsePathLinks(
            final TripResultSectionPathLinksResponse pathLinks) {
        final List<Coordinate> polygon = new ArrayList<>();
        for (final TripResultSectionPathLinkResponse pathLink : pathLinks.pathLinks) {
            if (pathLink.geometry != null && !pathLink.geometry.isEmpty()) {
                polygon.addAll(geometryTranslator.parseLineGeometry(pathLink.geometry));
                continue;
            }

            final TripResultPointResponse departure = pathLink.departure;
            final TripResultPointResponse arrival = pathLink.arrival;
            if (departure == null || arrival == null) {
                continue;
            }
            final TripResultSectionGeoPointResponse departureSite = departure.site;
            final TripResultSectionGeoPointResponse arrivalSite = arrival.site;
            if (departureSite == null || arrivalSite == null) {
                continue;
            }
            final TripResultSectionGeoPointPositionResponse from = departureSite.position;
            final TripResultSectionGeoPointPositionResponse to = arrivalSite.position;
            if (from == null || to == null) {
                continue;
            }
            // Each fallback link adds two points, so consecutive links repeat their shared point.
            // For example, links A→B and B→C give A, B, B, C.
            polygon.add(new Coordinate(Double.valueOf(from.lat), Double.valueOf(from.longitude)));
            polygon.add(new Coordinate(Double.valueOf(to.lat), Double.valueOf(to.longitude)));
        }

        final List<List<Coordinate>> result = new ArrayList<>();
        result.add(polygon);
        return result;
    }

    /**
     * Keeps any non-empty geometry. Only an empty outer list is replaced, by one line from
     * departure to arrival, and a null end point is left out, so that line can have 0, 1 or 2
     * points. Note that the parameter order is arrival first.
     */
    private List<List<Coordinate>> ensureGeometry(final TripPoint arrival, final TripPoint departure, final List<List<Coordinate>> geometry) {
        if (!geometry.isEmpty()) return geometry;
        List<List<Coordinate>> result = new ArrayList<>();
        final List<Coordinate> polygon = new ArrayList<>();
        if (departure != null) polygon.add(new Coordinate(departure.getGeoPoint().getLatitude(), departure.getGeoPoint().getLongitude()));
        if (arrival != null) polygon.add(new Coordinate(arrival.getGeoPoint().getLatitude(), arrival.getGeoPoint().getLongitude()));
        result.add(polygon);
        return result;
    }

    /**
     * A non-empty shape string wins and is parsed as a multi-line. Otherwise each step adds its
     * own lines when it has any, or a straight from→to segment. For example, three steps without
     * coordinates give three two-point lines. In the fallback path, steps must be non-null.
     */
    private List<List<Coordinate>> buildGeometry(String geometry, List<Step> steps) {
        List<List<Coordinate>> result = new ArrayList<>();
        if (geometry != null && !geometry.isEmpty()) {
            result = geometryTranslator.parseMultiLine(geometry);
        } else {
            for (final Step step : steps) {
                if (step.getCoordinates() != null && !step.getCoordinates().isEmpty()) {
                    for (final List<Coordinate> coordinates : step.getCoordinates()) {
                        result.add(coordinates);
                    }
                } else {
                    final List<Coordinate> coordinates = new ArrayList<>();
                    final GeoLocalizablePoint from = step.getFrom().getGeoPoint();
                    final GeoLocalizablePoint to = step.getTo().getGeoPoint();

                    coordinates.add(new Coordinate(from.getLatitude(), from.getLongitude()));
                    coordinates.add(new Coordinate(to.getLatitude(), to.getLongitude()));

                    result.add(coordinates);
                }
            }
        }
        return result;
    }

    /**
     * Expects a list of lines. Because generic types are erased, a stored flat list still reaches
     * this loop, and the cast of each element to a collection fails there.
     */
    private List<List<Coordinate>> toGeometry(ArrayList<ArrayList<TripDetailsSectionCoordinateSerializableObject>> coordinates) {
        final List<List<Coordinate>> result = new ArrayList<>();
        if (coordinates != null) {
            try {
                for (final Collection<TripDetailsSectionCoordinateSerializableObject> coordinateSerializables : coordinates) {
                    final List<Coordinate> list = new ArrayList<>();
                    if (coordinateSerializables != null) {
                        for (final TripDetailsSectionCoordinateSerializableObject coordinateSerializable : coordinateSerializables) {
                            list.add(toCoordinate(coordinateSerializable));
                        }
                    }
                    result.add(list);
                }
            } catch (final ClassCastException e) {
                // The stored geometry is a flat list of coordinates instead of a list of lines
                final List<Coordinate> list = new ArrayList<>();
                // Fallback: keeps only coordinate objects from the outer list and adds them as a
                // single line after any lines added before the cast failed.
                for (final Object object : coordinates) {
                    if (object instanceof TripDetailsSectionCoordinateSerializableObject) {
                        list.add(toCoordinate((TripDetailsSectionCoordinateSerializableObject) object));
                    }
                }
                result.add(list);
            }
        }
        return result;
    }

    /**
     * Places departure first, the intermediate stops next and arrival last in an array of size n +
     * 2, sorts it by stopOrder and links each adjacent pair. This gives n + 1 steps: two
     * intermediates give four stops and three steps, and no intermediates give one
     * departure→arrival step.
     */
    private List<Step> buildSteps(List<DirectTripStepResponse> directTripSteps, DirectTripStepResponse departureStep, DirectTripStepResponse arrivalStep) {
        final List<Step> result = new ArrayList<>();
        DirectTripStepResponse[] directTripStepResponses = new DirectTripStepResponse[directTripSteps.size() + 2];
        directTripStepResponses[0] = departureStep;
        int index = 1;
        for (DirectTripStepResponse stepIntermediates : directTripSteps)
        {
            directTripStepResponses[index] = stepIntermediates;
            index += 1;
        }
        directTripStepResponses[directTripStepResponses.length - 1] = arrivalStep;
        directTripStepResponses = sortByPosition(directTripStepResponses);

                for (int i = 0; i < directTripStepResponses.length - 1; i++) {
                    result.add(buildStep(directTripStepResponses[i], directTripStepResponses[i + 1]));
                }
        return result;
    }

    /**
     * True when the information is missing, or when either the provider name or the detailed-trip
     * URL is null or empty. Both must be present for it to count as filled.
     */
    private boolean isCarpoolingEmpty(TripResultSectionCarpoolingResponse carpoolingInformation) {
        return carpoolingInformation == null || carpoolingInformation.providerName == null || carpoolingInformation.providerName.isEmpty() || carpoolingInformation.detailedTripUrl == null || carpoolingInformation.detailedTripUrl.isEmpty();
    }

    /**
     * Insertion sort by ascending stopOrder, done in place; the same array is returned. Elements
     * swap only on a strict less-than, so stops with equal stopOrder keep their incoming order.
     * For example, the departure (stopOrder 1) stays ahead of an intermediate that also has
     * stopOrder 1. No element may be null.
     */
    private DirectTripStepResponse[] sortByPosition(DirectTripStepResponse[] directTripStepResponses) {
        for (int i = 1; i < directTripStepResponses.length; i++) {
            for (int j = i; j > 0; j--) {
                if (directTripStepResponses[j].stopOrder < directTripStepResponses[j - 1].stopOrder) {
                    DirectTripStepResponse temp = directTripStepResponses[j];
                    directTripStepResponses[j] = directTripStepResponses[j - 1];
                    directTripStepResponses[j - 1] = temp;
                }
            }
        }
        return directTripStepResponses;
    }

    /**
     * A null collection gives an empty list; each element goes through toSection, so null entries
     * stay null.
     */
    private List<TripDetailsSection> toSections(final Collection<TripDetailsSectionSerializableObject> sections) {
        final List<TripDetailsSection> tripDetailsSections = new ArrayList<>();
        if (sections != null) {
            for (final TripDetailsSectionSerializableObject section : sections) {
                tripDetailsSections.add(toSection(section));
            }
        }
        return tripDetailsSections;
    }

    /**
     * Copies into a new ArrayList, so later changes to the domain list do not reach the stored
     * object. A null list throws NullPointerException.
     */
    private static ArrayList<Message> copyMessages(final List<Message> messages) {
        return new ArrayList<>(messages);
    }

    /**
     * Keeps only messages whose isBlocking() is true, in the iteration order of the input; for the
     * TreeSet from buildTripDetails that is the set's sorted order. Null gives an empty list.
     */
    private List<Message> filterMessages(Collection<Message> messages) {
        final List<Message> result = new ArrayList<>();
        if (messages != null) {
            for (final Message message : messages) {
                if (message.isBlocking()) {
                    result.add(message);
                }
            }
        }
        return result;
    }

    /**
     * A null collection gives an empty list; null steps become null entries.
     */
    private ArrayList<TripDetailsSectionStepSerializableObject> toStepObjects(Collection<Step> steps) {
        ArrayList<TripDetailsSectionStepSerializableObject> stepObjects = new ArrayList<>();
        if (steps != null) {
            for (Step step : steps) {
                stepObjects.add(toStepObject(step));
            }
        }
        return stepObjects;
    }

    /**
     * Keeps the nesting of lines: each inner coordinate list becomes one inner serializable list,
     * in the same order. A null outer list gives an empty result.
     */
    private ArrayList<ArrayList<TripDetailsSectionCoordinateSerializableObject>> toCoordinateObjectGroups(List<List<Coordinate>> coordinateGroups) {
        ArrayList<ArrayList<TripDetailsSectionCoordinateSerializableObject>> coordinateObjectGroups = new ArrayList<>();
        if (coordinateGroups != null) {
            for (Collection<Coordinate> coordinates : coordinateGroups) {
                ArrayList<TripDetailsSectionCoordinateSerializableObject> coordinateObjects = new ArrayList<>();
                for (Coordinate coordinate : coordinates) {
                    coordinateObjects.add(toCoordinateObject(coordinate));
                }
                coordinateObjectGroups.add(coordinateObjects);
            }
        }
        return coordinateObjectGroups;
    }

    /**
     * A null collection gives an empty list, and each element is rebuilt by toStep.
     */
    private List<Step> toSteps(Collection<TripDetailsSectionStepSerializableObject> stepSerializableObjects) {
        final List<Step> steps = new ArrayList<>();
        if (stepSerializableObjects != null) {
            for (final TripDetailsSectionStepSerializableObject stepSerializableObject : stepSerializableObjects) {
                steps.add(toStep(stepSerializableObject));
            }
        }
        return steps;
    }

    /**
     * A TreeSet keeps messages sorted and free of duplicates, so the same message added by several
     * sections appears once. Only the ACCESSIBILITY difference code is turned into a message here.
     */
    private Set<Message> toMessageSet(final List<Integer> planTripDifferenceList) {
        final Set<Message> messages = new TreeSet<>();
        if (planTripDifferenceList.contains(TripDifferenceType.ACCESSIBILITY.getCode())) {
            messages.add(Message.NON_ACCESSIBLE);
        }
        return messages;
    }

    /**
     * Each response step becomes a Step between its departure and arrival sites, with UNKNOWN
     * direction and geometry parsed from the step's encoded multi-line. Every step must carry a
     * departure and an arrival.
     */
    private List<Step> parseSteps(final List<TripResultSectionStepResponse> stepsResponse) {
        final List<Step> steps = new ArrayList<>();
        for (final TripResultSectionStepResponse stepResponse : stepsResponse) {
            final TripPoint from = tripPointTranslator.fromGeoPointResponse(stepResponse.departure.site);
            final TripPoint to = tripPointTranslator.fromGeoPointResponse(stepResponse.arrival.site);
            final Step step = new Step(from, to, RelativeDirectionType.UNKNOWN, stepResponse.distance, geometryTranslator.parseMultiLine(stepResponse.geometry));
            steps.add(step);
        }
        return steps;
    }

    /**
     * Like parseSteps, but the direction is taken from the link's relativeDirection label. Links
     * are not skipped here as they are in parsePathLinks: each one must have a departure and an
     * arrival with a site.
     */
    private List<Step> parsePathLinkSteps(
            final List<TripResultSectionPathLinkResponse> stepsResponse
    ) {
        final List<Step> steps = new ArrayList<>();
        for (final TripResultSectionPathLinkResponse stepResponse : stepsResponse) {
            final TripPoint from = tripPointTranslator.fromGeoPointResponse(stepResponse.departure.site);
            final TripPoint to = tripPointTranslator.fromGeoPointResponse(stepResponse.arrival.site);
            final Step step = new Step(
                    from,
                    to,
                    RelativeDirectionType.fromLabel(stepResponse.relativeDirection),
                    stepResponse.distance,
                    geometryTranslator.parseMultiLine(stepResponse.geometry));
            steps.add(step);
        }
        return steps;
    }

    /**
     * Returns null when the trip details cannot be converted. Otherwise the same id is written to
     * the planned trip and to its details, so both stored objects share one key. A null watchdog
     * or scheduled watchdog leaves that field as the new object's default.
     */
    public PlannedTripDataBaseObject toPlannedTripObject(UUID plannedTripId,
                                                         TripDetails tripDetails,
                                                         WatchdogDataBaseObject watchdog,
                                                         ScheduledWatchdogDataBaseObject scheduledWatchdog) {
        PlannedTripDataBaseObject plannedTripDataBaseObject = new PlannedTripDataBaseObject();
        TripDetailsDataBaseObject tripDetailsDataBaseObject = toTripDetailsObject(tripDetails);
        if (tripDetailsDataBaseObject == null) {
            plannedTripDataBaseObject = null;
        } else {
            plannedTripDataBaseObject.id = plannedTripId;
            tripDetailsDataBaseObject.id = plannedTripId;
            plannedTripDataBaseObject.tripDetails = tripDetailsDataBaseObject;
            if (watchdog != null) {
                plannedTripDataBaseObject.watchdog = watchdog;
            }
            if (scheduledWatchdog != null) {
                plannedTripDataBaseObject.scheduledWatchdog = scheduledWatchdog;
            }
        }
        return plannedTripDataBaseObject;
    }

    /**
     * Null gives null. The trip from getTrip must be non-null, as must its algorithm, date type
     * and server id, since each is read or converted without a check. toTripDetails reads these
     * same stored fields back in the matching constructor positions.
     */
    public TripDetailsDataBaseObject toTripDetailsObject(TripDetails tripDetails) {
        if (tripDetails == null) {
            return null;
        } else {
            final Trip trip = tripDetails.getTrip();
            TripDetailsDataBaseObject tripDetailsDataBaseObject = new TripDetailsDataBaseObject();
            tripDetailsDataBaseObject.distance = tripDetails.getDuration();
            tripDetailsDataBaseObject.durationInSecond = tripDetails.getOrdinal();
            tripDetailsDataBaseObject.departureDate = tripDetails.getStartTime();
            tripDetailsDataBaseObject.arrivalDate = tripDetails.getEndTime();
            tripDetailsDataBaseObject.tripDetailsSections = toSectionObjects(tripDetails.getSections());
            tripDetailsDataBaseObject.algorithm = trip.getAlgorithm().getCode();
            tripDetailsDataBaseObject.dateType = trip.getDateType().getCode();
            tripDetailsDataBaseObject.departure = tripPointTranslator.toSerializableObject(trip.getOrigin());
            tripDetailsDataBaseObject.arrival = tripPointTranslator.toSerializableObject(trip.getDestination());
            // The via point goes through the same converter as origin and destination, so a trip
            // without a via stores whatever that converter makes of it.
            tripDetailsDataBaseObject.stopOver = tripPointTranslator.toSerializableObject(trip.getVia());
            tripDetailsDataBaseObject.stopOverDuration = trip.getTransferCount();
            tripDetailsDataBaseObject.messages = copyMessages(tripDetails.getMessages());
            tripDetailsDataBaseObject.cacheKey = tripDetails.getServerKey();
            tripDetailsDataBaseObject.cacheIndex = tripDetails.getServerIndex();
            tripDetailsDataBaseObject.serverId = tripDetails.getServerId().toString();
            tripDetailsDataBaseObject.isDepartureRealTime = tripDetails.getRealtime();
            tripDetailsDataBaseObject.isArrivalRealTime = tripDetails.getCancellable();
            tripDetailsDataBaseObject.isCarpoolingTrip = tripDetails.getPartial();
            tripDetailsDataBaseObject.tripKey = tripDetails.getLabel();
            return tripDetailsDataBaseObject;
        }
    }

    /**
     * Stores only the geo point's data. The TripPoint's own type is not kept, and toTripPoint
     * rebuilds it as TripPointType.DEFAULT.
     */
    public TripDetailsSectionStepTripPointsSerializableObject toTripPointObject(TripPoint tripPoint) {
        if (tripPoint == null) return null;

        final TripDetailsSectionStepTripPointsSerializableObject tripPointsSerializable = new TripDetailsSectionStepTripPointsSerializableObject();
        final GeoLocalizablePoint geoLocalizablePoint = tripPoint.getGeoPoint();
        tripPointsSerializable.id = geoLocalizablePoint.getId();
        tripPointsSerializable.name = geoLocalizablePoint.getName();
        tripPointsSerializable.latitude = geoLocalizablePoint.getLatitude();
        tripPointsSerializable.longitude = geoLocalizablePoint.getLongitude();
        tripPointsSerializable.cityName = geoLocalizablePoint.getCity();
        tripPointsSerializable.type = geoLocalizablePoint.getPointType();
        tripPointsSerializable.category = geoLocalizablePoint.getCategoryType();
        tripPointsSerializable.distance = geoLocalizablePoint.getDistance();
        return tripPointsSerializable;
    }

    /**
     * Looks only at the first data entry. Returns null when the response, its data, the result,
     * the trip wrapper or its list is missing, or when the list has no element at index.
     */
    public TripResultTripResponse getTripResponse(TripResultResponse searchTripResponse, int index) {
        TripResultTripResponse tripResponse = null;
        if (searchTripResponse != null && searchTripResponse.data != null && (!searchTripResponse.data.isEmpty())) {
            TripResultDataResponse dataResponse = searchTripResponse.data.get(0);
            final TripResultResponseResponse resultResponse = dataResponse.resultResponse;
            if ((resultResponse != null) && (resultResponse.trips != null) &&
                    (resultResponse.trips.trips != null) && (resultResponse.trips.trips.size() > index)) {
                tripResponse = resultResponse.trips.trips.get(index);
            }
        }
        return tripResponse;
    }

    /**
     * Returns null when the stored object or its trip details are missing. Watchdogs that fail to
     * convert are replaced by the EMPTY sentinels, so a built PlannedTrip never holds a null
     * watchdog.
     */
    public PlannedTrip toPlannedTrip(final PlannedTripDataBaseObject plannedTripDataBaseObject) {
        PlannedTrip plannedTrip = null;
        if (plannedTripDataBaseObject != null) {
            TripDetails tripDetails = toTripDetails(plannedTripDataBaseObject.tripDetails);
            if (tripDetails != null) {
                Watchdog watchdog = watchdogTranslator.toWatchdog(plannedTripDataBaseObject.watchdog);
                if (watchdog == null) {
                    watchdog = Watchdog.EMPTY;
                }
                ScheduledWatchdog scheduledWatchdog = watchdogTranslator.toScheduledWatchdog(plannedTripDataBaseObject.scheduledWatchdog);
                if (scheduledWatchdog == null) {
                    scheduledWatchdog = ScheduledWatchdog.EMPTY;
                }
                plannedTrip = new PlannedTrip(plannedTripDataBaseObject.id, tripDetails, watchdog, scheduledWatchdog, plannedTripDataBaseObject.tripState);
            }
        }
        return plannedTrip;
    }

    /**
     * The trip is rebuilt from the stored departure, arrival, stop-over, algorithm, date type and
     * stop-over count through tripTranslator. Sections are rebuilt one by one by toSections.
     */
    public TripDetails toTripDetails(final TripDetailsDataBaseObject serializable) {
        if (serializable == null) return null;
        final Trip trip = tripTranslator.toTrip(
                serializable.departure,
                serializable.arrival,
                serializable.stopOver,
                serializable.algorithm,
                serializable.dateType,
                serializable.stopOverDuration
        );
        final List<TripDetailsSection> sections = toSections(serializable.tripDetailsSections);
        return new TripDetails(
                trip,
                serializable.distance,
                serializable.durationInSecond,
                sections,
                serializable.departureDate,
                serializable.arrivalDate,
                serializable.isDepartureRealTime,
                serializable.isArrivalRealTime,
                serializable.messages,
                serializable.cacheKey,
                serializable.cacheIndex,
                serializable.isCarpoolingTrip,
                serializable.tripKey
        );
    }

    /**
     * Builds a one-section TripDetails for a direct line journey. Distance is always 0. Times that
     * fail to parse fall back to the current time, as parseJsonDateOrNow's name says. The origin
     * and destination come from the given trip, not from the response.
     */
    public TripDetails buildDirectTripDetails(final Trip trip, final DirectTripDetailResponse directTripDetailResponse, final String serverToken) {
        final int distance = 0;
        final int duration = directTripDetailResponse.duration;
        final Date startTime = dateTimeManager.parseJsonDateOrNow(directTripDetailResponse.theoreticalDepartureTime);
        final Date endTime = dateTimeManager.parseJsonDateOrNow(directTripDetailResponse.theoreticalArrivalTime);
        // This one list object is used both as the section's messages and as the trip's messages.
        final ArrayList<Message> messages = new ArrayList<>();
        if (directTripDetailResponse.isLastVehicleJourney) {
            messages.add(Message.LAST_SCHEDULE);
        }

        List<TripDetailsSection> sections = new ArrayList<>();

        final SectionType sectionType = SectionType.DEPARTURE_AND_ARRIVAL;
        final TransportModeType transportMode = TransportModeType.fromLabel(directTripDetailResponse.transportMode);
        // Named realTime, but it carries the response's disruption flag into the constructor slot
        // that toSectionPublicWithCoordinates fills with the stored disruption value.
        final boolean realTime = directTripDetailResponse.disruption;
        final int rank = directTripDetailResponse.operatorId;
        final String lineName = directTripDetailResponse.lineName;
        final String lineNumber = directTripDetailResponse.lineNumber;
        final String lineColor = colorTranslator.toHexColor(directTripDetailResponse.lineColor);
        final String operatorName = directTripDetailResponse.operatorName;
        final int operatorId = directTripDetailResponse.operatorId;
        final String operatorCode = "";
        final String journeyId = String.valueOf(directTripDetailResponse.vehicleJourneyId);
        final int direction = 0;
        final TripPoint from = trip.getOrigin();
        final TripPoint to = trip.getDestination();
        final List<DirectTripStepResponse> stepIntermediates = directTripDetailResponse.steps;
        // The departure and arrival stops are wrapped as step responses so that they sort together
        // with the intermediate stops.
        final DirectTripStepResponse departureStep = new DirectTripStepResponse();
        departureStep.coordinates = directTripDetailResponse.departureCoordinates;
        departureStep.stopId = directTripDetailResponse.departureStopId;
        departureStep.stopName = directTripDetailResponse.departureName;
        // stopOrder 1 for the departure and Integer.MAX_VALUE for the arrival keep them at the two
        // ends of the sorted array, unless an intermediate stop has an order below 1 or equal to
        // MAX_VALUE.
        departureStep.stopOrder = 1;
        final DirectTripStepResponse arrivalStep = new DirectTripStepResponse();
        arrivalStep.coordinates = directTripDetailResponse.arrivalCoordinates;
        arrivalStep.stopId = directTripDetailResponse.arrivalStopId;
        arrivalStep.stopName = directTripDetailResponse.arrivalName;
        arrivalStep.stopOrder = Integer.MAX_VALUE;
        final String destinationName = directTripDetailResponse.arrivalName;
        List<Step> steps = buildSteps(stepIntermediates, departureStep, arrivalStep);
        // The response's shape is used when present; otherwise the geometry is made from the
        // straight segments of the steps just built.
        List<List<Coordinate>> coordinates = buildGeometry(directTripDetailResponse.shape, steps);
        final boolean disabledFriendly = directTripDetailResponse.isAccessible;
        final boolean bikeFriendly = directTripDetailResponse.bikeOnBoard;
        // The departure and arrival real-time flags are false, and the diversion is null, because
        // the direct response gives neither.
        sections.add(new TripDetailsSectionPublic(sectionType, transportMode, distance, duration, startTime, endTime, false, false, rank, lineName, lineNumber, lineColor, operatorName, operatorId, operatorCode, journeyId, direction, from, to, coordinates, steps, disabledFriendly, bikeFriendly, messages, destinationName, realTime, null));

        final boolean isDepartureRealTime = false;
        final boolean isArrivalRealTime = false;
        final boolean isCarpoolingTrip = false;
        // The server token becomes the cache key with index 0, and the trip key is left empty.
        final String cacheKey = serverToken;
        final int cacheIndex = 0;
        return new TripDetails(
                trip,
                distance,
                duration,
                sections,
                startTime,
                endTime,
                isDepartureRealTime,
                isArrivalRealTime,
                messages,
                cacheKey,
                cacheIndex,
                isCarpoolingTrip,
                ""
        );
    }

    /**
     * Converts one server trip. Each section becomes public when it has no usable personal leg but
     * does have a line, personal when its leg has both end points, and is dropped otherwise. Along
     * the way it gathers trip-level messages, the via point, carpooling flags and live-time flags.
     * It returns TripDetails.EMPTY when a leg lacks a site, when no trip can be built, or when the
     * last carpool section lacks provider information.
     */
    public TripDetails buildTripDetails(Trip or, final TripResultTripResponse tripResponse, List<Integer> planTripDifferenceList, String token, int index) {
        TripDetails tripDetails;
        List<TripDetailsSection> tripDetailsSections = new ArrayList<>();
        final Set<Message> messages = toMessageSet(planTripDifferenceList);
        // From and to stay the DEFAULT sentinel when the response omits them, which makes
        // buildTrip return null if no trip was given.
        TripPoint from = TripPoint.DEFAULT;
        TripPoint to = TripPoint.DEFAULT;
        TripPoint via = TripPoint.DEFAULT;
        if (tripResponse.departure != null) {
            from = tripPointTranslator.fromGeoPointResponse(tripResponse.departure.site);
        }
        if (tripResponse.arrival != null) {
            to = tripPointTranslator.fromGeoPointResponse(tripResponse.arrival.site);
        }
        final String tripKey = tripResponse.tripKey != null ? tripResponse.tripKey : "";

        // These flags are filled while the sections are walked: carpooling from personal legs, and
        // immediate departure and arrival from the live-time status of the public sections.
        boolean isCarpoolingTrip = false;
        boolean carpoolingInformationIsEmpty = false;
        boolean sortieImmediate = false;
        boolean arriveeImmediate = false;
        if (tripResponse.sections != null) {
            final List<TripResultSectionResponse> sectionsResponse = tripResponse.sections.sections;
            // A one-element array used as a flag, set by the first public section met.
            final boolean[] firstPublic = {false};
            final int sectionsNumber = sectionsResponse.size();
            // A ListIterator is used so that previousIndex() gives the current section's position
            // after next(). For example, after the first next() it is 0, which
            // SectionType.fromPosition combines with the section count.
            final ListIterator<TripResultSectionResponse> listIterator = sectionsResponse.listIterator();
            List<Step> steps;
            List<List<Coordinate>> coordinates;
            while (listIterator.hasNext()) {
                final TripResultSectionResponse sectionResponse = listIterator.next();
                final TripResultPersonalTransportResponse personalTransportRide = sectionResponse.leg;
                final TripResultPublicTransportResponse publicTransportRide = sectionResponse.publicTransportRide;
                // A leg counts as personal only when it and both of its end points exist.
                // Otherwise the section is public if it has a line, or is ignored.
                if (personalTransportRide == null || personalTransportRide.departure == null || personalTransportRide.arrival == null) {
                    if (publicTransportRide != null && publicTransportRide.line != null) {
                        final PublicOperatorResponse publicOperatorResponse = publicTransportRide.operator;
                        final TripResultLineResponse lineResponse = publicTransportRide.line;
                        // The line id, operator id and direction id are parsed with
                        // Integer.valueOf, so a non-numeric id throws NumberFormatException and
                        // ends the whole conversion. The operator, direction, access, steps and
                        // both site entries must be present.
                        final int rank = Integer.valueOf(lineResponse.id);
                        final String lineName = lineResponse.name;

                        final boolean lineNumberIsEmpty = lineResponse.number == null || lineResponse.number.isEmpty();
                        // The train number replaces the line number when configured so or when the line has none
                        final String lineNumber = publicTransportRide.codeActivity != null && useTrainNumberToDetermineVariant || lineNumberIsEmpty ? publicTransportRide.codeActivity : lineResponse.number;
                        final String lineColor = colorTranslator.toHexColor(lineResponse.lineColor);
                        final String operatorName = publicOperatorResponse.name;
                        final int operatorId = Integer.valueOf(publicOperatorResponse.id);
                        final String operatorCode = publicOperatorResponse.code;
                        final String journeyId = publicTransportRide.vehicleJourneyRef;
                        final int direction = Integer.valueOf(publicTransportRide.direction.id);
                        final boolean realTime = publicTransportRide.disruption;
                        final boolean bikeFriendly = this.amenitiesTranslator.hasBike(publicTransportRide.attributes);
                        // Any accessibility level above 0 marks the section as suitable for
                        // disabled riders.
                        final boolean disabledFriendly = publicTransportRide.access.accessibilityLevel > 0;
                        final ArrayList<Message> sectionMessages = extractMessages(publicTransportRide);
                        // The section keeps its own message list, and the same messages are merged
                        // into the trip-level sorted set.
                        messages.addAll(sectionMessages);
                        final TransportModeType transportModeType = TransportModeType.fromLabel(publicTransportRide.transportMode);
                        final TripPoint fromPoint = tripPointTranslator.fromGeoPointResponse(publicTransportRide.departure.site);
                        final TripPoint toPoint = tripPointTranslator.fromGeoPointResponse(publicTransportRide.arrival.site);
                        steps = parseSteps(publicTransportRide.steps.steps);
                        final List<Step> newSteps = new ArrayList<>();
                        for(int i = 0; i < steps.size(); i++){
                            if(steps.get(i).getTo().getStop().getId()!= (steps.get(i).getFrom().getStop().getId())){
                                newSteps.add(steps.get(i));
                            }
                        }
                        // When several sections are VIA, the last one decides the via point.
                        if (TransportModeType.VIA.equals(transportModeType)) {
                            via = fromPoint;
                        }
                        // Geometry is drawn from all parsed steps, while the section stores only
                        // the filtered newSteps.
                        coordinates = buildGeometry(publicTransportRide.tripGeometry, steps);
                        // The diversion shape is parsed from the response and drawn in the
                        // configured deviation colour.
                        Diversion diversion = new Diversion(geometryTranslator.parseMultiLine(publicTransportRide.diversion), deviationShapeColor);
                        final SourceTimeType sourceTimeTypeDeparture = SourceTimeType.fromLabel(publicTransportRide.departure.site.timeSourceType);
                        final SourceTimeType sourceTimeTypeArrival = SourceTimeType.fromLabel(publicTransportRide.arrival.site.timeSourceType);
                        // A section end counts as live when its time-source label maps to a live
                        // SourceTimeType.
                        final boolean departureLive = SourceTimeType.isLive(sourceTimeTypeDeparture);
                        final boolean arrivalLive = SourceTimeType.isLive(sourceTimeTypeArrival);

                        // The trip's departure follows the first public section, its arrival the last one
                        if (!firstPublic[0]) {
                            firstPublic[0] = true;
                            // Set once, by the first public section; arriveeImmediate below is
                            // overwritten by every public section, so it ends up following the
                            // last one. For example, live states [no, yes, no] give false for
                            // both.
                            sortieImmediate = departureLive || arrivalLive;
                        }
                        arriveeImmediate = departureLive || arrivalLive;

                        // Passing true means a zero duration on a public section always becomes 1
                        // second.
                        final int publicDuration = convertDuration(sectionsNumber, publicTransportRide.duration, true);

                        final TripDetailsSection tripDetailsSectionPublic = new TripDetailsSectionPublic(
                                SectionType.fromPosition(listIterator.previousIndex(), sectionsNumber, transportModeType),
                                transportModeType,
                                publicTransportRide.distance,
                                publicDuration,
                                dateTimeManager.parseSlashDateTime(publicTransportRide.departure.time),
                                dateTimeManager.parseSlashDateTime(publicTransportRide.arrival.time),
                                departureLive,
                                arrivalLive,
                                rank,
                                lineName,
                                lineNumber,
                                lineColor,
                                operatorName,
                                operatorId,
                                operatorCode,
                                journeyId,
                                direction,
                                fromPoint,
                                toPoint,
                                coordinates,
                                newSteps,
                                disabledFriendly,
                                bikeFriendly,
                                sectionMessages,
                                publicTransportRide.destination,
                                realTime,
                                diversion
                        );
                        tripDetailsSections.add(tripDetailsSectionPublic);
                    }
                } else {
                    // A leg without a departure or arrival site discards every section built so
                    // far and returns the EMPTY sentinel at once.
                    if (personalTransportRide.departure.site == null || personalTransportRide.arrival.site == null)
                        return TripDetails.EMPTY;
                    final int personalDistance = totalPathLinkLength(personalTransportRide);
                    // parsePathLinks always returns one line, so ensureGeometry further down never
                    // replaces this geometry, even when the line has no points.
                    coordinates = parsePathLinks(personalTransportRide.pathLinks);
                    final TripPoint fromPoint = tripPointTranslator.fromGeoPointResponse(personalTransportRide.departure.site);
                    final TripPoint toPoint = tripPointTranslator.fromGeoPointResponse(personalTransportRide.arrival.site);
                    steps = parsePathLinkSteps(personalTransportRide.pathLinks.pathLinks);
                    final TransportModeType transportModeType = TransportModeType.fromLabel(personalTransportRide.transportMode);
                    if (TransportModeType.VIA.equals(transportModeType)) {
                        via = fromPoint;
                    }
                    // A zero duration becomes 1 only when this is the trip's single section.
                    final int personalDuration = convertDuration(sectionsNumber, personalTransportRide.duration, false);
                    String carpoolingProviderName = "";
                    String carpoolingProviderUrl = "";
                    final TripResultSectionCarpoolingResponse carpoolingInformation = personalTransportRide.carpoolingInformation;
                    // Any carpool section marks the whole trip as carpooling. The
                    // empty-information flag is overwritten by each carpool section, so the last
                    // one decides whether the trip becomes EMPTY.
                    if (TransportModeType.CAR_POOL == transportModeType) {
                        carpoolingInformationIsEmpty = isCarpoolingEmpty(carpoolingInformation);
                        isCarpoolingTrip = true;
                        // When the information object exists, its name and URL are copied even if
                        // null or empty; those cases are still caught by the empty-information
                        // flag.
                        if (carpoolingInformation != null) {
                            carpoolingProviderName = carpoolingInformation.providerName;
                            carpoolingProviderUrl = carpoolingInformation.detailedTripUrl;
                        }
                    }
                    TodInformation todInformation = TodInformation.EMPTY;
                    // TOD details are read only for transport-on-demand legs, whose tadInformation
                    // must be non-null; other legs keep TodInformation.EMPTY.
                    if (TransportModeType.TRANSPORT_ON_DEMAND == transportModeType) {
                        todInformation = toTodInformationFromResponse(personalTransportRide.tadInformation);
                    }
                    // The end points are passed arrival first, the same order
                    // toSectionPersonalWithCoordinates uses for this constructor.
                    final TripDetailsSection tripDetailsSectionPersonal = new TripDetailsSectionPersonal(
                            SectionType.fromPosition(listIterator.previousIndex(), sectionsNumber, transportModeType),
                            transportModeType,
                            personalDuration,
                            personalDistance,
                            dateTimeManager.parseSlashDateTime(personalTransportRide.departure.time),
                            dateTimeManager.parseSlashDateTime(personalTransportRide.arrival.time),
                            toPoint,
                            fromPoint,
                            ensureGeometry(toPoint, fromPoint, coordinates),
                            steps,
                            carpoolingProviderName,
                            carpoolingProviderUrl,
                            todInformation
                    );
                    tripDetailsSections.add(tripDetailsSectionPersonal);
                }
            }
        }

        // The trip-level times come from the trip response itself, not from its first and last
        // sections.
        final Date arrival = dateTimeManager.parseSlashDateTime(tripResponse.arrivalTime);
        final Date departure = dateTimeManager.parseSlashDateTime(tripResponse.departureTime);

        // Without a server token the trip gets the NO_SERVER_KEY marker, and its index is reset to
        // 0 whatever the caller passed.
        if (token == null) {
            token = TripDetails.NO_SERVER_KEY;
            index = 0;
        }

        // A trip passed in by the caller always wins. Only when it is absent is one built from the
        // parsed departure, arrival and via.
        if (or == null) {
            or = buildTrip(from, to, via);
        }

        // No trip, or incomplete carpooling information, gives the shared EMPTY sentinel instead
        // of a partly filled result.
        if (or == null || carpoolingInformationIsEmpty) {
            tripDetails = TripDetails.EMPTY;
        } else {
            // Only blocking messages reach the trip; the others stay on their sections alone.
            tripDetails = new TripDetails(
                    or,
                    tripResponse.distance,
                    durationConverter.toSeconds(tripResponse.duration),
                    tripDetailsSections,
                    departure,
                    arrival,
                    sortieImmediate,
                    arriveeImmediate,
                    filterMessages(messages),
                    token,
                    index,
                    isCarpoolingTrip,
                    tripKey
            );
        }
        return tripDetails;
    }

    /**
     * Null gives null. Every field written by toTripPointObject is restored, but the trip-point
     * type is always DEFAULT.
     */
    public TripPoint toTripPoint(TripDetailsSectionStepTripPointsSerializableObject tripPointObject) {
        if (tripPointObject == null) return null;
        final GeoLocalizablePointImpl point = new GeoLocalizablePointBuilder(
                tripPointObject.id,
                tripPointObject.name,
                tripPointObject.latitude,
                tripPointObject.longitude)
                .withCity(tripPointObject.cityName)
                .withPointType(tripPointObject.type)
                .withCategoryType(tripPointObject.category)
                .withDistance(tripPointObject.distance)
                .build();
        return new TripPoint.TripPointBuilder(TripPointType.DEFAULT).setGeoPoint(point).build();
    }

    /**
     * Concatenates the difference codes of every data entry, keeping duplicates and entry order.
     * Entries without a code list add nothing, and a response without data gives an empty list.
     */
    public List<TripDifferenceType> extractDifferences(final TripResultResponse response) {
        List<TripDifferenceType> tripDifferenceTypes = new ArrayList<>();
        if (response.data != null) {
            for (final TripResultDataResponse dataResponse : response.data) {
                if (response.data != null && dataResponse.planTripDifferenceList != null) {
                    final List<TripDifferenceType> differenceTypes = toDifferenceTypes(dataResponse.planTripDifferenceList);
                    tripDifferenceTypes.addAll(differenceTypes);
                }
            }
        }
        return tripDifferenceTypes;
    }

    /**
     * Only result blocks whose status code is exactly "OK" and that have a trip wrapper are read.
     * serverIndex restarts at 0 in each block and pairs with that block's cache key. For example,
     * OK blocks with 2 and 3 trips give indices 0, 1 and 0, 1, 2. EMPTY results are added to the
     * list too.
     */
    public List<TripDetails> parseTripDetailsList(final Trip trip, final TripResultResponse response) {
        List<TripDetails> tripDetailsList = new ArrayList<>();
        if (response.data != null) {
            for (final TripResultDataResponse dataResponse : response.data) {
                final TripResultResponseResponse resultResponse = dataResponse.resultResponse;
                if (resultResponse != null && "OK".equals(resultResponse.status.code) && resultResponse.trips != null) {
                    int serverIndex = 0;
                    for (final TripResultTripResponse tripResponse : resultResponse.trips.trips) {
                        final List<Integer> planTripDifferenceList = dataResponse.planTripDifferenceList;
                        final TripDetails tripDetails = buildTripDetails(trip, tripResponse, planTripDifferenceList, resultResponse.status.cacheKey, serverIndex);
                        tripDetailsList.add(tripDetails);
                        serverIndex += 1;
                    }
                }
            }
        }
        return tripDetailsList;
    }

    /**
     * A null input gives an empty list. Objects that cannot be converted are dropped, so the
     * result can be shorter than the input.
     */
    public List<PlannedTrip> toPlannedTrips(List<PlannedTripDataBaseObject> plannedTripDataBaseObjects) {
        List<PlannedTrip> plannedTrips = new ArrayList<>();
        if (plannedTripDataBaseObjects != null) {
            for (PlannedTripDataBaseObject plannedTripDataBaseObject : plannedTripDataBaseObjects) {
                PlannedTrip plannedTrip = toPlannedTrip(plannedTripDataBaseObject);
                if (plannedTrip != null) {
                    plannedTrips.add(plannedTrip);
                }
            }
        }
        return plannedTrips;
    }

    /**
     * Maps each code through TripDifferenceType.fromCode, one to one and in order. The list must
     * be non-null; extractDifferences checks this before calling.
     */
    public List<TripDifferenceType> toDifferenceTypes(List<Integer> differenceTypes) {
        List<TripDifferenceType> tripDifferenceTypes = new ArrayList<>();
        for (Integer differenceType : differenceTypes) {
            tripDifferenceTypes.add(TripDifferenceType.fromCode(differenceType));
        }
        return tripDifferenceTypes;
    }
}
