/*
 * Dagger factory for TripPointFavoriteComparator. The static INSTANCE is the one factory returned
 * by getInstance, and get() returns a fresh comparator on every call.
 */
package fr.ixsator.product.domain.infrastructure.comparator;

import dagger.internal.Factory;

public final class TripPointFavoriteComparator_Factory implements Factory<TripPointFavoriteComparator> {
    private static final TripPointFavoriteComparator_Factory INSTANCE = new TripPointFavoriteComparator_Factory();

    public static TripPointFavoriteComparator createComparator() {
        return new TripPointFavoriteComparator();
    }

    public static TripPointFavoriteComparator_Factory getInstance() {
        return INSTANCE;
    }

    @Override
    public TripPointFavoriteComparator get() {
        return createComparator();
    }

}
