package fr.ixsator.product.domain.repository;

import fr.ixsator.product.domain.model.CachedTripDetails;

import java.util.UUID;

/**
 * cacheTripDetails returns the UUID key that getCachedTripDetails later takes back.
 */
public interface TripDetailsCacheRepository {
    /**
     * Get in cache a trip details given its id.
     *
     * @param cacheId Identifier of the trip to get
     * @return CachedTrip
     */
    public CachedTripDetails getCachedTripDetails(final UUID cacheId);

    /**
     * Cache a CachedTrip.
     * @param cachedTrip The CachedTrip to cache
     * @return the cache id
     */
    public UUID cacheTripDetails(final CachedTripDetails cachedTrip);
}
