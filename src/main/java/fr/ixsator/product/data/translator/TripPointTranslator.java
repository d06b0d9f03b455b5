/*
 * Converts trip point data from several sources into the domain TripPoint, and turns TripPoint
 * back into a database row or a serializable object. The sources are server responses, Algolia
 * search hits, a stored database row and a serializable object, and the result is always assembled
 * with TripPoint.TripPointBuilder. Each translation first builds a GeoLocalizablePoint, then
 * attaches stop, public transport, dockable, lines hours or attribute parts depending on the
 * source and, for the list translators, on the response category. Categories are resolved through
 * DataCategoryType with the injected Android Context. Passing times are delegated to
 * NextPassingTimeTranslator, using either a caller-supplied date or the DateConfig current date.
 * The class holds only its injected collaborators in final fields and changes none of them.
 */
package fr.ixsator.product.data.translator;

import android.content.Context;

import com.google.common.collect.Lists;

import fr.ixsator.product.data.database.model.TripPointDataBaseObject;
import fr.ixsator.product.data.database.model.TripPointSerializableObject;
import fr.ixsator.product.data.http.response.AccessibilityResponse;
import fr.ixsator.product.data.http.response.AmenitiesResponse;
import fr.ixsator.product.data.http.response.BikeStationDataResponse;
import fr.ixsator.product.data.http.response.DirectionNextPassingTimeListResponse;
import fr.ixsator.product.data.http.response.GetAirportsResponse;
import fr.ixsator.product.data.http.response.GetMonitoredStopPointsResponse;
import fr.ixsator.product.data.http.response.GetTripPointByBoundingBoxResponse;
import fr.ixsator.product.data.http.response.GetTripPointsResponse;
import fr.ixsator.product.data.http.response.LineNextPassingTimeListResponse;
import fr.ixsator.product.data.http.response.LineStopResponse;
import fr.ixsator.product.data.http.response.LocalityResponse;
import fr.ixsator.product.data.http.response.NextPassingTimeResponse;
import fr.ixsator.product.data.http.response.ParkingDataResponse;
import fr.ixsator.product.data.http.response.PlaceInformationDataResponse;
import fr.ixsator.product.data.http.response.PlaceInformationResponse;
import fr.ixsator.product.data.http.response.PlacePublicAttributesResponse;
import fr.ixsator.product.data.http.response.StopDataResponse;
import fr.ixsator.product.data.http.response.StopDetailResponse;
import fr.ixsator.product.data.http.response.TimeTableResponse;
import fr.ixsator.product.data.http.response.TripPointByIdResponse;
import fr.ixsator.product.data.http.response.TripPointResponse;
import fr.ixsator.product.data.http.response.TripPointResponseWithData;
import fr.ixsator.product.data.http.response.TripResultSectionGeoPointResponse;
import fr.ixsator.product.data.http.response.algolia.AlgoliaPointResponse;
import fr.ixsator.product.data.http.response.algolia.AlgoliaTripPointResponse;
import fr.ixsator.product.data.http.response.notification.NotificationTripPointResponse;
import fr.ixsator.product.data.infrastructure.category.DataCategoryType;
import fr.ixsator.product.data.infrastructure.date.DateConfig;
import fr.ixsator.product.data.parser.AlgoliaParser;
import fr.ixsator.product.domain.infrastructure.distance.DistanceCalculator;
import fr.ixsator.product.domain.model.Coordinate;
import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.model.NextPassingTimeHours;
import fr.ixsator.product.domain.model.ParkingStatusType;
import fr.ixsator.product.domain.model.SingleLineDirectionHours;
import fr.ixsator.product.domain.model.TaxiInformation;
import fr.ixsator.product.domain.model.trippoint.BikeDockable;
import fr.ixsator.product.domain.model.trippoint.Dockable;
import fr.ixsator.product.domain.model.trippoint.GeoLocalizablePoint;
import fr.ixsator.product.domain.model.trippoint.GeoLocalizablePointBuilder;
import fr.ixsator.product.domain.model.trippoint.GeoLocalizablePointImpl;
import fr.ixsator.product.domain.model.trippoint.LinesHours;
import fr.ixsator.product.domain.model.trippoint.LinesHoursImpl;
import fr.ixsator.product.domain.model.trippoint.ParkingDockable;
import fr.ixsator.product.domain.model.trippoint.PlacePublicAttributesObject;
import fr.ixsator.product.domain.model.trippoint.PublicAttributes;
import fr.ixsator.product.domain.model.trippoint.PublicAttributesEnum;
import fr.ixsator.product.domain.model.trippoint.PublicTransportPoint;
import fr.ixsator.product.domain.model.trippoint.PublicTransportPointImpl;
import fr.ixsator.product.domain.model.trippoint.SingleLineHours;
import fr.ixsator.product.domain.model.trippoint.Stop;
import fr.ixsator.product.domain.model.trippoint.StopImpl;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.AccessibilityType;
import fr.ixsator.product.domain.type.BikeStationStatusType;
import fr.ixsator.product.domain.type.CategoryType;
import fr.ixsator.product.domain.type.LineDirectionType;
import fr.ixsator.product.domain.type.PointType;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.domain.type.TripPointType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.inject.Inject;

public class TripPointTranslator {
	/**
	 * Handed to DataCategoryType both to turn response category ids into CategoryType and to look
	 * up the preferred resource ids that the list translators compare categories against.
	 */
	private final Context context;
	/**
	 * Used only by fromBoundingBoxResponse and fromResponsesWithData to fill the geo point's
	 * distance; every other translation writes a fixed -1 or 0 there or leaves it unset.
	 */
	private final DistanceCalculator distanceCalculator;
	/**
	 * Turns each NextPassingTimeResponse into NextPassingTimeHours, relative to whichever date the
	 * calling method passes.
	 */
	private final NextPassingTimeTranslator nextPassingTimeTranslator;
	private final AmenitiesTranslator amenitiesTranslator;
	/**
	 * Extracts the coordinate and the address label from an Algolia hit; a null coordinate is
	 * tolerated by fromAlgoliaPointResponse.
	 */
	private final AlgoliaParser algoliaParser;
	/**
	 * Converts response line colors into the hex color strings stored on SingleLineHours.
	 */
	private final ColorTranslator colorTranslator;
	/**
	 * Supplies the current date for passing times built by toNextPassingTimeHours; the timetable
	 * path through buildDirectionHours takes its date as an argument instead.
	 */
	private final DateConfig dateConfig;

	/**
	 * Every collaborator comes from the javax.inject injector, and the class creates none of them
	 * itself.
	 */
	@Inject
	public TripPointTranslator(Context context, DistanceCalculator distanceCalculator, NextPassingTimeTranslator nextPassingTimeTranslator, AmenitiesTranslator amenitiesTranslator, AlgoliaParser algoliaParser, ColorTranslator colorTranslator, DateConfig dateConfig) {
		this.context = context;
		this.distanceCalculator = distanceCalculator;
		this.nextPassingTimeTranslator = nextPassingTimeTranslator;
		this.amenitiesTranslator = amenitiesTranslator;
		this.algoliaParser = algoliaParser;
		this.colorTranslator = colorTranslator;
		this.dateConfig = dateConfig;
	}

	/**
	 * The trip point type comes from the response's point type: the rank is first mapped with
	 * PointType.fromRank and then with TripPointType.fromPointType. The airport, monitored stop
	 * and plain trip point list translators all go through here.
	 */
	public TripPoint fromResponse(TripPointResponse tripPointResponse) {
		return fromResponseWithType(tripPointResponse, TripPointType.fromPointType(PointType.fromRank(tripPointResponse.pointType)));
	}

	/**
	 * Null sorts before any value, and two nulls compare equal through the identity check. Equal
	 * non-null values that are not the same object fall through to Integer.compare, which also
	 * returns 0. For example, (null, 3) gives -1, (3, null) gives 1 and (5, 3) gives 1.
	 */
	private int compareNullableIntegers (Integer first, Integer second) {
		if (first == second) {
			return 0;
		} else {
			if (first == null) {
				return -1;
			}
			if (second == null) {
				return 1;
			}
			return Integer.compare(first.intValue(), second.intValue());
		}
	}

	/**
	 * Used for each hit by fromAlgoliaResponse. The category comes from the hit's poiCategory,
	 * resolved through the Context. The address is the label built by the parser. Distance is
	 * fixed at -1 because no reference position is known here. The trip point type follows the
	 * same rank mapping as fromResponse.
	 */
	private TripPoint fromAlgoliaPointResponse(AlgoliaPointResponse algoliaPointResponse) {
		String name = algoliaPointResponse.name;
		Coordinate algoliaCoordinates = algoliaParser.extractCoordinate(algoliaPointResponse);
		CategoryType categoryType = DataCategoryType.getCategoryTypeForResourceId(context, algoliaPointResponse.poiCategory);
		PointType pointType = PointType.fromRank(algoliaPointResponse.pointType);
		// Missing coordinates become 0. Road length, start number and end number are stored in the
		// geo point's road fields, and fromDataBaseObject reads them back the same way.
		GeoLocalizablePointImpl geoPoint = new GeoLocalizablePointBuilder(algoliaPointResponse.tripPointId, name, (algoliaCoordinates == null ? 0 : algoliaCoordinates.getLatitude()), (algoliaCoordinates != null ? algoliaCoordinates.getLongitude() : 0)).withCity(algoliaPointResponse.localityName).withPointType(pointType).withCategoryType(categoryType).withDistance(-1).withAddress(algoliaParser.extractLabel(algoliaPointResponse)).withRoadLength(algoliaPointResponse.roadLength).withRoadStartNumber(algoliaPointResponse.startNumRoad).withRoadEndNumber(algoliaPointResponse.endNumRoad).build();
		return new TripPoint.TripPointBuilder(TripPointType.fromPointType(pointType)).setGeoPoint(geoPoint).build();
	}

	/**
	 * Builds one SingleLineHours for each line entry of the stop data, in response order, and
	 * returns an empty list, never null, when stopData or its line list is null. The transport
	 * mode is normalised through TransportModeType.fromValue(...).getValue(), whereas
	 * groupLineHoursByLine passes the raw value.
	 */
	private List<SingleLineHours> toSingleLineHoursList(StopDataResponse stopData) {
		List<SingleLineHours> singleLineHoursList = new ArrayList<>();
		if (stopData != null && stopData.lineNextPassingTimes != null) {
			for (LineNextPassingTimeListResponse lineNextPassingTimeListResponse : stopData.lineNextPassingTimes) {
				// Colors are converted per line, so two entries for the same line each run the
				// conversion.
				String lineColor = colorTranslator.toHexColor(lineNextPassingTimeListResponse.lineColor);
				singleLineHoursList.add(new SingleLineHours(lineNextPassingTimeListResponse.lineId, lineNextPassingTimeListResponse.lineNumber, lineColor,
						lineNextPassingTimeListResponse.lineName, TransportModeType.fromValue(lineNextPassingTimeListResponse.lineTransportMode).getValue(),
						toSingleLineDirectionHours(lineNextPassingTimeListResponse.directionNextPassingTimes),
						lineNextPassingTimeListResponse.lineOperatorId, lineNextPassingTimeListResponse.lineOperatorName,
						lineNextPassingTimeListResponse.lineNetworkName));
			}
		}
		return singleLineHoursList;
	}

	/**
	 * A null or empty response list yields an empty list. Otherwise the line id of the first entry
	 * labels the single line built here. Every passing time is attached to that one line, whatever
	 * line the other entries belong to.
	 */
	private List<SingleLineHours> buildSingleLineHours(List<NextPassingTimeResponse> nextPassingTimeResponses, int stopId, Date now) {
		if (nextPassingTimeResponses == null || nextPassingTimeResponses.isEmpty()) {
			return new ArrayList<>();
		}
		// The first entry decides the line id even when later entries carry other line ids.
		NextPassingTimeResponse intermediateNextPassingTimeResponse = nextPassingTimeResponses.get(0);
		List<SingleLineDirectionHours> singleLineDirectionHours = buildDirectionHours(nextPassingTimeResponses, stopId, now);
		// Only the line id and directions are real. The number, name, transport mode, operator
		// name and network name are null, the color slot holds Line.NO_VALUE and the operator id
		// is 0.
		return Lists.newArrayList(
				new SingleLineHours(intermediateNextPassingTimeResponse.lineId,
						null, Line.NO_VALUE, null,
						null, singleLineDirectionHours, 0, null, null)
		);
	}

	/**
	 * The list returned by getAmenityTypes is passed to addAccessibilityTypes together with the
	 * accessibility response and is then returned, so whatever that call does to the list shows in
	 * the result. Amenity-derived types therefore come before any accessibility-derived ones.
	 */
	private List<AccessibilityType> translateAccessibility(List<AmenitiesResponse> amenitiesResponse, AccessibilityResponse accessibilityResponse) {
		List<AccessibilityType> accessibilityTypes = amenitiesTranslator.getAmenityTypes(amenitiesResponse);
		amenitiesTranslator.addAccessibilityTypes(accessibilityTypes, accessibilityResponse);
		return accessibilityTypes;
	}

	/**
	 * A null or empty filter accepts every point. Otherwise the point's type must be in the
	 * filter: with a filter of [POI], a POI point is added and a LOGICAL_STOP point is dropped.
	 */
	private void addIfTypeMatches(List<TripPoint> tripPoints, TripPoint tripPoint, List<TripPointType> validTripPointTypeList) {
		if (validTripPointTypeList == null || validTripPointTypeList.isEmpty() || validTripPointTypeList.contains(tripPoint.getType())) {
			tripPoints.add(tripPoint);
		}
	}

	private void sortAndFilterByStops(List<TripPoint> tripPointList, SortedMap<Integer, Integer> stopOrders) {// The filtering will remove from the list every stop that is not part of the line
		// Sorts by ascending rank, which fromResponseWithType sets from each response's order.
		// Collections.sort is stable, so points with equal ranks keep their input order. The raw
		// Comparator only casts its arguments and delegates to compareById.
		Collections.sort(tripPointList, new Comparator() {
			public int compareById(TripPoint firstTripPoint, TripPoint secondTripPoint) {
				return compareNullableIntegers(Integer.valueOf(firstTripPoint.getRank()), Integer.valueOf(secondTripPoint.getRank()));
			}

			@Override
			public int compare(Object one, Object two)
			{
				return compareById((TripPoint)one, (TripPoint)two);
			}
			});// Make sure the stop are in the right order
		// Removal goes through the iterator so that the list can shrink while it is walked without
		// a ConcurrentModificationException. A point is kept only when it has a geo point whose id
		// is a key of stopOrders; the order values are not consulted. For example, with keys {12,
		// 40} and point ids 12, 33, 40, the point with id 33 is removed.
		Iterator<TripPoint> iterator = tripPointList.iterator();
		while (iterator.hasNext()) {
			TripPoint tripPoint = iterator.next();
			GeoLocalizablePoint geoPoint = tripPoint.getGeoPoint();
			if (geoPoint != null && stopOrders.containsKey(geoPoint.getId()))
			{
				continue;
			}
			iterator.remove();
		}//if not in the list then remove
	}

	/**
	 * Each direction entry becomes one SingleLineDirectionHours, in response order, and a null
	 * list yields an empty one. When a physical stop is present, its id is passed as a string
	 * through the four-argument constructor; otherwise the three-argument form is used. Passing
	 * times are computed against DateConfig's current date.
	 */
	private List<SingleLineDirectionHours> toSingleLineDirectionHours(List<DirectionNextPassingTimeListResponse> nextPassingTimeDirectionsResponse) {
		List<SingleLineDirectionHours> singleLineDirectionHours = new ArrayList<>();
		if (nextPassingTimeDirectionsResponse != null) {
			for (DirectionNextPassingTimeListResponse directionNextPassingTimeListResponse : nextPassingTimeDirectionsResponse) {
				if (directionNextPassingTimeListResponse.physicalStop != null) {
					singleLineDirectionHours.add(new SingleLineDirectionHours(LineDirectionType.fromValue(directionNextPassingTimeListResponse.direction),
							directionNextPassingTimeListResponse.directionName,
							toNextPassingTimeHours(directionNextPassingTimeListResponse.nextPassingTimeList),
							String.valueOf(directionNextPassingTimeListResponse.physicalStop.id)));
				} else {
					singleLineDirectionHours.add(new SingleLineDirectionHours(LineDirectionType.fromValue(directionNextPassingTimeListResponse.direction),
							directionNextPassingTimeListResponse.directionName,
							toNextPassingTimeHours(directionNextPassingTimeListResponse.nextPassingTimeList)));
				}

			}
		}
		return singleLineDirectionHours;
	}

	/**
	 * The input must be non-null because it is iterated directly; buildSingleLineHours checks this
	 * before calling. Only passing times whose stopId equals the given stop are kept: hours for
	 * stops 5, 7, 5 with stopId 5 give two entries. The result always has exactly one
	 * FIRST_DIRECTION entry with a null name, even when nothing matches and its time list is
	 * empty.
	 */
	private List<SingleLineDirectionHours> buildDirectionHours(List<NextPassingTimeResponse> nextPassingTimeDirectionsResponse, int stopId, Date now) {
		List<NextPassingTimeHours> singlePassingTimeHours = new ArrayList<>();
		for (NextPassingTimeResponse nextPassingTimeDirections : nextPassingTimeDirectionsResponse) {
			if (nextPassingTimeDirections.stopId == stopId) {
				singlePassingTimeHours.add(nextPassingTimeTranslator.toPassingTimeHours(nextPassingTimeDirections, now));
			}
		}
		return Lists.newArrayList(
				new SingleLineDirectionHours(LineDirectionType.FIRST_DIRECTION, null, singlePassingTimeHours)
		);
	}

	private Map<Integer, List<SingleLineHours>> groupLineHoursByLine(StopDataResponse stopDataResponse) {
		// The TreeMap makes fromResponsesWithData emit one trip point per line in ascending line
		// id order, regardless of response order.
		Map<Integer, List<SingleLineHours>> lineHoursByLineId = new TreeMap<>();
		if (stopDataResponse != null && stopDataResponse.lineNextPassingTimes != null) {
			for (LineNextPassingTimeListResponse lineNextPassingTimeListResponse : stopDataResponse.lineNextPassingTimes) {
				// Repeated line ids append to the same list: entries with ids 3, 1, 3 become {1:
				// [second entry], 3: [first entry, third entry]}.
				List<SingleLineHours> singleLineHoursList = lineHoursByLineId.get(lineNextPassingTimeListResponse.lineId);
				if(singleLineHoursList == null) {
					singleLineHoursList = new ArrayList<>();
					lineHoursByLineId.put(lineNextPassingTimeListResponse.lineId, singleLineHoursList);
				}
				String lineColor = colorTranslator.toHexColor(lineNextPassingTimeListResponse.lineColor);
				// Unlike toSingleLineHoursList, the transport mode is passed exactly as the
				// response gives it, without the fromValue normalisation.
				singleLineHoursList.add(new SingleLineHours(lineNextPassingTimeListResponse.lineId, lineNextPassingTimeListResponse.lineNumber, lineColor,
						lineNextPassingTimeListResponse.lineName, lineNextPassingTimeListResponse.lineTransportMode,
						toSingleLineDirectionHours(lineNextPassingTimeListResponse.directionNextPassingTimes),
						lineNextPassingTimeListResponse.lineOperatorId, lineNextPassingTimeListResponse.lineOperatorName,
						lineNextPassingTimeListResponse.lineNetworkName));
			}
		}
		return lineHoursByLineId;
	}

	/**
	 * A null list yields an empty one. The current date is read from DateConfig again for every
	 * entry, not once for the whole list.
	 */
	private List<NextPassingTimeHours> toNextPassingTimeHours(List<NextPassingTimeResponse> nextPassingTimeHoursResponses) {
		List<NextPassingTimeHours> singlePassingTimeHours = new ArrayList<>();
		if (nextPassingTimeHoursResponses != null) {
			for (NextPassingTimeResponse nextPassingTimeHours : nextPassingTimeHoursResponses) {
				singlePassingTimeHours.add(nextPassingTimeTranslator.toPassingTimeHours(nextPassingTimeHours, dateConfig.getCurrentDate()));
			}
		}
		return singlePassingTimeHours;
	}

	/**
	 * Later entries overwrite earlier ones with the same stopId. The list must be non-null because
	 * there is no null check. Only the keys matter to sortAndFilterByStops.
	 */
	private SortedMap<Integer, Integer> toStopOrderMap(List<LineStopResponse> stops) {
		SortedMap<Integer, Integer> stopOrderMap = new TreeMap<>();
		for (LineStopResponse stop : stops) {
			stopOrderMap.put(stop.stopId, stop.order);
		}
		return stopOrderMap;
	}

	/**
	 * The trip point must carry a geo point, since its fields are read without a check. The
	 * address is stored in streetNumber, and road length and road numbers are copied so that
	 * fromDataBaseObject can restore them. The transport mode is written only when a public
	 * transport point is present; otherwise that field keeps whatever the new row object starts
	 * with.
	 */
	public TripPointDataBaseObject toDataBaseObject(TripPoint tripPoint) {
		TripPointDataBaseObject tripPointDataBaseObject = new TripPointDataBaseObject();
		GeoLocalizablePoint geoPoint = tripPoint.getGeoPoint();
		PublicTransportPoint publicTransportPoint = tripPoint.getPublicTransportPoint();
		tripPointDataBaseObject.tripPointId = geoPoint.getId();
		// The insertion timestamp comes from the system clock, not from DateConfig.
		tripPointDataBaseObject.insertedDate = new Date(System.currentTimeMillis());
		tripPointDataBaseObject.name = geoPoint.getName();
		tripPointDataBaseObject.latitude = geoPoint.getLatitude();
		tripPointDataBaseObject.longitude = geoPoint.getLongitude();
		tripPointDataBaseObject.cityName = geoPoint.getCity();
		tripPointDataBaseObject.type = geoPoint.getPointType();
		tripPointDataBaseObject.category = geoPoint.getCategoryType();
		tripPointDataBaseObject.streetNumber = geoPoint.getAddress();
		tripPointDataBaseObject.roadLength = geoPoint.getRoadLength();
		tripPointDataBaseObject.roadStartNumber = geoPoint.getRoadStartNumber();
		tripPointDataBaseObject.roadEndNumber = geoPoint.getRoadEndNumber();
		if(publicTransportPoint != null) {
			tripPointDataBaseObject.transportMode = publicTransportPoint.getTransportMode();
		}
		return tripPointDataBaseObject;
	}

	/**
	 * This is the counterpart of toDataBaseObject. The stored streetNumber replaces the initial ""
	 * only when it is not equal to "", so a null streetNumber becomes a null address. A public
	 * transport point is always attached, carrying the stored transport mode with the EMPTY
	 * accessibilities and line ids. Distance is reset to -1.
	 */
	public TripPoint fromDataBaseObject(TripPointDataBaseObject tripPointDataBaseObject) {
		String number = "";
		if(!"".equals(tripPointDataBaseObject.streetNumber)) {
			number = tripPointDataBaseObject.streetNumber;
		}
		GeoLocalizablePointImpl geoPoint = new GeoLocalizablePointBuilder(tripPointDataBaseObject.tripPointId, tripPointDataBaseObject.name, tripPointDataBaseObject.latitude, tripPointDataBaseObject.longitude).withCity(tripPointDataBaseObject.cityName).withPointType(tripPointDataBaseObject.type).withCategoryType(tripPointDataBaseObject.category).withDistance(-1).withAddress(number).withRoadLength(tripPointDataBaseObject.roadLength).withRoadStartNumber(tripPointDataBaseObject.roadStartNumber).withRoadEndNumber(tripPointDataBaseObject.roadEndNumber).build();
		PublicTransportPointImpl publicTransportPoint = new PublicTransportPointImpl(tripPointDataBaseObject.transportMode, PublicTransportPoint.EMPTY.getAccessibilities(), PublicTransportPoint.EMPTY.getLineIds());
		return new TripPoint.TripPointBuilder(TripPointType.fromPointType(tripPointDataBaseObject.type)).setGeoPoint(geoPoint).setPublicTransportPoint(publicTransportPoint).build();
	}

	/**
	 * This is the counterpart of toSerializableObject. The point type is read back with
	 * PointType.fromRank, matching the rank written there. Category becomes UNKNOWN and distance
	 * becomes 0, since neither is stored. The attributes are restored from pubicAttributesList.
	 */
	public TripPoint fromSerializableObject(TripPointSerializableObject tripPointDataBaseObject) {
		GeoLocalizablePoint geoPoint = new GeoLocalizablePointBuilder(tripPointDataBaseObject.id, tripPointDataBaseObject.name, tripPointDataBaseObject.latitude, tripPointDataBaseObject.longitude).withCity(tripPointDataBaseObject.localityName).withPointType(PointType.fromRank(tripPointDataBaseObject.pointType)).withCategoryType(CategoryType.UNKNOWN).withDistance(0).withAddress(tripPointDataBaseObject.number).build();
		return new TripPoint.TripPointBuilder(TripPointType.fromPointType(geoPoint.getPointType())).setGeoPoint(geoPoint).setAttributes(tripPointDataBaseObject.pubicAttributesList).build();
	}

	/**
	 * Returns null when the response has no point type, so callers must expect null. For the
	 * category, categoryId is tried first. Failing that, the first categoryPlaces entry is used,
	 * but only when type is set. Anything else becomes UNKNOWN. Missing coordinates become 0.0.
	 */
	public TripPoint fromIdResponse(TripPointByIdResponse tripPointResponse) {
		TripPoint tripPoint = null;
		Map<String, PublicAttributes> attributeAsMap = new HashMap<>();
		if (tripPointResponse.pointType != null) {
			PointType pointType = PointType.UNKNOW;
			if (tripPointResponse.pointType != null) {
				pointType = PointType.fromRank(tripPointResponse.pointType);
			}
			CategoryType categoryType = null;
			if (tripPointResponse.categoryId != null) {
				categoryType = CategoryType.fromCode(tripPointResponse.categoryId);
			} else {
				if (tripPointResponse.type != null && tripPointResponse.categoryPlaces != null && tripPointResponse.categoryPlaces.size() > 0 && tripPointResponse.categoryPlaces.get(0).categoryId != null) {
					categoryType = CategoryType.fromCode(tripPointResponse.categoryPlaces.get(0).categoryId.intValue());
				}
			}
			GeoLocalizablePointImpl geoPoint = new GeoLocalizablePointBuilder(tripPointResponse.id, tripPointResponse.name, (tripPointResponse.latitude != null ? tripPointResponse.latitude.doubleValue() : 0.0d), (tripPointResponse.longitude != null ? tripPointResponse.longitude.doubleValue() : 0.0d)).withCategoryType(categoryType == null ? CategoryType.UNKNOWN : categoryType).withPointType(pointType).build();
			if (tripPointResponse.placePublicAttributes != null) {
				PlacePublicAttributesObject capacityData = null;
				PlacePublicAttributesObject rateData = null;
				// Entries are matched by comparing the key with the CAPACITY and RATE labels;
				// entries with any other key are ignored. When a key appears more than once, the
				// last matching entry wins.
				for (PlacePublicAttributesResponse placePublicAttributesResponse : tripPointResponse.placePublicAttributes) {
					if (placePublicAttributesResponse.key != null && placePublicAttributesResponse.key.equals(PublicAttributesNamesType.CAPACITY.getLabel())) {
						capacityData = new PlacePublicAttributesObject(PublicAttributesNamesType.CAPACITY.getCode(), placePublicAttributesResponse.value);
					} else if (placePublicAttributesResponse.key != null && placePublicAttributesResponse.key.equals(PublicAttributesNamesType.RATE.getLabel())) {
						rateData = new PlacePublicAttributesObject(PublicAttributesNamesType.RATE.getCode(), placePublicAttributesResponse.value);
					}
				}
				// The rate is stored under the GREEN_P_FARE label and the capacity under
				// GREEN_P_CAPACITY. The map is always set on the builder, even when it is empty.
				if (rateData != null) {
					attributeAsMap.put(PublicAttributesEnum.GREEN_P_FARE.getLabel(), rateData);
				}
				if (capacityData != null) {
					attributeAsMap.put(PublicAttributesEnum.GREEN_P_CAPACITY.getLabel(), capacityData);
				}
			}
			tripPoint = new TripPoint.TripPointBuilder(TripPointType.fromPointType(pointType)).setGeoPoint(geoPoint).setAttributes(attributeAsMap).build();
		}
		return tripPoint;
	}

	/**
	 * A null or "0" number gives an empty address, and a missing locality gives an empty city. A
	 * Stop with zero coordinates is attached only when logicalStop is present. A public transport
	 * point is attached only for LOGICAL_STOP. The rank is taken from order, which
	 * sortAndFilterByStops sorts on.
	 */
	public TripPoint fromResponseWithType(TripPointResponse tripPointResponse, TripPointType tripPointType) {
		String number = "";
		GeoLocalizablePointImpl geoPoint;
		if(tripPointResponse.number != null && !"0".equals(tripPointResponse.number)) {
			number = tripPointResponse.number;
		}
		String cityName = "";
		if(tripPointResponse.locality != null) {
			cityName = tripPointResponse.locality.name;
		}
		geoPoint = new GeoLocalizablePointBuilder(tripPointResponse.id, tripPointResponse.name, tripPointResponse.latitude, tripPointResponse.longitude).withCity(cityName).withPointType(PointType.fromRank(tripPointResponse.pointType)).withCategoryType(DataCategoryType.getCategoryTypeForResourceId(context, tripPointResponse.categoryId)).withDistance(-1).withAddress(number).build();
		TripPoint.TripPointBuilder builder = new TripPoint.TripPointBuilder(tripPointType).setGeoPoint(geoPoint);
		if(tripPointResponse.logicalStop != null) {
			builder.setStop(new StopImpl(tripPointResponse.logicalStop.id, tripPointResponse.logicalStop.name, 0, 0));
		}
		if (tripPointType == TripPointType.LOGICAL_STOP) {
			builder.setPublicTransportPoint(new PublicTransportPointImpl(TransportModeType.fromValue(tripPointResponse.transportMode), PublicTransportPoint.EMPTY.getAccessibilities(), PublicTransportPoint.EMPTY.getLineIds()));
		}
		builder.setRank(tripPointResponse.order);
		return builder.build();
	}

	/**
	 * The point type here is mapped with PointType.fromCode rather than fromRank. A "0" number
	 * becomes "", while a null number stays null. A missing position gives 0.0 for both
	 * coordinates. A Stop is always attached, using logicalId with an empty name and zero
	 * coordinates.
	 */
	public TripPoint fromGeoPointResponse(TripResultSectionGeoPointResponse tripPointResponse) {
		PointType pointType = PointType.fromCode(tripPointResponse.type);
		String number = "0".equals(tripPointResponse.number) ? "" : tripPointResponse.number;
		GeoLocalizablePointImpl geoPoint = new GeoLocalizablePointBuilder(tripPointResponse.id, tripPointResponse.name, tripPointResponse.position == null ? 0.0d : tripPointResponse.position.lat, tripPointResponse.position == null ? 0.0d : tripPointResponse.position.longitude).withCity(tripPointResponse.cityName).withPointType(PointType.fromCode(tripPointResponse.type)).withCategoryType(DataCategoryType.getCategoryTypeForResourceId(context, tripPointResponse.categoryId)).withDistance(-1).withAddress(number).build();
		StopImpl stop = new StopImpl(tripPointResponse.logicalId, "", 0.0d, 0.0d);
		return new TripPoint.TripPointBuilder(TripPointType.fromPointType(pointType)).setGeoPoint(geoPoint).setStop(stop).build();
	}

	public TripPoint fromNotificationResponse(NotificationTripPointResponse tripPointResponse) {
		// A null response yields a DEFAULT trip point with no geo point.
		TripPoint tripPoint = new TripPoint.TripPointBuilder(TripPointType.DEFAULT).build();
		if(tripPointResponse != null) {
			double latitude = tripPointResponse.latitude;
			double longitude = tripPointResponse.longitude;
			int id = tripPointResponse.tripPointId;
			String name = tripPointResponse.name;
			String cityName = tripPointResponse.localityName;
			// Only the id, name, coordinates, city and point type are set, and the trip point type
			// stays DEFAULT whatever the point type is.
			GeoLocalizablePointImpl geoPoint = new GeoLocalizablePointBuilder(id, name, latitude, longitude).withCity(cityName).withPointType(PointType.fromCode(tripPointResponse.pointType)).build();
			tripPoint = new TripPoint.TripPointBuilder(TripPointType.DEFAULT).setGeoPoint(geoPoint).build();
		}
		return tripPoint;
	}

	/**
	 * The response itself must be non-null; a null data list yields an empty result. Each entry
	 * goes through fromResponse in order.
	 */
	public List<TripPoint> fromAirportsResponse(GetAirportsResponse airportListResponse) {
		List<TripPoint> airports = new ArrayList<>();
		if (airportListResponse.data != null) {
			for (TripPointResponse tripPointResponse : airportListResponse.data) {
				airports.add(fromResponse(tripPointResponse));
			}
		}
		return airports;
	}

	/**
	 * The response itself must be non-null; a null data list yields an empty result. Each entry
	 * goes through fromResponse in order.
	 */
	public List<TripPoint> fromMonitoredStopPointsResponse(GetMonitoredStopPointsResponse monitoredStopPoints) {
		List<TripPoint> taxiStopPoints = new ArrayList<>();
		if (monitoredStopPoints.data != null) {
			for (TripPointResponse tripPointResponse : monitoredStopPoints.data) {
				taxiStopPoints.add(fromResponse(tripPointResponse));
			}
		}
		return taxiStopPoints;
	}

	/**
	 * A null response or data list yields an empty result. The category tests run in this order:
	 * cycle park, then parking or park and ride, then presence of stop data, then green P, and
	 * anything left becomes a plain POI. A cycle park that also has stop data therefore still
	 * becomes a POI with a bike dockable.
	 */
	public List<TripPoint> fromBoundingBoxResponse(GetTripPointByBoundingBoxResponse tripPointsResponse, double latitude, double longitude) {
		List<TripPoint> placeListResponse = new ArrayList<>();
		if (tripPointsResponse != null && tripPointsResponse.data != null) {
			for (TripPointResponseWithData tripPointResponse : tripPointsResponse.data) {
				CategoryType categoryType = DataCategoryType.getCategoryTypeForResourceId(context, tripPointResponse.category);
				double tripPointLatitude = tripPointResponse.latitude;
				double tripPointLongitude = tripPointResponse.longitude;
				// The computed distance is stored in the distance field of the geo point. Most other
				// translations here store -1 or 0 there.
				int distance = distanceCalculator.computeDistance(tripPointLatitude, tripPointLongitude, latitude, longitude);
				GeoLocalizablePointImpl geoPoint = new GeoLocalizablePointBuilder(tripPointResponse.id, tripPointResponse.name, tripPointLatitude, tripPointLongitude).withCity(tripPointResponse.localityName).withPointType(PointType.fromCode(tripPointResponse.type)).withCategoryType(categoryType).withDistance(distance).build();
				if (tripPointResponse.category == DataCategoryType.getPreferredResourceId(context, CategoryType.CYCLE_PARK).intValue()) {
					BikeStationDataResponse bikeStationDataResponse = tripPointResponse.bikeStationData;
					// A null status is replaced by the text "UNKNOWN" before parsing. Missing bike
					// data gives BikeDockable.EMPTY.
					Dockable bikeDockable = bikeStationDataResponse != null ? new BikeDockable(bikeStationDataResponse.freePlace, bikeStationDataResponse.freeBike, BikeStationStatusType.fromStatusText(bikeStationDataResponse.status != null ? bikeStationDataResponse.status : "UNKNOWN")) : BikeDockable.EMPTY;
					placeListResponse.add(new TripPoint.TripPointBuilder(TripPointType.POI).setGeoPoint(geoPoint).setDockable(bikeDockable).build());
				} else {
					if (tripPointResponse.category == DataCategoryType.getPreferredResourceId(context, CategoryType.PARKING).intValue() || tripPointResponse.category == DataCategoryType.getPreferredResourceId(context, CategoryType.PARK_RIDE).intValue()) {
						ParkingDataResponse parkingDataResponse = tripPointResponse.parkingData;
						// A missing free place count or car capacity becomes -1, and missing
						// parking data gives ParkingDockable.EMPTY3.
						ParkingDockable parkingDockableImpl = parkingDataResponse != null ? new ParkingDockable(parkingDataResponse.freePlaces != null ? parkingDataResponse.freePlaces.intValue() : -1, parkingDataResponse.carCapacity != null ? parkingDataResponse.carCapacity.intValue() : -1, ParkingStatusType.fromLabel(parkingDataResponse.parkingStatus)) : ParkingDockable.EMPTY3;
						placeListResponse.add(new TripPoint.TripPointBuilder(TripPointType.POI).setGeoPoint(geoPoint).setDockable(parkingDockableImpl).build());
					} else {
						// The stop becomes a LOGICAL_STOP with the response operator ids and EMPTY
						// accessibilities. No lines hours are attached here, unlike in
						// fromResponsesWithData.
						if (tripPointResponse.stopData != null) {
							TransportModeType transportMode = TransportModeType.fromValue(tripPointResponse.stopData.transportMode);
							PublicTransportPointImpl publicTransportPoint = new PublicTransportPointImpl(transportMode, PublicTransportPoint.EMPTY.getAccessibilities(), tripPointResponse.stopData.operatorIds);
							placeListResponse.add(new TripPoint.TripPointBuilder(TripPointType.LOGICAL_STOP).setGeoPoint(geoPoint).setPublicTransportPoint(publicTransportPoint).build());
						} else if (tripPointResponse.category == DataCategoryType.getPreferredResourceId(context, CategoryType.GREEN_P).intValue()) {
							List<PlacePublicAttributesResponse> placePublicAttributes = tripPointResponse.placePublicAttributes != null ? tripPointResponse.placePublicAttributes : new ArrayList<PlacePublicAttributesResponse>();
							Map<String, PublicAttributes> attributeAsMap = new HashMap<>();
							PlacePublicAttributesObject capacityData = null;
							PlacePublicAttributesObject rateData = null;
							// Same key matching as in fromIdResponse: the last CAPACITY or RATE
							// entry wins and other keys are skipped.
							for (PlacePublicAttributesResponse placePublicAttributesResponse : placePublicAttributes) {
								if (placePublicAttributesResponse.key != null && placePublicAttributesResponse.key.equals(PublicAttributesNamesType.CAPACITY.getLabel())) {
									capacityData = new PlacePublicAttributesObject(PublicAttributesNamesType.CAPACITY.getCode(), placePublicAttributesResponse.value);
								} else if (placePublicAttributesResponse.key != null && placePublicAttributesResponse.key.equals(PublicAttributesNamesType.RATE.getLabel())) {
									rateData = new PlacePublicAttributesObject(PublicAttributesNamesType.RATE.getCode(), placePublicAttributesResponse.value);
								}
							}
							TripPoint.TripPointBuilder builder = new TripPoint.TripPointBuilder(TripPointType.POI).setGeoPoint(geoPoint);
							// Attributes are set only when at least one of the two was found, so a
							// green P place without either keeps the builder's default attributes.
							if (rateData != null || capacityData != null) {

								if (rateData != null) {
									attributeAsMap.put(PublicAttributesEnum.GREEN_P_FARE.getLabel(), rateData);
								}
								if (capacityData != null) {
									attributeAsMap.put(PublicAttributesEnum.GREEN_P_CAPACITY.getLabel(), capacityData);
								}
								builder.setAttributes(attributeAsMap);
							}
							placeListResponse.add(builder.build());
						} else
							placeListResponse.add(new TripPoint.TripPointBuilder(TripPointType.POI).setGeoPoint(geoPoint).build());
					}
				}
			}
		}
		return placeListResponse;
	}

	/**
	 * The response must be non-null and a null data list yields an empty result. Each entry is
	 * translated with fromResponse and then kept or dropped by addIfTypeMatches, so a null or
	 * empty filter keeps everything.
	 */
	public List<TripPoint> fromTripPointsResponse(GetTripPointsResponse tripPointsResponse, List<TripPointType> validTripPointTypeList) {
		List<TripPoint> carSharingPoints = new ArrayList<>();
		if (tripPointsResponse.data != null) {
			for (TripPointResponse tripPointResponse : tripPointsResponse.data) {
				TripPoint carSharingPoint = fromResponse(tripPointResponse);
				addIfTypeMatches(carSharingPoints, carSharingPoint, validTripPointTypeList);
			}
		}
		return carSharingPoints;
	}

	/**
	 * Each place information entry becomes one TaxiInformation carrying its id, description, email
	 * and url, in response order; a null list yields an empty result.
	 */
	public List<TaxiInformation> fromPlaceInformationResponse(PlaceInformationResponse placeInformationsResponse) {
		List<TaxiInformation> placeInformations = new ArrayList<>();
		if (placeInformationsResponse.placeInformations != null) {
			for (PlaceInformationDataResponse placeInformationDataResponse : placeInformationsResponse.placeInformations) {
				placeInformations.add(new TaxiInformation(placeInformationDataResponse.id, placeInformationDataResponse.description, placeInformationDataResponse.email, placeInformationDataResponse.url));
			}
		}
		return placeInformations;
	}

	/**
	 * Returns an empty list for a null response or a null or empty list of trip points. One Stop
	 * object is shared by every result. It carries the given stopId together with the logical name
	 * and coordinates of the first entry, so the first entry must be non-null. Only entries with
	 * stop data become PHYSICAL_STOP points. Null entries and entries without stop data get a geo
	 * point built and then discarded.
	 */
	public List<TripPoint> fromStopDetailResponse(StopDetailResponse stopListResponse, int stopId) {
		List<TripPoint> stopList = new ArrayList<>();
		if (stopListResponse != null && stopListResponse.tripPoints != null && !stopListResponse.tripPoints.isEmpty()) {
			List<TripPointResponseWithData> tripPoints = stopListResponse.tripPoints;
			String stopName = tripPoints.get(0).stopData != null ? tripPoints.get(0).stopData.logicalStopName : "";
			double stopLatitude = tripPoints.get(0).stopData != null ? tripPoints.get(0).stopData.logicalLatitude : 0;
			double stopLongitude = tripPoints.get(0).stopData != null ? tripPoints.get(0).stopData.logicalLongitude : 0;
			StopImpl stop = new StopImpl(stopId, stopName, stopLatitude, stopLongitude);
			for (TripPointResponseWithData tripPointResponse : tripPoints) {
				double latitude = (tripPointResponse == null ? 0 : tripPointResponse.latitude);
				double longitude = (tripPointResponse == null ? 0 : tripPointResponse.longitude);
				int id = (tripPointResponse == null ? 0 : tripPointResponse.id);
				String name = (tripPointResponse == null ? "" : tripPointResponse.name);
				String cityName = (tripPointResponse == null ? "" : tripPointResponse.localityName);
				GeoLocalizablePointImpl geoPoint = new GeoLocalizablePointBuilder(id, name, latitude, longitude).withCity(cityName).withPointType((tripPointResponse == null ? PointType.UNKNOW : PointType.fromCode(tripPointResponse.type))).withCategoryType((tripPointResponse == null ? CategoryType.UNKNOWN : DataCategoryType.getCategoryTypeForResourceId(context, tripPointResponse.category))).withDistance(0).build();
				if (tripPointResponse != null && tripPointResponse.stopData != null) {
					TransportModeType transportMode = TransportModeType.fromValue(tripPointResponse.stopData.transportMode);
					List<AccessibilityType> accessibility = translateAccessibility(tripPointResponse.stopData.amenities, tripPointResponse.stopData.accessibility);
					PublicTransportPointImpl publicTransportPoint = new PublicTransportPointImpl(transportMode, accessibility, tripPointResponse.stopData.operatorIds);
					List<SingleLineHours> singleLineHoursList = toSingleLineHoursList(tripPointResponse.stopData);
					LinesHours linesHours;
					// A stop with no line entries gets LinesHours.EMPTY instead of an empty
					// LinesHoursImpl.
					if (singleLineHoursList == null || singleLineHoursList.isEmpty()) {
						linesHours = LinesHours.EMPTY;
					} else {
						linesHours = new LinesHoursImpl(singleLineHoursList);
					}
					stopList.add(new TripPoint.TripPointBuilder(TripPointType.PHYSICAL_STOP).setLinesHours(linesHours).setGeoPoint(geoPoint).setPublicTransportPoint(publicTransportPoint).setStop(stop).build());
				}
			}
		}
		return stopList;
	}

	/**
	 * Both stops and lineStops must be non-null, since neither is checked. Every stop is built
	 * with the given type and its rank taken from order. The list is then sorted by rank and cut
	 * down to the stop ids listed in lineStops, so stops missing from lineStops are dropped.
	 */
	public List<TripPoint> fromTimeTableWithType(TimeTableResponse timeTableResponse, TripPointType tripPointType) {
		List<TripPoint> stops = new ArrayList<>();
		for (TripPointResponse tripPointResponse : timeTableResponse.stops) {
			stops.add(fromResponseWithType(tripPointResponse, tripPointType));
		}
		sortAndFilterByStops(stops, toStopOrderMap(timeTableResponse.lineStops));
		return stops;
	}

	/**
	 * A null response or stop list yields an empty result. Every result is a LOGICAL_STOP with
	 * distance 0, and no public transport point is attached. Passing times are built against the
	 * given date rather than DateConfig.
	 */
	public List<TripPoint> fromTimeTableWithDate(TimeTableResponse timeTableResponse, Date now) {
		List<TripPoint> stops = new ArrayList<>();
		if (timeTableResponse != null && timeTableResponse.stops != null) {
			for (TripPointResponse stop : timeTableResponse.stops) {
				CategoryType categoryType = DataCategoryType.getCategoryTypeForResourceId(context, stop.categoryId);
				GeoLocalizablePointImpl geoPoint = new GeoLocalizablePointBuilder(stop.id, stop.name, stop.latitude, stop.longitude).withCity(stop.locality == null ? "" : stop.locality.name).withPointType(PointType.fromRank(stop.pointType)).withCategoryType(categoryType).withDistance(0).build();
				// Each stop gets exactly one line entry, or none when the response has no hours. Its
				// direction list is empty when no hour matches this stop's id.
				List<SingleLineHours> singleLineHoursList = buildSingleLineHours(timeTableResponse.hours, stop.id, now);
				LinesHours linesHours;
				if (singleLineHoursList.isEmpty()) {
					linesHours = LinesHours.EMPTY;
				} else {
					linesHours = new LinesHoursImpl(singleLineHoursList);
				}
				// Stop.EMPTY stands in when there is no logical stop, so the built point never
				// lacks a stop.
				Stop stopImpl = Stop.EMPTY;
				if (stop.logicalStop != null) {
					stopImpl = new StopImpl(stop.logicalStop.id, stop.logicalStop.name, 0, 0);
				}
				stops.add(new TripPoint.TripPointBuilder(TripPointType.LOGICAL_STOP).setLinesHours(linesHours).setGeoPoint(geoPoint).setStop(stopImpl).build());
			}
		}
		return stops;
	}

	/**
	 * The response must be non-null; null hits yield an empty result. Each hit is translated and
	 * then filtered by type, and hit order is kept.
	 */
	public List<TripPoint> fromAlgoliaResponse(AlgoliaTripPointResponse algoliaTripPointsResponse, List<TripPointType> validTripPointTypeList) {
		List<TripPoint> tripPoints = new ArrayList<>();
		if (algoliaTripPointsResponse.hits != null) {
			for (AlgoliaPointResponse algoliaPointResponse : algoliaTripPointsResponse.hits) {
				TripPoint tripPoint = fromAlgoliaPointResponse(algoliaPointResponse);
				addIfTypeMatches(tripPoints, tripPoint, validTripPointTypeList);
			}
		}
		return tripPoints;
	}

	/**
	 * A null list yields an empty result. Rows are translated one by one, in order, by
	 * fromDataBaseObject.
	 */
	public List<TripPoint> fromDataBaseObjects(List<TripPointDataBaseObject> tripPointDataBaseObjectList) {
		List<TripPoint> tripPoints = new ArrayList<>();
		if (tripPointDataBaseObjectList != null) {
			for (TripPointDataBaseObject tripPointDataBaseObject : tripPointDataBaseObjectList) {
				tripPoints.add(fromDataBaseObject(tripPointDataBaseObject));
			}
		}
		return tripPoints;
	}

	/**
	 * The list must be non-null. Here the distance is computed with the reference position first.
	 * The category tests match fromBoundingBoxResponse except that green P has no special case. A
	 * stop yields one LOGICAL_STOP per distinct line id, all sharing the same geo point, so a stop
	 * with no line entries yields no trip point at all.
	 */
	public List<TripPoint> fromResponsesWithData(List<TripPointResponseWithData> tripPointResponses, double latitude, double longitude) {
		List<TripPoint> tripPoints = new ArrayList<>();
		for (TripPointResponseWithData tripPointResponse : tripPointResponses) {
			int distance = distanceCalculator.computeDistance(latitude, longitude, tripPointResponse.latitude, tripPointResponse.longitude);
			CategoryType categoryType = DataCategoryType.getCategoryTypeForResourceId(context, tripPointResponse.category);
			GeoLocalizablePointImpl geoPoint = new GeoLocalizablePointBuilder(tripPointResponse.id, tripPointResponse.name, tripPointResponse.latitude, tripPointResponse.longitude).withCity(tripPointResponse.localityName).withPointType(PointType.fromCode(tripPointResponse.type)).withCategoryType(categoryType).withDistance(distance).build();
			if (tripPointResponse.category == DataCategoryType.getPreferredResourceId(context, CategoryType.CYCLE_PARK).intValue()) {
				BikeStationDataResponse bikeStationDataResponse = tripPointResponse.bikeStationData;
				// The status is passed to fromStatusText as it is, without the "UNKNOWN"
				// substitution that fromBoundingBoxResponse applies.
				Dockable dockable = bikeStationDataResponse != null ? new BikeDockable(bikeStationDataResponse.freePlace, bikeStationDataResponse.freeBike, BikeStationStatusType.fromStatusText(bikeStationDataResponse.status)) : BikeDockable.EMPTY;
				tripPoints.add(new TripPoint.TripPointBuilder(TripPointType.POI).setGeoPoint(geoPoint).setDockable(dockable).build());
			} else {
				if (tripPointResponse.category == DataCategoryType.getPreferredResourceId(context, CategoryType.PARKING).intValue() || tripPointResponse.category == DataCategoryType.getPreferredResourceId(context, CategoryType.PARK_RIDE).intValue()) {
					ParkingDataResponse parkingDataResponse = tripPointResponse.parkingData;
					ParkingDockable dockable = parkingDataResponse != null ? new ParkingDockable(parkingDataResponse.freePlaces != null ? parkingDataResponse.freePlaces.intValue() : -1, parkingDataResponse.carCapacity != null ? parkingDataResponse.carCapacity.intValue() : -1, ParkingStatusType.fromLabel(parkingDataResponse.parkingStatus)) : ParkingDockable.EMPTY3;
					tripPoints.add(new TripPoint.TripPointBuilder(TripPointType.POI).setGeoPoint(geoPoint).setDockable(dockable).build());
				} else {
					if (tripPointResponse.stopData != null) {
						Map<Integer, List<SingleLineHours>> lineHoursByLineId = groupLineHoursByLine(tripPointResponse.stopData);
						for (List<SingleLineHours> lineHours : lineHoursByLineId.values()) {
							TransportModeType transportMode = TransportModeType.fromValue(tripPointResponse.stopData.transportMode);
							PublicTransportPointImpl publicTransportPoint = new PublicTransportPointImpl(transportMode, PublicTransportPoint.EMPTY.getAccessibilities(), tripPointResponse.stopData.operatorIds);
							LinesHours linesHours = LinesHours.EMPTY;
							if(lineHours != null && !lineHours.isEmpty()) {
								linesHours = new LinesHoursImpl(lineHours);
							}
							tripPoints.add(new TripPoint.TripPointBuilder(TripPointType.LOGICAL_STOP).setLinesHours(linesHours).setGeoPoint(geoPoint).setPublicTransportPoint(publicTransportPoint).build());
						}
					} else {
						tripPoints.add(new TripPoint.TripPointBuilder(TripPointType.POI).setGeoPoint(geoPoint).build());
					}

				}
			}
		}
		return tripPoints;
	}

	/**
	 * Stores the geo fields and the attributes, with the point type written as its rank so that
	 * fromSerializableObject can read it back with fromRank. Category, distance, stop, public
	 * transport and dockable parts are not written, so a round trip loses them.
	 */
	public TripPointSerializableObject toSerializableObject(TripPoint tripPoint) {
		TripPointSerializableObject tripPointSerializableObject = new TripPointSerializableObject();
		GeoLocalizablePoint geoPoint = tripPoint.getGeoPoint();
		tripPointSerializableObject.latitude = geoPoint.getLatitude();
		tripPointSerializableObject.longitude = geoPoint.getLongitude();
		tripPointSerializableObject.id = geoPoint.getId();
		tripPointSerializableObject.localityName = geoPoint.getCity();
		tripPointSerializableObject.name = geoPoint.getName();
		tripPointSerializableObject.number = geoPoint.getAddress();
		tripPointSerializableObject.pointType = geoPoint.getPointType().getRank();
		tripPointSerializableObject.pubicAttributesList = tripPoint.getAttributes();
		return tripPointSerializableObject;
	}

	/**
	 * Always returns a LOGICAL_STOP, but the geo point is set only when the list is non-empty.
	 * When the list is empty or the response is null, the point has no geo point. The geo point
	 * uses the given stopId, the first entry's logical name, coordinates and locality, and the
	 * STOP_PLACE point type. The first entry must be non-null.
	 */
	public TripPoint fromStopDetailAsLogicalStop(StopDetailResponse stopListResponse, int stopId) {
		TripPoint stop;
		TripPoint.TripPointBuilder builder = new TripPoint.TripPointBuilder(TripPointType.LOGICAL_STOP);
		if (stopListResponse != null && stopListResponse.tripPoints != null) {
			List<TripPointResponseWithData> tripPoints = stopListResponse.tripPoints;
			if(!tripPoints.isEmpty()) {
				StopDataResponse stopData = tripPoints.get(0).stopData;
				String stopName = stopData != null ? stopData.logicalStopName : "";
				double stopLatitude = stopData != null ? stopData.logicalLatitude : 0;
				double stopLongitude = stopData != null ? stopData.logicalLongitude : 0;
				builder.setGeoPoint(new GeoLocalizablePointBuilder(stopId, stopName, stopLatitude, stopLongitude).withCity(tripPoints.get(0).localityName).withPointType(PointType.STOP_PLACE).withCategoryType(CategoryType.UNKNOWN).withDistance(0).build());
			}
		}
		stop = builder.build();
		return stop;
	}

	/**
	 * A null response yields a DEFAULT trip point. Otherwise the result is a PHYSICAL_STOP, so
	 * logicalStop must be present; a missing locality gives an empty city.
	 */
	public TripPoint fromResponseAsDefault(TripPointResponse tripPointResponse) {
		TripPoint.TripPointBuilder builder = new TripPoint.TripPointBuilder(TripPointType.DEFAULT);
		if(tripPointResponse != null) {
			GeoLocalizablePointImpl geoPoint = new GeoLocalizablePointBuilder(tripPointResponse.id, tripPointResponse.name, tripPointResponse.latitude, tripPointResponse.longitude).withCity(tripPointResponse.locality == null ? "" : tripPointResponse.locality.name).withPointType(PointType.fromRank(tripPointResponse.pointType)).withCategoryType(DataCategoryType.getCategoryTypeForResourceId(context, tripPointResponse.categoryId)).withDistance(0).build();
			// logicalStop is read without a check, so a response without it cannot be translated
			// here.
			StopImpl stop = new StopImpl(tripPointResponse.logicalStop.id, tripPointResponse.logicalStop.name, 0, 0);
			List<AccessibilityType> accessibility = translateAccessibility(tripPointResponse.amenities, tripPointResponse.accessibility);
			// The transport mode goes through Integer.valueOf and TransportModeType.fromCode,
			// whereas fromResponseWithType maps the same field with fromValue.
			PublicTransportPointImpl publicTransportPoint = new PublicTransportPointImpl(TransportModeType.fromCode(Integer.valueOf(tripPointResponse.transportMode).intValue()), accessibility, PublicTransportPoint.EMPTY.getLineIds());
			// This replaces the DEFAULT builder entirely, so the DEFAULT type survives only for a
			// null response.
			builder =  new TripPoint.TripPointBuilder(TripPointType.PHYSICAL_STOP).setGeoPoint(geoPoint).setStop(stop).setPublicTransportPoint(publicTransportPoint);
		}
		return builder.build();
	}
}
