/*
 * Builds the answer objects of this package. Each public method takes the values for one answer
 * type and returns a new instance made by a single constructor call, with no validation, copying
 * or branching in between. Many answer types come as success and error pairs. Most error builders
 * take only a StatusCodeType, while success builders carry the payload plus whichever request keys
 * the answer keeps, such as a direction, marker id, query or request UUID. The class holds no
 * state, so calls can happen in any order. Several methods hand their parameters to the
 * constructor in a different order from their own signature, and those are noted below.
 */
package fr.ixsator.product.domain.eventbus;

import fr.ixsator.product.domain.eventbus.answer.AddFavoriteAnswer;
import fr.ixsator.product.domain.eventbus.answer.AddFavoriteErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.ApplicationSettingsAnswer;
import fr.ixsator.product.domain.eventbus.answer.CreateAccountAnswer;
import fr.ixsator.product.domain.eventbus.answer.CreateAccountErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.CreateOrUpdateMessagingIdAnswer;
import fr.ixsator.product.domain.eventbus.answer.CreateOrUpdateMessagingIdErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.DeleteFavoriteAnswer;
import fr.ixsator.product.domain.eventbus.answer.DeleteFavoriteErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.DeletePlannedTripAnswer;
import fr.ixsator.product.domain.eventbus.answer.DeletePlannedTripErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.DeleteScheduledWatchdogAnswer;
import fr.ixsator.product.domain.eventbus.answer.DeleteWatchdogAnswer;
import fr.ixsator.product.domain.eventbus.answer.DeleteWatchdogErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.DisruptionAnswer;
import fr.ixsator.product.domain.eventbus.answer.DisruptionErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.FaresAnswer;
import fr.ixsator.product.domain.eventbus.answer.FavoriteUpdateAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetAirportsAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetAirportsErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetAroundMeAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetAroundMeErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetAroundTripPointAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetAroundTripPointErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetCurrentVehicleJourneyAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetCurrentVehicleJourneyErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetDirectTripsAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetDirectTripsErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetFavoriteAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetFavoriteWithRealTimeAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetLineDetailsAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetLineDetailsErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetLineHoursAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetLineHoursErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetLineShapeAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetLineShapeErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetLinesAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetLinesErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetMapMarkersAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetMonitoredStopPointsAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetMonitoredStopPointsErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetNextDepartureAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetNextDepartureErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetNextStopHoursAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetNextStopHoursErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetPlaceInformationErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetPlaceInformationSuccessAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetPlannedTripAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetPlannedTripErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetPlansAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetPlansErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetPositionSharingErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetPositionSharingSuccessAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetRecentFavoritesAndNearbyLinesAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetRecentFavoritesAndNearbyTripPointsAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetSpecificFavoriteAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetStationSchedulesAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetStationSchedulesErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetStationsIdsMapAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetStopLineHourAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetStopLineHourErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetStructuringLinesAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetStructuringLinesErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetTripPointByIdAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetTripPointRealTimeAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetTripPointRealTimeErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetTripPointsAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetTripPointsErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetUserAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetUserErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.LineDisruptionsAnswer;
import fr.ixsator.product.domain.eventbus.answer.LineDisruptionsErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.LoadTripDetailsErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.LoadTripDetailsSuccessAnswer;
import fr.ixsator.product.domain.eventbus.answer.LogOutAnswer;
import fr.ixsator.product.domain.eventbus.answer.LoginAnswer;
import fr.ixsator.product.domain.eventbus.answer.LoginErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.ObsoleteVersionAnswer;
import fr.ixsator.product.domain.eventbus.answer.OnAddressNotReceivedErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.OnAddressReceivedAnswer;
import fr.ixsator.product.domain.eventbus.answer.PasswordPoliciesAnswer;
import fr.ixsator.product.domain.eventbus.answer.SavePlannedTripAnswer;
import fr.ixsator.product.domain.eventbus.answer.SavePlannedTripErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.SelectTripPointAnswer;
import fr.ixsator.product.domain.eventbus.answer.SelectUserLocationAnswer;
import fr.ixsator.product.domain.eventbus.answer.SpecificFavoriteUpdateAnswer;
import fr.ixsator.product.domain.eventbus.answer.StopDetailAnswer;
import fr.ixsator.product.domain.eventbus.answer.StopDetailErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.TrafficDisruptionErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.TrafficDisruptionSuccessAnswer;
import fr.ixsator.product.domain.eventbus.answer.TripResultAnswer;
import fr.ixsator.product.domain.eventbus.answer.TripResultErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.UpdatePasswordAnswer;
import fr.ixsator.product.domain.eventbus.answer.UpdateUserAnswer;
import fr.ixsator.product.domain.eventbus.answer.UpdateUserErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.UpdateVersionAvailableAnswer;
import fr.ixsator.product.domain.eventbus.answer.UserPositionOnRouteAnswer;
import fr.ixsator.product.domain.eventbus.answer.VehicleAnswer;
import fr.ixsator.product.domain.model.ApplicationSettings;
import fr.ixsator.product.domain.model.DirectTrip;
import fr.ixsator.product.domain.model.Disruption;
import fr.ixsator.product.domain.model.FaresWithServerMessage;
import fr.ixsator.product.domain.model.Favorites;
import fr.ixsator.product.domain.model.Journey;
import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.model.LineShape;
import fr.ixsator.product.domain.model.NextPassingTimeHours;
import fr.ixsator.product.domain.model.PlanSection;
import fr.ixsator.product.domain.model.PlannedTrip;
import fr.ixsator.product.domain.model.ScheduledWatchdog;
import fr.ixsator.product.domain.model.ServerTripId;
import fr.ixsator.product.domain.model.StationSchedulesDetail;
import fr.ixsator.product.domain.model.StopSchedules;
import fr.ixsator.product.domain.model.StructuringLine;
import fr.ixsator.product.domain.model.TaxiInformation;
import fr.ixsator.product.domain.model.TrafficDisruption;
import fr.ixsator.product.domain.model.TripDetails;
import fr.ixsator.product.domain.model.TripResult;
import fr.ixsator.product.domain.model.User;
import fr.ixsator.product.domain.model.UserLocation;
import fr.ixsator.product.domain.model.Vehicle;
import fr.ixsator.product.domain.model.Watchdog;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.domain.type.AccessibilityType;
import fr.ixsator.product.domain.type.PasswordPoliciesType;
import fr.ixsator.product.domain.type.PlanTripAlgorithmType;
import fr.ixsator.product.domain.type.TripDifferenceType;
import fr.ixsator.product.domain.type.TripStateType;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Holds no fields, so a result never depends on earlier calls and one instance can serve any
 * number of callers. Every call returns a freshly constructed answer, never a cached one.
 */
public class AnswerFactory {

    public ApplicationSettingsAnswer createApplicationSettingsAnswer(ApplicationSettings settings) {
        // The settings object is handed over as received; no null check happens at this level, so
        // whatever the constructor does with null is what the caller gets.
        return new ApplicationSettingsAnswer(settings);
    }

    public CreateAccountAnswer createCreateAccountAnswer(String login, String password) {
        // Login and password are both Strings taken in that order; a call site that swaps them
        // still compiles and puts the password in the login slot.
        return new CreateAccountAnswer(login, password);
    }

    public DeletePlannedTripAnswer createDeletePlannedTripAnswer(UUID tripId) {
        // Only the trip UUID goes into the answer. The matching error builder further down also
        // takes a single UUID, so a receiver tells success from failure by the answer's type, not
        // by its payload.
        return new DeletePlannedTripAnswer(tripId);
    }

    public DeleteScheduledWatchdogAnswer createDeleteScheduledWatchdogAnswer(ScheduledWatchdog scheduledWatchdog) {
        // Scheduled and plain watchdog deletions get separate answer types, and the deleted object
        // itself is carried back rather than an id.
        return new DeleteScheduledWatchdogAnswer(scheduledWatchdog);
    }

    public DeleteWatchdogAnswer createDeleteWatchdogAnswer(Watchdog watchdog) {
        // The error counterpart, createDeleteWatchdogErrorAnswer, takes only a status code and
        // does not carry the watchdog.
        return new DeleteWatchdogAnswer(watchdog);
    }

    public FaresAnswer createFaresAnswer(String query, List<FaresWithServerMessage> fares) {
        // The query string is carried next to the fare list, and the list is forwarded unfiltered
        // in the order given.
        return new FaresAnswer(query, fares);
    }

    public GetAroundMeAnswer createGetAroundMeAnswer(List<TripPoint> tripPointList, UserLocation userLocation) {
        // The user location follows the trip point list, matching the parameter order; neither is
        // checked or copied here.
        return new GetAroundMeAnswer(tripPointList, userLocation);
    }

    public GetAroundTripPointAnswer createGetAroundTripPointAnswer(List<TripPoint> tripPoints, TripPoint tripPoint, String cardinaltype) {
        // cardinaltype is a free String forwarded unchanged; nothing in this method limits which
        // values it may take.
        return new GetAroundTripPointAnswer(tripPoints, tripPoint, cardinaltype);
    }

    public GetDirectTripsAnswer createGetDirectTripsAnswer(StatusCodeType statusCodeType, List<DirectTrip> directTrips) {
        // Unlike most success builders, this one also takes a StatusCodeType, so a success answer
        // holds a status too. The error variant holds only the status and no trip list.
        return new GetDirectTripsAnswer(statusCodeType, directTrips);
    }

    public GetFavoriteAnswer createGetFavoriteAnswer(Favorites favorites) {
        // The real-time favorites builder further down takes the same Favorites argument, so the
        // answer type the caller picks is the only difference between the two results.
        return new GetFavoriteAnswer(favorites);
    }

    public GetLineDetailsAnswer createGetLineDetailsAnswer(Line line, boolean b) {
        // The boolean b is passed second, after the line, with no default or check here.
        return new GetLineDetailsAnswer(line, b);
    }

    /**
     * direction is forwarded as an int with no range check. The two lists are passed in the same
     * order they arrive.
     */
    public GetLineHoursAnswer createGetLineHoursAnswer(int direction, List<TripPoint> tripPoints, List<Journey> journeys) {
        // The error counterpart below takes direction then status but passes them to its
        // constructor the other way round.
        return new GetLineHoursAnswer(direction, tripPoints, journeys);
    }

    public GetLineHoursErrorAnswer createGetLineHoursErrorAnswer(int direction, StatusCodeType statusCode) {
        // Parameters arrive as (direction, statusCode) and the constructor receives (statusCode,
        // direction). Because int and StatusCodeType differ, this swap cannot mix the values up,
        // but the line shape error builder below takes the same pair in the opposite order,
        // (statusCodeType, direction).
        return new GetLineHoursErrorAnswer(statusCode, direction);
    }

    public GetLineShapeAnswer createGetLineShapeAnswer(int direction, List<LineShape> shapes) {
        // Direction comes first, as in the line hours builder, and the shape list is forwarded
        // unchanged.
        return new GetLineShapeAnswer(direction, shapes);
    }

    public GetLineShapeErrorAnswer createGetLineShapeErrorAnswer(StatusCodeType statusCodeType, int direction) {
        // Status then direction, in the same order in and out, which is the reverse of the line
        // hours error builder's signature.
        return new GetLineShapeErrorAnswer(statusCodeType, direction);
    }

    /**
     * fromStopId, toStopId and direction are all ints, and startDate and endDate are both
     * Dates. Each is passed in the position it arrives in, so the compiler cannot catch a caller
     * that mixes them up.
     */
    public GetNextDepartureAnswer createGetNextDepartureAnswer(int fromStopId, int toStopId, String lineId, int direction, Date startDate, Date endDate, List<NextPassingTimeHours> nextPassingTimeHours) {
        return new GetNextDepartureAnswer(fromStopId, toStopId, lineId, direction, startDate, endDate, nextPassingTimeHours);
    }

    public GetNextDepartureErrorAnswer createGetNextDepartureErrorAnswer(int fromStopId, int toStopId, String lineId, int direction, Date startDate, Date endDate, StatusCodeType statusCode) {
        // Mirrors the success builder above with the status code in place of the passing-time
        // list, so the failure answer still holds the stop pair, line, direction and date range.
        // The three ints and two Dates can be swapped by a caller just as easily here.
        return new GetNextDepartureErrorAnswer(fromStopId, toStopId, lineId, direction, startDate, endDate, statusCode);
    }

    public GetPlannedTripAnswer createGetPlannedTripAnswer(UUID tripId, Collection<PlannedTrip> values) {
        // The whole collection of planned trips goes into the answer next to the requested trip
        // id; this method does not pick the entry matching tripId out of it.
        return new GetPlannedTripAnswer(tripId, values);
    }

    public GetPositionSharingSuccessAnswer createGetPositionSharingSuccessAnswer(boolean positionSharing, Date date) {
        // The Date reference is passed on as received; this method makes no copy of it.
        return new GetPositionSharingSuccessAnswer(positionSharing, date);
    }

    public GetRecentFavoritesAndNearbyTripPointsAnswer createGetRecentFavoritesAndNearbyTripPointsAnswer(List<TripPoint> recentTripPoints, List<TripPoint> favoriteTripPoints, List<TripPoint> nearbyTripPoints) {
        // All three lists share one type, so their position is the only thing telling recent,
        // favorite and nearby points apart. A call that passes them in another order compiles and
        // yields an answer with the categories mixed.
        return new GetRecentFavoritesAndNearbyTripPointsAnswer(recentTripPoints, favoriteTripPoints, nearbyTripPoints);
    }

    public GetSpecificFavoriteAnswer createGetSpecificFavoriteAnswer(TripPoint tripPoint, TripPoint nearestWaitingTripPoint) {
        // Both arguments are TripPoints, so the favorite point and the nearest waiting point must
        // be given in this order; a swap compiles.
        return new GetSpecificFavoriteAnswer(tripPoint, nearestWaitingTripPoint);
    }

    public GetStopLineHourAnswer createGetStopLineHourAnswer(Map<Integer, List<StopSchedules>> stopSchedulesList, TripPoint selectedTripPoint, boolean realTime) {
        // Parameters come as (map, tripPoint, realTime) and the constructor takes (map, realTime,
        // tripPoint). For example, createGetStopLineHourAnswer(schedules, stop, true) builds new
        // GetStopLineHourAnswer(schedules, true, stop). The map's Integer keys are forwarded
        // without inspection.
        return new GetStopLineHourAnswer(stopSchedulesList, realTime, selectedTripPoint);
    }

    public GetStructuringLinesAnswer createGetStructuringLinesAnswer(List<StructuringLine> lines) {
        return new GetStructuringLinesAnswer(lines);
    }

    public GetTripPointByIdAnswer createGetTripPointByIdAnswer(TripPoint tripPoint, int tripPointId) {
        // The requested id is forwarded next to the found point, so the answer keeps the key it
        // was looked up by alongside the result.
        return new GetTripPointByIdAnswer(tripPoint, tripPointId);
    }

    /**
     * The constructor takes the marker id first and the list second, the reverse of this
     * signature. The mismatched types keep a swap from compiling.
     */
    public GetTripPointRealTimeAnswer createGetTripPointRealTimeAnswer(List<TripPoint> tripPoints, int markerId) {
        // The matching error builder further down takes (statusCode, markerId) and keeps that
        // order for its constructor.
        return new GetTripPointRealTimeAnswer(markerId, tripPoints);
    }

    public GetTripPointsAnswer createGetTripPointsAnswer(List<TripPoint> tripPoints, String query, UUID requestId) {
        // The query string and request UUID are kept next to the list unchanged. The error builder
        // below carries neither of them, only a status code.
        return new GetTripPointsAnswer(tripPoints, query, requestId);
    }

    public GetTripPointsErrorAnswer createGetTripPointsErrorAnswer(StatusCodeType statusCode) {
        return new GetTripPointsErrorAnswer(statusCode);
    }

    public GetUserAnswer createGetUserAnswer(User user) {
        // The answer holds just the user object; no status code is involved on this success path.
        return new GetUserAnswer(user);
    }

    public GetUserErrorAnswer createGetUserErrorAnswer() {
        // The no-argument overload builds an error answer without a status or flags; the
        // three-argument overload below supplies them.
        return new GetUserErrorAnswer();
    }

    public GetUserErrorAnswer createGetUserErrorAnswer(StatusCodeType statusCode, boolean state, boolean isAnonymous) {
        // state and isAnonymous are both booleans passed in that order, so a caller that swaps
        // them still compiles.
        return new GetUserErrorAnswer(statusCode, state, isAnonymous);
    }

    public LineDisruptionsAnswer createLineDisruptionsAnswer(Line selectedLine, Map<Integer, List<Disruption>> mapStopPointDisruptions, List<AccessibilityType> listAccessibilityType) {
        // The Integer-keyed disruption map and the accessibility list are forwarded as received,
        // after the selected line.
        return new LineDisruptionsAnswer(selectedLine, mapStopPointDisruptions, listAccessibilityType);
    }

    public LoadTripDetailsErrorAnswer createLoadTripDetailsErrorAnswer(UUID tripId, StatusCodeType statusCode) {
        // The trip UUID goes with the status code, so the failure answer names the trip it belongs
        // to.
        return new LoadTripDetailsErrorAnswer(tripId, statusCode);
    }

    public LoadTripDetailsSuccessAnswer createLoadTripDetailsSuccessAnswer(UUID tripId, UUID requestId, ServerTripId serverTripId, FaresWithServerMessage value, UUID origin, UUID dest, TripDetails value1, boolean isCompleted, TripStateType tripStateType) {
        // Parameters arrive as (tripId, requestId, serverTripId, fares, origin, dest, details,
        // isCompleted, state) and the constructor takes (tripId, requestId, serverTripId, details,
        // isCompleted, origin, dest, state, fares). value1, the TripDetails, moves from seventh to
        // fourth place and value, the fares, from fourth to last. The four UUIDs tripId,
        // requestId, origin and dest keep their relative order, and since they share one type, a
        // caller swapping any of them would compile.
        return new LoadTripDetailsSuccessAnswer(tripId, requestId, serverTripId, value1, isCompleted, origin, dest, tripStateType, value);
    }

    public LoginAnswer createLoginAnswer(boolean b) {
        // The boolean b is the only content of the answer and is forwarded as received.
        return new LoginAnswer(b);
    }

    public OnAddressReceivedAnswer createOnAddressReceivedAnswer(TripPoint value, double lat, double lon) {
        // lat comes before lon as two doubles; reversing them at a call site compiles and gives
        // swapped coordinates.
        return new OnAddressReceivedAnswer(value, lat, lon);
    }

    public PasswordPoliciesAnswer createPasswordPoliciesAnswer(Map<PasswordPoliciesType, String> passwordPoliciesMap) {
        // The policy map keyed by PasswordPoliciesType is handed over whole, with String values
        // left unparsed.
        return new PasswordPoliciesAnswer(passwordPoliciesMap);
    }

    public SavePlannedTripAnswer createSavePlannedTripAnswer(UUID id, UUID value, UUID value1, String tripValidityStartDate) {
        // Three UUIDs arrive in a row and keep their order, so only position tells them apart.
        // tripValidityStartDate is a String, not a Date, and is forwarded without parsing.
        return new SavePlannedTripAnswer(id, value, value1, tripValidityStartDate);
    }

    public SelectTripPointAnswer createSelectTripPointAnswer(TripPoint tripPoint) {
        // The selected point is the answer's only content.
        return new SelectTripPointAnswer(tripPoint);
    }

    /**
     * The constructor takes the selected stop first and the alternatives second, the reverse of
     * this signature. stopDepartureId is final only inside this method and changes nothing in the answer.
     */
    public StopDetailAnswer createStopDetailAnswer(List<TripPoint> alternativeStops, TripPoint stopPoint, final int stopDepartureId) {
        return new StopDetailAnswer(stopPoint, alternativeStops, stopDepartureId);
    }

    public TripResultAnswer createTripResultAnswer(List<TripResult> collect, PlanTripAlgorithmType algorithm, List<TripDifferenceType> differences, UUID uuidAlgo, String searchId) {
        // The result list, algorithm, differences, algorithm UUID and search id are forwarded in
        // the signature's order, with no sorting or filtering of the list.
        return new TripResultAnswer(collect, algorithm, differences, uuidAlgo, searchId);
    }

    public TripResultErrorAnswer createTripResultErrorAnswer(StatusCodeType status, PlanTripAlgorithmType algorithm, UUID uuidAlgo) {
        // The failure answer keeps the same algorithm and UUID pair the success builder takes,
        // next to the status.
        return new TripResultErrorAnswer(status, algorithm, uuidAlgo);
    }

    public UpdateUserAnswer createUpdateUserAnswer(boolean b, String modifiedUserName) {
        // The boolean and the modified user name keep their order; no check ties them together
        // here.
        return new UpdateUserAnswer(b, modifiedUserName);
    }

    public UserPositionOnRouteAnswer createUserPositionOnRouteAnswer(boolean isOnRoute, float distance, int currentJourneyId, int currentVehicleDirection) {
        // distance is a float and the two ints follow it; the ints share a type, so
        // currentJourneyId and currentVehicleDirection swap silently if a caller reverses them.
        return new UserPositionOnRouteAnswer(isOnRoute, distance, currentJourneyId, currentVehicleDirection);
    }

    public VehicleAnswer createVehicleAnswer(Vehicle vehicle) {
        // The vehicle is the answer's only content.
        return new VehicleAnswer(vehicle);
    }

    public DeletePlannedTripErrorAnswer createDeletePlannedTripErrorAnswer(UUID trip) {
        // Takes a trip UUID like the success builder and no status code, so the error answer
        // carries no reason for the failure.
        return new DeletePlannedTripErrorAnswer(trip);
    }

    public GetAroundMeErrorAnswer createGetAroundMeErrorAnswer(StatusCodeType statusCode) {
        // Only the status code goes into the answer; no location or points come with it.
        return new GetAroundMeErrorAnswer(statusCode);
    }

    /**
     * This mirrors the line hours answer: the direction, the points, then the journeys, forwarded
     * without checks.
     */
    public GetCurrentVehicleJourneyAnswer createGetCurrentVehicleJourneyAnswer(int direction, List<TripPoint> tripPoints, List<Journey> journeys) {
        return new GetCurrentVehicleJourneyAnswer(direction, tripPoints, journeys);
    }

    public GetFavoriteWithRealTimeAnswer createGetFavoriteWithRealTimeAnswer(Favorites favorites) {
        // Same input as createGetFavoriteAnswer; the answer type alone marks the result as the
        // real-time variant.
        return new GetFavoriteWithRealTimeAnswer(favorites);
    }

    public GetLinesAnswer createGetLinesAnswer(List<Line> value, String keyword, UUID requestId) {
        // The keyword and request UUID are kept next to the line list, following the same shape as
        // the trip points builder.
        return new GetLinesAnswer(value, keyword, requestId);
    }

    public GetMapMarkersAnswer createGetMapMarkersAnswer(List<TripPoint> tripPointList) {
        return new GetMapMarkersAnswer(tripPointList);
    }

    public GetNextStopHoursAnswer createGetNextStopHoursAnswer(int direction, List<TripPoint> tripPoints) {
        // Direction comes first here, while the matching error builder below takes the status
        // first and the direction second.
        return new GetNextStopHoursAnswer(direction, tripPoints);
    }

    public GetRecentFavoritesAndNearbyLinesAnswer createGetRecentFavoritesAndNearbyLinesAnswer(List<Line> recentLines, List<Line> favoriteLines, List<Line> nearbyLines) {
        // Same hazard as the trip points version: three lists of one type, told apart only by
        // position.
        return new GetRecentFavoritesAndNearbyLinesAnswer(recentLines, favoriteLines, nearbyLines);
    }

    public GetStationsIdsMapAnswer createGetStationsIdsMapAnswer(Map<Integer, Integer> mapIds) {
        // The Integer-to-Integer map is forwarded as is; which ids are keys and which are values
        // is fixed by the caller.
        return new GetStationsIdsMapAnswer(mapIds);
    }

    public GetTripPointRealTimeErrorAnswer createGetTripPointRealTimeErrorAnswer(StatusCodeType statusCode, int markerId) {
        // Status first and marker id second, both in and out, the reverse of the success builder's
        // parameter order.
        return new GetTripPointRealTimeErrorAnswer(statusCode, markerId);
    }

    public SelectUserLocationAnswer createSelectUserLocationAnswer() {
        // Takes no arguments, so the answer holds no location data.
        return new SelectUserLocationAnswer();
    }

    public SpecificFavoriteUpdateAnswer createSpecificFavoriteUpdateAnswer(TripPoint tripPoint) {
        // Carries only the updated point, unlike the broader favorite answers above.
        return new SpecificFavoriteUpdateAnswer(tripPoint);
    }

    public DeleteFavoriteAnswer createDeleteFavoriteAnswer(List<TripPoint> nearbyTripPoints) {
        // One of two overloads; this one carries a list of nearby points, while the no-argument
        // overload further down carries none.
        return new DeleteFavoriteAnswer(nearbyTripPoints);
    }

    public GetNextStopHoursErrorAnswer createGetNextStopHoursErrorAnswer(StatusCodeType statusCodeType, int direction) {
        // Status then direction, in the same order in and out.
        return new GetNextStopHoursErrorAnswer(statusCodeType, direction);
    }

    public GetPlannedTripErrorAnswer createGetPlannedTripErrorAnswer(UUID trip) {
        // A trip UUID and nothing else, so the answer gives no status code.
        return new GetPlannedTripErrorAnswer(trip);
    }

    public SavePlannedTripErrorAnswer createSavePlannedTripErrorAnswer() {
        // Takes no arguments, unlike the planned trip success builder with its three UUIDs and
        // date string.
        return new SavePlannedTripErrorAnswer();
    }

    public StopDetailErrorAnswer createStopDetailErrorAnswer(StatusCodeType statusCodeType) {
        return new StopDetailErrorAnswer(statusCodeType);
    }

    public DisruptionAnswer createDisruptionAnswer(List<Disruption> disruptions) {
        return new DisruptionAnswer(disruptions);
    }

    public FavoriteUpdateAnswer createFavoriteUpdateAnswer() {
        // No payload; the answer's type alone signals the update.
        return new FavoriteUpdateAnswer();
    }

    public GetLinesErrorAnswer createGetLinesErrorAnswer(StatusCodeType statusCode) {
        return new GetLinesErrorAnswer(statusCode);
    }

    public AddFavoriteAnswer createAddFavoriteAnswer() {
        // Both the add success and add error builders take no arguments, so the type is the only
        // difference between them.
        return new AddFavoriteAnswer();
    }

    public GetStationSchedulesAnswer createGetStationSchedulesAnswer(List<StationSchedulesDetail> stationSchedulesDetails) {
        return new GetStationSchedulesAnswer(stationSchedulesDetails);
    }

    public GetStructuringLinesErrorAnswer createGetStructuringLinesErrorAnswer(StatusCodeType statusCode) {
        return new GetStructuringLinesErrorAnswer(statusCode);
    }

    public AddFavoriteErrorAnswer createAddFavoriteErrorAnswer() {
        return new AddFavoriteErrorAnswer();
    }

    public GetAirportsAnswer createGetAirportsAnswer(List<TripPoint> airports) {
        return new GetAirportsAnswer(airports);
    }

    public GetLineDetailsErrorAnswer createGetLineDetailsErrorAnswer(StatusCodeType statusCode) {
        return new GetLineDetailsErrorAnswer(statusCode);
    }

    public DeleteFavoriteErrorAnswer createDeleteFavoriteErrorAnswer() {
        // No status code, unlike most error builders here.
        return new DeleteFavoriteErrorAnswer();
    }

    public GetMonitoredStopPointsAnswer createGetMonitoredStopPointsAnswer(List<TripPoint> nearbyTripPoints) {
        return new GetMonitoredStopPointsAnswer(nearbyTripPoints);
    }

    public OnAddressNotReceivedErrorAnswer createOnAddressNotReceivedErrorAnswer(StatusCodeType statusCode) {
        return new OnAddressNotReceivedErrorAnswer(statusCode);
    }

    public GetCurrentVehicleJourneyErrorAnswer createGetCurrentVehicleJourneyErrorAnswer(StatusCodeType statusCode) {
        return new GetCurrentVehicleJourneyErrorAnswer(statusCode);
    }

    public GetPlaceInformationSuccessAnswer createGetPlaceInformationSuccessAnswer(List<TaxiInformation> list) {
        // The answer carries a list of TaxiInformation, forwarded unfiltered.
        return new GetPlaceInformationSuccessAnswer(list);
    }

    public LogOutAnswer createLogOutAnswer() {
        return new LogOutAnswer();
    }

    public CreateAccountErrorAnswer createCreateAccountErrorAnswer(StatusCodeType statusCodeType) {
        return new CreateAccountErrorAnswer(statusCodeType);
    }

    public TrafficDisruptionSuccessAnswer createTrafficDisruptionSuccessAnswer(List<TrafficDisruption> trafficDisruptions) {
        // The disruption list is forwarded in the order given.
        return new TrafficDisruptionSuccessAnswer(trafficDisruptions);
    }

    public UpdatePasswordAnswer createUpdatePasswordAnswer() {
        return new UpdatePasswordAnswer();
    }

    public GetPlansAnswer createGetPlansAnswer(List<PlanSection> value) {
        return new GetPlansAnswer(value);
    }

    public LoginErrorAnswer createLoginErrorAnswer(StatusCodeType statusCode) {
        return new LoginErrorAnswer(statusCode);
    }

    public ObsoleteVersionAnswer createObsoleteVersionAnswer() {
        // No arguments; the answer carries nothing beyond its type.
        return new ObsoleteVersionAnswer();
    }

    public GetAroundTripPointErrorAnswer createGetAroundTripPointErrorAnswer(StatusCodeType statusCode) {
        return new GetAroundTripPointErrorAnswer(statusCode);
    }

    public UpdateVersionAvailableAnswer createUpdateVersionAvailableAnswer() {
        return new UpdateVersionAvailableAnswer();
    }

    public CreateOrUpdateMessagingIdAnswer createCreateOrUpdateMessagingIdAnswer() {
        // Both the messaging id success and error builders take no arguments.
        return new CreateOrUpdateMessagingIdAnswer();
    }

    public GetStopLineHourErrorAnswer createGetStopLineHourErrorAnswer(StatusCodeType statusCode) {
        return new GetStopLineHourErrorAnswer(statusCode);
    }

    public CreateOrUpdateMessagingIdErrorAnswer createCreateOrUpdateMessagingIdErrorAnswer() {
        return new CreateOrUpdateMessagingIdErrorAnswer();
    }

    public GetDirectTripsErrorAnswer createGetDirectTripsErrorAnswer(StatusCodeType statusCode) {
        return new GetDirectTripsErrorAnswer(statusCode);
    }

    public DeleteFavoriteAnswer createDeleteFavoriteAnswer() {
        // The no-argument overload of createDeleteFavoriteAnswer; the answer gets no nearby
        // points, unlike the list overload above.
        return new DeleteFavoriteAnswer();
    }

    public DisruptionErrorAnswer createDisruptionErrorAnswer(StatusCodeType statusCode) {
        // This and every remaining error builder to the end of the class forward a single status
        // code and nothing else.
        return new DisruptionErrorAnswer(statusCode);
    }

    public LineDisruptionsErrorAnswer createLineDisruptionsErrorAnswer(StatusCodeType statusCode) {
        return new LineDisruptionsErrorAnswer(statusCode);
    }

    public UpdateUserErrorAnswer createUpdateUserErrorAnswer(StatusCodeType statusCode) {
        return new UpdateUserErrorAnswer(statusCode);
    }

    public DeleteWatchdogErrorAnswer createDeleteWatchdogErrorAnswer(StatusCodeType statusCode) {
        // The error answer drops the watchdog that the success builder carries back.
        return new DeleteWatchdogErrorAnswer(statusCode);
    }

    public GetPositionSharingErrorAnswer createGetPositionSharingErrorAnswer(StatusCodeType statusCode) {
        // The boolean flag and Date of the success builder are absent here, leaving only the
        // status.
        return new GetPositionSharingErrorAnswer(statusCode);
    }

    public GetStationSchedulesErrorAnswer createGetStationSchedulesErrorAnswer(StatusCodeType statusCodeType) {
        return new GetStationSchedulesErrorAnswer(statusCodeType);
    }

    public GetAirportsErrorAnswer createGetAirportsErrorAnswer(StatusCodeType statusCode) {
        return new GetAirportsErrorAnswer(statusCode);
    }

    public GetMonitoredStopPointsErrorAnswer createGetMonitoredStopPointsErrorAnswer(StatusCodeType statusCode) {
        return new GetMonitoredStopPointsErrorAnswer(statusCode);
    }

    public GetPlaceInformationErrorAnswer createGetPlaceInformationErrorAnswer(StatusCodeType statusCode) {
        return new GetPlaceInformationErrorAnswer(statusCode);
    }

    public TrafficDisruptionErrorAnswer createTrafficDisruptionErrorAnswer(StatusCodeType statusCode) {
        return new TrafficDisruptionErrorAnswer(statusCode);
    }

    public GetPlansErrorAnswer createGetPlansErrorAnswer(StatusCodeType statusCode) {
        // Like the other plan and place builders, the error answer keeps no part of the success
        // payload.
        return new GetPlansErrorAnswer(statusCode);
    }

}
