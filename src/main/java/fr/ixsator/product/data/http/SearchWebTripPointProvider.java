/*
 * Puts trip point search behind one call so the Algolia implementation and the regular web-service
 * one can be swapped.
 */
package fr.ixsator.product.data.http;

import fr.ixsator.product.data.translator.TripPointTranslator;
import fr.ixsator.product.domain.repository.response.GetTripPointsReply;
import fr.ixsator.product.domain.type.TripPointType;

import java.util.List;

public interface SearchWebTripPointProvider {

    /**
     * The request maker and translator come with each call instead of being held by the
     * implementation.
     */
    GetTripPointsReply searchTripPoints(HttpRequestMaker httpRequestMaker,
                                        TripPointTranslator tripPointTranslator,
                                        String searchTerm,
                                        List<TripPointType> pointTypes);

}
