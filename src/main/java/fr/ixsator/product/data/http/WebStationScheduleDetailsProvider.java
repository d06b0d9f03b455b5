/*
 * Implements StationSchedulesProvider by requesting a station's schedules through
 * HttpRequestMaker, passing maxItems as the item count, and translating a successful body with
 * StationSchedulesTranslator. The reply starts as NETWORK_ISSUE and is kept only when an
 * IOException is thrown; a null body gives UNKNOWN_ERROR, and a non-success status code is
 * returned alone.
 */
package fr.ixsator.product.data.http;

import fr.ixsator.product.data.http.response.GetStationSchedulesResponse;
import fr.ixsator.product.data.http.response.HttpCallback;
import fr.ixsator.product.data.translator.StationSchedulesTranslator;
import fr.ixsator.product.domain.infrastructure.provider.StationSchedulesProvider;
import fr.ixsator.product.domain.repository.response.GetStationSchedulesReply;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class WebStationScheduleDetailsProvider implements StationSchedulesProvider {

    /**
     * Logger name for the IOException warning in getStationSchedules.
     */
    private static final String tag = WebStationScheduleDetailsProvider.class.getSimpleName();

    private final HttpRequestMaker requestMaker;
    private final StationSchedulesTranslator stationSchedulesTranslator;
    /**
     * Item count sent with each request; it is set only in the constructor, so every call uses the
     * same value.
     */
    private Integer maxItems;

    public WebStationScheduleDetailsProvider(HttpRequestMaker requestMaker, StationSchedulesTranslator stationSchedulesTranslator, Integer maxItems) {
        this.requestMaker = requestMaker;
        this.stationSchedulesTranslator = stationSchedulesTranslator;
        this.maxItems = maxItems;
    }


    @Override
    public GetStationSchedulesReply getStationSchedules(int stationId, String mode) {
        GetStationSchedulesReply getStationSchedulesReply = new GetStationSchedulesReply(StatusCodeType.NETWORK_ISSUE);
        try {
            // Unboxing a null maxItems throws NullPointerException here. It is outside the
            // IOException catch, so it reaches the caller.
            HttpCallback<GetStationSchedulesResponse> callback = requestMaker.getStationSchedules(stationId, maxItems.intValue(), mode);
            GetStationSchedulesResponse response = callback.getData();
            if (response != null) {
                StatusCodeType statusCode = StatusCodeType.fromHttpCode(response.statusCode);
                // Only a success code is translated; any other code is returned alone with no
                // schedule data, so the translator never receives an error body.
                if (statusCode.isSuccess())
                    getStationSchedulesReply = new GetStationSchedulesReply(stationSchedulesTranslator.toStationSchedulesDetails(response), statusCode);
                else
                    getStationSchedulesReply = new GetStationSchedulesReply(statusCode);
            } else {
                getStationSchedulesReply = new GetStationSchedulesReply(StatusCodeType.UNKNOWN_ERROR);
            }
        } catch (IOException e) {
            Logger.getLogger(tag).log(Level.WARNING, "No response for request", e);
        }
        return getStationSchedulesReply;
    }
}
