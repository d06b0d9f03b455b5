/*
 * Fetches disruption, line-attribute and traffic data over HTTP and converts it into domain
 * replies through translators. The three disruption methods send the access token read from user
 * preferences on each call; the line-attribute and traffic requests send none. Every method starts
 * from a NETWORK_ISSUE reply, which survives only when an IOException is caught and logged.
 * Otherwise the status is mapped from the body's statusCode, except in getTrafficDisruptions,
 * which uses the callback's HTTP code. A missing body or data becomes UNKNOWN_ERROR in the
 * disruption methods.
 */
package fr.ixsator.product.data.http;

import fr.ixsator.product.data.http.response.DisruptionResponse;
import fr.ixsator.product.data.http.response.HttpCallback;
import fr.ixsator.product.data.http.response.LineAttributesDataResponse;
import fr.ixsator.product.data.http.response.LineAttributesResponse;
import fr.ixsator.product.data.http.response.LineDisruptionsDataResponse;
import fr.ixsator.product.data.http.response.LineDisruptionsResponse;
import fr.ixsator.product.data.http.response.TrafficDisruptionResponse;
import fr.ixsator.product.data.translator.AmenitiesTranslator;
import fr.ixsator.product.data.translator.DisruptionTranslator;
import fr.ixsator.product.data.translator.LineTranslator;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.domain.infrastructure.provider.DisruptionProvider;
import fr.ixsator.product.domain.model.Disruption;
import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.repository.response.DisruptionReply;
import fr.ixsator.product.domain.repository.response.LineAttributesReply;
import fr.ixsator.product.domain.repository.response.LineDisruptionsReply;
import fr.ixsator.product.domain.repository.response.TrafficDisruptionReply;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class WebDisruptionProvider implements DisruptionProvider {
    private static final String TAG = WebDisruptionProvider.class.getSimpleName();
    private final HttpRequestMaker requestMaker;
    private final DisruptionTranslator disruptionTranslator;
    private final LineTranslator lineTranslator;
    private final AmenitiesTranslator amenitiesTranslator;
    private final UserPreferences userPreferences;

    public WebDisruptionProvider(HttpRequestMaker requestMaker,
                                 DisruptionTranslator disruptionTranslator,
                                 LineTranslator lineTranslator,
                                 UserPreferences userPreferences,
                                 AmenitiesTranslator amenitiesTranslator) {
        this.requestMaker = requestMaker;
        this.disruptionTranslator = disruptionTranslator;
        this.lineTranslator = lineTranslator;
        this.userPreferences = userPreferences;
        this.amenitiesTranslator = amenitiesTranslator;
    }

    @Override
    public DisruptionReply getDisruptions() {
        DisruptionReply reply = new DisruptionReply(StatusCodeType.NETWORK_ISSUE);
        try {
            // The token is read on every call rather than stored, so each request uses whatever
            // the preferences hold at that moment.
            String accessToken = this.userPreferences.getAccessToken();
            // Only the body is kept and the callback's HTTP code is ignored, so the reply status
            // comes from the body's statusCode field.
            DisruptionResponse response = requestMaker.getDisruptions(accessToken).getData();
            if (response != null && response.data != null) {
                StatusCodeType type = StatusCodeType.fromHttpCode(response.statusCode);
                reply = new DisruptionReply(type, disruptionTranslator.disruptionsFromResponse(response));
            } else {
                // A null body or null data gives UNKNOWN_ERROR, which keeps it apart from
                // NETWORK_ISSUE, the status reserved for a thrown IOException.
                reply = new DisruptionReply(StatusCodeType.UNKNOWN_ERROR);
            }
        } catch (IOException ex) {
            Logger.getLogger(TAG).log(Level.WARNING, "No response for request", ex);
        }
        return reply;
    }

    @Override
    public DisruptionReply getDisruptionsForStop(int stopId, String date) {
        DisruptionReply reply = new DisruptionReply(StatusCodeType.NETWORK_ISSUE);
        try {
            String accessToken = this.userPreferences.getAccessToken();
            // Same flow as getDisruptions, but scoped to one stop id and one date string passed
            // through to the request.
            DisruptionResponse disruptionsResponse = requestMaker.getStopDisruptions(accessToken, stopId, date).getData();
            if (disruptionsResponse != null && disruptionsResponse.data != null) {
                StatusCodeType statusCode = StatusCodeType.fromHttpCode(disruptionsResponse.statusCode);
                reply = new DisruptionReply(statusCode, disruptionTranslator.disruptionsFromResponse(disruptionsResponse));
            } else {
                reply = new DisruptionReply(StatusCodeType.UNKNOWN_ERROR);
            }
        } catch (IOException ex) {
            Logger.getLogger(TAG).log(Level.WARNING, "No response for request", ex);
        }
        return reply;
    }

    @Override
    public LineDisruptionsReply getLineDisruptions(String lineId, String date) {
        LineDisruptionsReply reply = new LineDisruptionsReply(StatusCodeType.NETWORK_ISSUE);
        try {
            String accessToken = this.userPreferences.getAccessToken();
            LineDisruptionsResponse disruptionsResponse = requestMaker.getLineDisruptions(lineId, accessToken, date).getData();
            // Two body shapes are accepted. The structured disruptionsData object is preferred
            // when present, and the flat disruptions list is the fallback; if neither is present
            // the reply is UNKNOWN_ERROR.
            if (disruptionsResponse != null && disruptionsResponse.disruptionsData != null) {
                LineDisruptionsDataResponse lineDisruptionsResponse = disruptionsResponse.disruptionsData;
                StatusCodeType statusCode = StatusCodeType.fromHttpCode(disruptionsResponse.statusCode);
                // In the structured shape, the line comes from the translator and the disruptions
                // are grouped by the directions the response itself provides.
                reply = new LineDisruptionsReply(statusCode,
                        lineTranslator.disruptionsToLine(lineDisruptionsResponse),
                        disruptionTranslator.toDisruptionsByDirection(lineDisruptionsResponse.disruptionDirections));
            } else if (disruptionsResponse != null && disruptionsResponse.disruptions != null) {
                StatusCodeType type = StatusCodeType.fromHttpCode(disruptionsResponse.statusCode);
                // In the flat shape, the translator groups the list by direction and receives the
                // requested line id.
                Map<Integer, List<Disruption>> disruptionsByDirection = disruptionTranslator.groupByDirection(disruptionsResponse, lineId);
                // This default line is kept when no grouped disruption lists a line whose id
                // matches lineId.
                Line line = Line.LineBuilder.DEFAULT.build();
                // Take the first line among the disruptions whose id matches the requested one
                search:
                for (List<Disruption> disruptions : disruptionsByDirection.values()) {
                    for (Disruption disruption : disruptions) {
                        for (Line l : disruption.getLines()) {
                            // Ids are compared as strings because lineId is a String. For example,
                            // a line with id 42 matches "42" but not "042".
                            if (String.valueOf(l.getId()).equals(lineId)) {
                                line = l;
                                // The labelled break leaves all three loops at the first match, so
                                // the first match in the map's iteration order wins.
                                break search;
                            }
                        }
                    }
                }
                reply = new LineDisruptionsReply(type,
                        line,
                        disruptionsByDirection);
            } else {
                reply = new LineDisruptionsReply(StatusCodeType.UNKNOWN_ERROR);
            }
        } catch (IOException ex) {
            Logger.getLogger(TAG).log(Level.WARNING, "No response for request", ex);
        }
        return reply;
    }

    @Override
    public LineAttributesReply getLineAttributes(String lineId, String date) {
        LineAttributesReply reply = new LineAttributesReply(StatusCodeType.NETWORK_ISSUE);
        try {
            // This request sends no access token, unlike the disruption requests.
            LineAttributesResponse amenities = this.requestMaker.getLineAttributes(lineId, date).getData();
            // A null body leaves the NETWORK_ISSUE reply in place, unlike the disruption methods,
            // which switch to UNKNOWN_ERROR.
            if (amenities != null) {
                StatusCodeType statusCode = StatusCodeType.fromHttpCode(amenities.statusCode);
                List<LineAttributesDataResponse> data = amenities.data;
                // Only the first data entry's attributes are translated. A non-success status, a
                // null or empty list, or a null first entry gives a reply with the status alone.
                reply = statusCode.isSuccess() && data != null && !data.isEmpty() && data.get(0) != null ?
                        new LineAttributesReply(amenitiesTranslator.getAmenityTypes(data.get(0).attributes), statusCode) :
                        new LineAttributesReply(statusCode);
            }
        } catch (IOException ex) {
            Logger.getLogger(TAG).log(Level.WARNING, "No response for request", ex);
        }
        return reply;
    }

    @Override
    public TrafficDisruptionReply getTrafficDisruptions() {
        TrafficDisruptionReply reply = new TrafficDisruptionReply(StatusCodeType.NETWORK_ISSUE);
        try {
            // No access token is sent; the callback is kept whole because its HTTP code supplies
            // the status.
            HttpCallback<List<TrafficDisruptionResponse>> disruptionCallback = this.requestMaker.getTrafficDisruptions();
            // Unlike the other methods here, the status is mapped from the callback's HTTP code
            // rather than from a body field.
            StatusCodeType statusCode = StatusCodeType.fromHttpCode(disruptionCallback.getStatusCode());
            List<TrafficDisruptionResponse> data = disruptionCallback.getData();
            // A success status with a null or empty list still gives a status-only reply, with no
            // translated disruptions.
            reply = statusCode.isSuccess() && data != null && !data.isEmpty() ?
                    new TrafficDisruptionReply(statusCode, disruptionTranslator.toTrafficDisruptions(data)) :
                    new TrafficDisruptionReply(statusCode);
        } catch (IOException ex) {
            Logger.getLogger(TAG).log(Level.WARNING, "No response for request", ex);
        }
        return reply;
    }
}
