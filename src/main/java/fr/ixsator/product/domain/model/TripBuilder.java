/*
 * Collects the parts of a Trip through chained setters and passes them to the Trip constructor in
 * build. Via and favorite start with defaults and the transfer count starts at zero, while origin,
 * destination, algorithm and date type start null.
 */
package fr.ixsator.product.domain.model;

import fr.ixsator.product.domain.model.trippoint.Favorite;
import fr.ixsator.product.domain.model.trippoint.FavoriteImpl;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.FavoriteType;
import fr.ixsator.product.domain.type.PlanTripAlgorithmType;
import fr.ixsator.product.domain.type.PlanTripDateType;
import fr.ixsator.product.domain.type.SpecificFavoriteType;
import fr.ixsator.product.domain.type.TripPointType;

public class TripBuilder {

    private TripPoint origin;
    private TripPoint destination;
    private PlanTripAlgorithmType algorithm;
    private PlanTripDateType dateType;
    /**
     * The default via is a DEFAULT-type trip point; Trip omits a via from its key only when that
     * point's geo point id is -1.
     */
    private TripPoint via = new TripPoint.TripPointBuilder(TripPointType.DEFAULT).build();
    private int transferCount = 0;
    private Favorite favorite = new FavoriteImpl(-1, FavoriteType.ITINERARY, SpecificFavoriteType.NONE);

    /**
     * origin, destination and algorithm must be set first, because the Trip constructor
     * dereferences them; build can be called again, and each Trip then shares the same via and
     * favorite objects.
     */
    public Trip build() {
        return new Trip(origin, destination, via, transferCount, algorithm, dateType, favorite);
    }

    public TripBuilder setTransferCount(int transferCount) {
        this.transferCount = transferCount;
        return this;
    }

    public TripBuilder setFavorite(Favorite favorite) {
        this.favorite = favorite;
        return this;
    }

    public TripBuilder setOrigin(TripPoint origin) {
        this.origin = origin;
        return this;
    }

    public TripBuilder setAlgorithm(PlanTripAlgorithmType algorithm) {
        this.algorithm = algorithm;
        return this;
    }

    public TripBuilder setDateType(PlanTripDateType dateType) {
        this.dateType = dateType;
        return this;
    }

    public TripBuilder setDestination(TripPoint destination) {
        this.destination = destination;
        return this;
    }

    public TripBuilder setVia(TripPoint via) {
        this.via = via;
        return this;
    }
}
