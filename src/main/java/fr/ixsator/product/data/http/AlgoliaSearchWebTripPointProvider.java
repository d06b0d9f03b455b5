/*
 * Searches trip points through the Algolia request and turns the result into a GetTripPointsReply:
 * the search term goes to the request, while the point types reach only the translator. Failures
 * become a status code instead of an exception.
 */
package fr.ixsator.product.data.http;

import fr.ixsator.product.data.http.response.HttpCallback;
import fr.ixsator.product.data.http.response.algolia.AlgoliaTripPointResponse;
import fr.ixsator.product.data.translator.TripPointTranslator;
import fr.ixsator.product.domain.repository.response.GetTripPointsReply;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.domain.type.TripPointType;

import java.io.IOException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AlgoliaSearchWebTripPointProvider implements SearchWebTripPointProvider {

    private static final String TAG = AlgoliaSearchWebTripPointProvider.class.getSimpleName();

    @Override
    public GetTripPointsReply searchTripPoints(HttpRequestMaker httpRequestMaker, TripPointTranslator tripPointTranslator,
                                               String searchTerm, List<TripPointType> pointTypes) {
        // Stays as the result when the request throws IOException, so network failures report
        // NETWORK_ISSUE.
        GetTripPointsReply reply = new GetTripPointsReply(StatusCodeType.NETWORK_ISSUE);
        try {
            HttpCallback<AlgoliaTripPointResponse> call = httpRequestMaker.searchAlgoliaTripPoints(searchTerm);
            AlgoliaTripPointResponse response = call.getData();

            if (response != null) {
                int responseCode = response.status;
                // A status of 0 is read as SUCCESS; any other value, such as 404, is mapped by
                // fromHttpCode, so even 200 goes through that mapping.
                StatusCodeType statusCodeType = responseCode != 0 ? StatusCodeType.fromHttpCode(responseCode) : StatusCodeType.SUCCESS;
                reply = new GetTripPointsReply(tripPointTranslator.fromAlgoliaResponse(response, pointTypes), statusCodeType);
            } else {
                // A call that returns no data gives UNKNOWN_ERROR with no trip points.
                reply = new GetTripPointsReply(StatusCodeType.UNKNOWN_ERROR);
            }
        } catch (IOException nve) {
            Logger.getLogger(TAG).log(Level.WARNING, "No response for request", nve);
        }
        return reply;
    }
}
