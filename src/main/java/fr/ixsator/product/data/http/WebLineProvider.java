/*
 * Implements LineProvider by calling HttpRequestMaker for line details, search results, shapes,
 * timetables and stop hours, then turning each response object into a domain reply through the
 * translators. Every public method starts from a NETWORK_ISSUE reply, which is kept only when an
 * IOException is thrown in its try block and logged under tag. Otherwise the status comes from the
 * statusCode field inside the response body via StatusCodeType.fromHttpCode, and a null body
 * becomes UNKNOWN_ERROR. The four line-hours methods share toLineHoursReply and differ only in the
 * request made and the Date used to anchor the journeys. All fields are final and set once, so
 * calls need no particular order.
 */
package fr.ixsator.product.data.http;

import fr.ixsator.product.data.http.response.GetLineHoursResponse;
import fr.ixsator.product.data.http.response.GetLinesDetailsResponse;
import fr.ixsator.product.data.http.response.GetLinesSearchResponse;
import fr.ixsator.product.data.http.response.GetLinesShapesResponse;
import fr.ixsator.product.data.http.response.GetStopHoursResponse;
import fr.ixsator.product.data.http.response.HttpCallback;
import fr.ixsator.product.data.http.response.LineResponse;
import fr.ixsator.product.data.http.response.StructuringLinesResponse;
import fr.ixsator.product.data.http.response.TimeTableResponse;
import fr.ixsator.product.data.http.response.VehicleJourneyResponse;
import fr.ixsator.product.data.infrastructure.date.DateConfig;
import fr.ixsator.product.data.translator.ItineraryTranslator;
import fr.ixsator.product.data.translator.JourneyTranslator;
import fr.ixsator.product.data.translator.LineTranslator;
import fr.ixsator.product.data.translator.TripPointTranslator;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.domain.infrastructure.provider.LineProvider;
import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.model.StopSchedules;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.response.GetLineHoursReply;
import fr.ixsator.product.domain.repository.response.GetLinesDetailsReply;
import fr.ixsator.product.domain.repository.response.GetLinesSearchReply;
import fr.ixsator.product.domain.repository.response.GetLinesShapesReply;
import fr.ixsator.product.domain.repository.response.GetNextStopHoursReply;
import fr.ixsator.product.domain.repository.response.GetStopLineHourReply;
import fr.ixsator.product.domain.repository.response.GetStructuringLineReply;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.domain.type.TripPointType;
import fr.ixsator.product.domain.type.ZoomLevelStructuringLineType;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class WebLineProvider implements LineProvider {

    /**
     * Used as the Logger name for every IOException warning in this class, so all of its failures
     * log under one simple class name.
     */
    private static final String tag = WebLineProvider.class.getSimpleName();

    /**
     * Performs every HTTP call here; each of its methods used here can throw IOException, which
     * the calling method catches and logs.
     */
    private final HttpRequestMaker requestMaker;
    private final LineTranslator lineTranslator;
    private final JourneyTranslator journeyTranslator;
    private final TripPointTranslator tripPointTranslator;
    private final ItineraryTranslator itineraryTranslator;
    /**
     * Turns request date strings into Date values: parseShortDate for the day-based line-hours
     * requests, parseRequestDateTime for the vehicle-journey and stop-hour requests.
     */
    private final DateTimeManager dateTimeManager;
    /**
     * Only read in getLinesDetails, for the access token sent with that request.
     */
    private final UserPreferences userPreferences;
    /**
     * Supplies the current date that anchors the current vehicle journey and the next stop hours.
     */
    private final DateConfig dateConfig;

    /**
     * Stores the collaborators as given, without null checks; a null one surfaces as a
     * NullPointerException only in the method that first uses it.
     */
    public WebLineProvider(HttpRequestMaker requestMaker, LineTranslator lineTranslator, JourneyTranslator journeyTranslator, TripPointTranslator tripPointTranslator, ItineraryTranslator itineraryTranslator, DateTimeManager dateTimeManager, UserPreferences userPreferences, DateConfig dateConfig) {
        this.requestMaker = requestMaker;
        this.lineTranslator = lineTranslator;
        this.journeyTranslator = journeyTranslator;
        this.tripPointTranslator = tripPointTranslator;
        this.itineraryTranslator = itineraryTranslator;
        this.dateTimeManager = dateTimeManager;
        this.userPreferences = userPreferences;
        this.dateConfig = dateConfig;
    }

    /**
     * Maps one line-hours response to a reply, with date anchoring the journey times. A null body
     * gives UNKNOWN_ERROR; a success code gives journeys plus PHYSICAL_STOP trip points, both
     * built from the same response.data; any other code is kept, except when data is also null,
     * which gives CALENDAR_EXTENSION instead. For example, a non-success code with data present
     * returns that code, while the same code with null data returns CALENDAR_EXTENSION.
     */
    private GetLineHoursReply toLineHoursReply(final HttpCallback<GetLineHoursResponse> callback, Date date) {
        GetLineHoursReply getLineHoursReply;
        GetLineHoursResponse response = callback.getData();
        if (response != null) {
            StatusCodeType statusCode = StatusCodeType.fromHttpCode(response.statusCode);
            if (statusCode == StatusCodeType.SUCCESS) {
                getLineHoursReply = new GetLineHoursReply(journeyTranslator.getJourneys(response.data, date), tripPointTranslator.fromTimeTableWithType(response.data, TripPointType.PHYSICAL_STOP), statusCode);
            } else {
                getLineHoursReply = (response.data == null) ? new GetLineHoursReply(StatusCodeType.CALENDAR_EXTENSION) : new GetLineHoursReply(statusCode);
            }
        } else {
            getLineHoursReply = new GetLineHoursReply(StatusCodeType.UNKNOWN_ERROR);
        }
        return getLineHoursReply;
    }

    /**
     * Returns true at the first journey with dateExtended set, so an empty list gives false; the
     * list itself must not be null, since the loop reads it directly.
     */
    private boolean hasFlaggedJourney(List<VehicleJourneyResponse> vehicleJourneyResponses) {
        for (VehicleJourneyResponse vehicleJourneyResponse : vehicleJourneyResponses) {
            if (vehicleJourneyResponse.dateExtended)
                return true;
        }
        return false;
    }

    @Override
    public GetLineHoursReply getCurrentVehicleJourney(int lineId, int lineDirection) {
        // Returned unchanged only when the request throws IOException, since every other path in
        // the try block assigns a new reply.
        GetLineHoursReply getLineHoursReply = new GetLineHoursReply(StatusCodeType.NETWORK_ISSUE);
        try {
            HttpCallback<GetLineHoursResponse> callback = requestMaker.getCurrentVehicleJourney(lineId, lineDirection);
            // No date is sent with this request, so the current date from dateConfig anchors the
            // journeys.
            getLineHoursReply = toLineHoursReply(callback, dateConfig.getCurrentDate());
        } catch (IOException e) {
            Logger.getLogger(tag).log(Level.WARNING, "No response for request", e);
        }
        return getLineHoursReply;
    }

    @Override
    public GetLineHoursReply getLineHoursByJourneyIndex(int lineId, int lineDirection, String date, int journeyIndex, String mode, int count) {
        GetLineHoursReply getLineHoursReply = new GetLineHoursReply(StatusCodeType.NETWORK_ISSUE);
        try {
            HttpCallback<GetLineHoursResponse> callback = requestMaker.getLineHoursByJourneyIndex(lineId, lineDirection, date, journeyIndex, mode, count);
            // The date is the selected day (a short date), as in getLineHoursByDay, so it is
            // parsed the same way.
            getLineHoursReply = toLineHoursReply(callback, dateTimeManager.parseShortDate(date));
        } catch (IOException e) {
            Logger.getLogger(tag).log(Level.WARNING, "No response for request", e);
        }
        return getLineHoursReply;
    }

    @Override
    public GetLineHoursReply getLineHoursByDay(int lineId, int lineDirection, String date, String mode, int count) {
        GetLineHoursReply getLineHoursReply = new GetLineHoursReply(StatusCodeType.NETWORK_ISSUE);
        try {
            HttpCallback<GetLineHoursResponse> callback = requestMaker.getLineHoursByDay(lineId, lineDirection, date, mode, count);
            // This date is parsed with parseShortDate, so callers pass a short date here.
            getLineHoursReply = toLineHoursReply(callback, dateTimeManager.parseShortDate(date));
        } catch (IOException e) {
            Logger.getLogger(tag).log(Level.WARNING, "No response for request", e);
        }
        return getLineHoursReply;
    }

    @Override
    public GetLineHoursReply getLineHoursForVehicleJourney(int lineId, int lineDirection, String date, String vehicleJourneyId, String mode) {
        GetLineHoursReply getLineHoursReply = new GetLineHoursReply(StatusCodeType.NETWORK_ISSUE);
        try {
            HttpCallback<GetLineHoursResponse> callback = requestMaker.getLineHoursForVehicleJourney(lineId, lineDirection, date, vehicleJourneyId, mode);
            // The journey is identified by its vehicle journey id. The date is parsed as a long
            // date.
            getLineHoursReply = toLineHoursReply(callback, dateTimeManager.parseRequestDateTime(date));
        } catch (IOException e) {
            Logger.getLogger(tag).log(Level.WARNING, "No response for request", e);
        }
        return getLineHoursReply;
    }

    @Override
    public GetLinesDetailsReply getLinesDetails(int lineId, String lineRef) {
        GetLinesDetailsReply getLinesDetailsReply = new GetLinesDetailsReply(StatusCodeType.NETWORK_ISSUE);
        try {
            // The token is read from preferences on each call rather than stored in a field.
            final String token = userPreferences.getAccessToken();
            // lineId is sent in its decimal string form, alongside lineRef.
            HttpCallback<GetLinesDetailsResponse> callback = requestMaker.getLinesDetails(String.valueOf(lineId), lineRef, token);
            GetLinesDetailsResponse response = callback.getData();
            if (response != null) {
                StatusCodeType statusCode = StatusCodeType.fromHttpCode(response.statusCode);

                // Only the first line in response.data decides isDisrupted; a null or empty list
                // leaves it false and later entries are not read here. For example, data
                // [A(disrupted=false), B(disrupted=true)] gives false.
                boolean isDisrupted = false;
                List<LineResponse> lineResponses = response.data;

                if (lineResponses != null && !lineResponses.isEmpty()) {
                    if (lineResponses.get(0).disrupted)
                        isDisrupted = true;
                }
                // The body status is passed through whatever its value, so translated lines go
                // with a non-success code too.
                getLinesDetailsReply = new GetLinesDetailsReply(lineTranslator.toLines(response), isDisrupted, statusCode);
            } else {
                getLinesDetailsReply = new GetLinesDetailsReply(StatusCodeType.UNKNOWN_ERROR);
            }
        } catch (IOException e) {
            Logger.getLogger(tag).log(Level.WARNING, "No response for request", e);
        }
        return getLinesDetailsReply;
    }

    @Override
    public GetLinesSearchReply searchLines(String query) {
        GetLinesSearchReply getLinesSearchReply = new GetLinesSearchReply(StatusCodeType.NETWORK_ISSUE);
        try {
            HttpCallback<GetLinesSearchResponse> callback = requestMaker.getLinesSearch(query);
            GetLinesSearchResponse response = callback.getData();
            if (response != null) {
                StatusCodeType statusCode = StatusCodeType.fromHttpCode(response.statusCode);
                // As in getLinesDetails, the results are translated and paired with the body
                // status without first checking for success.
                getLinesSearchReply = new GetLinesSearchReply(lineTranslator.searchToLines(response), statusCode);
            } else {
                getLinesSearchReply = new GetLinesSearchReply(StatusCodeType.UNKNOWN_ERROR);
            }
        } catch (IOException e) {
            Logger.getLogger(tag).log(Level.WARNING, "No response for request", e);
        }
        return getLinesSearchReply;
    }

    @Override
    public GetLinesShapesReply getLineShapes(int lineId, int lineDirection, String date) {
        GetLinesShapesReply getLinesShapesReply = new GetLinesShapesReply(StatusCodeType.NETWORK_ISSUE);
        try {
            HttpCallback<GetLinesShapesResponse> callback = requestMaker.getLinesShapes(lineId, lineDirection, date);
            GetLinesShapesResponse response = callback.getData();
            // A null or empty data list is treated like a missing body and yields UNKNOWN_ERROR
            // even if the body status reports success, so the translator only ever receives a
            // non-empty list.
            if (response != null && response.data != null && !response.data.isEmpty()) {
                StatusCodeType statusCode = StatusCodeType.fromHttpCode(response.statusCode);
                getLinesShapesReply = new GetLinesShapesReply(itineraryTranslator.buildLineShapes(response), statusCode);
            } else {
                getLinesShapesReply = new GetLinesShapesReply(StatusCodeType.UNKNOWN_ERROR);
            }
        } catch (IOException e) {
            Logger.getLogger(tag).log(Level.WARNING, "No response for request", e);
        }
        return getLinesShapesReply;
    }

    @Override
    public GetNextStopHoursReply getNextStopHours(int lineId, int lineDirection, List<Integer> stopIds, int count) {
        GetNextStopHoursReply getNextStopHoursReply = new GetNextStopHoursReply(StatusCodeType.NETWORK_ISSUE);
        try {
            HttpCallback<GetStopHoursResponse> callback = requestMaker.getNextStopHours(lineId, lineDirection, stopIds, count);
            GetStopHoursResponse response = callback.getData();
            if (response != null) {
                StatusCodeType statusCode = StatusCodeType.fromHttpCode(response.statusCode);
                // The times are anchored on the current date from dateConfig, since this request
                // asks for the next hours and takes no date.
                getNextStopHoursReply = new GetNextStopHoursReply(tripPointTranslator.fromTimeTableWithDate(response.data, dateConfig.getCurrentDate()), statusCode);
            } else {
                getNextStopHoursReply = new GetNextStopHoursReply(StatusCodeType.UNKNOWN_ERROR);
            }
        } catch (IOException e) {
            Logger.getLogger(tag).log(Level.WARNING, "No response for request", e);
        }
        return getNextStopHoursReply;
    }

    @Override
    public GetStopLineHourReply getStopLineHour(int lineId, int stopId, String date, String mode) {
        GetStopLineHourReply getStopLineHourReply = new GetStopLineHourReply(StatusCodeType.NETWORK_ISSUE);
        try {
            HttpCallback<GetStopHoursResponse> callback = requestMaker.getStopLineHours(lineId, stopId, date, mode);
            GetStopHoursResponse response = callback.getData();

            if (response != null) {
                StatusCodeType statusCode = StatusCodeType.fromHttpCode(response.statusCode);
                TimeTableResponse timeTable = response.data;

                // A missing timetable gives NO_SOLUTION whatever the status code says.
                if (timeTable == null) {
                    getStopLineHourReply = new GetStopLineHourReply(StatusCodeType.NO_SOLUTION);
                } else {
                    // Success with no stops is also NO_SOLUTION, which keeps the later
                    // stops.get(0) in range. Because isSuccess is tested first, stops is only read
                    // on a success code.
                    if (statusCode.isSuccess() && timeTable.stops.isEmpty()) {
                        getStopLineHourReply = new GetStopLineHourReply(StatusCodeType.NO_SOLUTION);
                    } else if (statusCode.isSuccess()) {
                        // The date is parsed as a long date to anchor the schedules. The result
                        // is grouped by an Integer key chosen by the translator.
                        Map<Integer, List<StopSchedules>> mappedJourneys = journeyTranslator.getStopSchedules(timeTable, dateTimeManager.parseRequestDateTime(date));
                        // The stop is taken from the first entry of timetable.stops, which is not
                        // empty here.
                        TripPoint stop = tripPointTranslator.fromResponseAsDefault(timeTable.stops.get(0));
                        // Tells the reply whether any vehicle journey carries the dateExtended
                        // flag; vehicleJourneys must not be null on this path.
                        boolean hasFlaggedJourney = hasFlaggedJourney(timeTable.vehicleJourneys);
                        getStopLineHourReply = new GetStopLineHourReply(mappedJourneys, stop, statusCode, hasFlaggedJourney);
                    } else {
                        // A non-success code is returned alone, with no schedules or stop.
                        getStopLineHourReply = new GetStopLineHourReply(statusCode);
                    }
                }
            } else {
                getStopLineHourReply = new GetStopLineHourReply(StatusCodeType.UNKNOWN_ERROR);
            }
        } catch (IOException e) {
            Logger.getLogger(tag).log(Level.WARNING, "No response for request", e);
        }
        return getStopLineHourReply;
    }


    @Override
    public GetStructuringLineReply getStructuringLines() {
        GetStructuringLineReply getStructuringLineReply = new GetStructuringLineReply(StatusCodeType.NETWORK_ISSUE);
        try {
            HttpCallback<StructuringLinesResponse> callback = requestMaker.getStructuringLines();
            StructuringLinesResponse response = callback.getData();
            // A null structuringLines list is treated like a missing body and gives UNKNOWN_ERROR.
            if (response != null && response.structuringLines != null) {
                StatusCodeType statusCode = StatusCodeType.fromHttpCode(response.statusCode);
                // Holds one entry per ZoomLevelStructuringLineType value, each built by the
                // translator from the same structuringLines list, so the map has as many keys as
                // the enum has constants.
                HashMap<ZoomLevelStructuringLineType, List<Line>> data = new HashMap<>();
                for (ZoomLevelStructuringLineType zoomLevelStructuringLineType : ZoomLevelStructuringLineType.values()) {
                    data.put(zoomLevelStructuringLineType, lineTranslator.structuringToLines(response.structuringLines, zoomLevelStructuringLineType));
                }
                // The body status is passed through unchecked, as in searchLines.
                getStructuringLineReply = new GetStructuringLineReply(data, statusCode);
            } else {
                getStructuringLineReply = new GetStructuringLineReply(StatusCodeType.UNKNOWN_ERROR);
            }
        } catch (IOException e) {
            Logger.getLogger(tag).log(Level.WARNING, "No response for request", e);
        }
        return getStructuringLineReply;
    }
}
