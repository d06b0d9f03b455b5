/*
 * Holds a status code and a list of favourite trip points.
 */
package fr.ixsator.product.domain.repository.response;

import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

import java.util.ArrayList;
import java.util.List;

public class SpecificFavoriteReply {

    private final StatusCodeType statusCode;
    private final List<TripPoint> favorites;

    public SpecificFavoriteReply(StatusCodeType statusCode) {
        this.statusCode = statusCode;
        // A fresh empty list for each instance, so getFavorites returns an empty list rather than
        // null when only a status was given.
        this.favorites = new ArrayList<>();
    }

    public SpecificFavoriteReply(StatusCodeType statusCode, List<TripPoint> favorites) {
        this.statusCode = statusCode;
        this.favorites = favorites;
    }

    public StatusCodeType getStatusCode() {
        return statusCode;
    }

    public List<TripPoint> getFavorites() {
        return favorites;
    }
}
