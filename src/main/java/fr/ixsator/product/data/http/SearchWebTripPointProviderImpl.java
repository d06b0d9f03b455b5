/*
 * Searches trip points through the regular web service: with point types it calls the filtered
 * request, otherwise the plain text search, then turns the response and its status code into a
 * GetTripPointsReply. IOException yields NETWORK_ISSUE and a null payload UNKNOWN_ERROR.
 */
package fr.ixsator.product.data.http;

import fr.ixsator.product.data.http.response.GetTripPointsResponse;
import fr.ixsator.product.data.http.response.HttpCallback;
import fr.ixsator.product.data.translator.TripPointTranslator;
import fr.ixsator.product.domain.repository.response.GetTripPointsReply;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.domain.type.TripPointType;

import java.io.IOException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SearchWebTripPointProviderImpl implements SearchWebTripPointProvider {

    private static final String TAG = SearchWebTripPointProviderImpl.class.getSimpleName();

    @Override
    public GetTripPointsReply searchTripPoints(HttpRequestMaker httpRequestMaker, TripPointTranslator tripPointTranslator, String searchTerm, List<TripPointType> pointTypes) {
        GetTripPointsReply reply = new GetTripPointsReply(StatusCodeType.NETWORK_ISSUE);
        try {
            HttpCallback<GetTripPointsResponse> call;

            // A null or empty list takes the unfiltered request, so the join below never runs on
            // an empty list.
            if (pointTypes != null && !pointTypes.isEmpty()) {
                // Point type ids joined with "|"
                String types = "";
                for (final TripPointType pointType : pointTypes) {
                    // Uses each type's rank as the id; for ranks 2 and 5 the loop builds "|2|5"
                    // and substring(1) drops the leading bar to give "2|5".
                    types += "|" + pointType.getPointType().getRank();
                }
                types = types.substring(1);
                call = httpRequestMaker.getTripPointsByTypes(searchTerm, types);
            } else {
                call = httpRequestMaker.getTripPoints(searchTerm);
            }

            GetTripPointsResponse response = call.getData();

            if (response != null) {
                int responseCode = response.statusCode;
                // Unlike the Algolia provider, a status code of 0 is not read as success here;
                // every code goes through fromHttpCode.
                StatusCodeType statusCodeType = StatusCodeType.fromHttpCode(responseCode);
                // The translator also receives pointTypes, which may be null on this path.
                reply = new GetTripPointsReply(tripPointTranslator.fromTripPointsResponse(response, pointTypes), statusCodeType);
            } else {
                reply = new GetTripPointsReply(StatusCodeType.UNKNOWN_ERROR);
            }
        } catch (IOException nve) {
            Logger.getLogger(TAG).log(Level.WARNING, "No response for request", nve);
        }
        return reply;
    }
}
