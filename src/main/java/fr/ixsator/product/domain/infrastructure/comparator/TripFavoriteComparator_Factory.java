/*
 * Dagger factory for TripFavoriteComparator. getInstance returns a single static factory, while
 * each get() call creates a new comparator instance.
 */
package fr.ixsator.product.domain.infrastructure.comparator;

import dagger.internal.Factory;

public final class TripFavoriteComparator_Factory implements Factory<TripFavoriteComparator> {
    private static final TripFavoriteComparator_Factory INSTANCE = new TripFavoriteComparator_Factory();

    public static TripFavoriteComparator createComparator() {
        return new TripFavoriteComparator();
    }

    public static TripFavoriteComparator_Factory getInstance() {
        return INSTANCE;
    }

    @Override
    public TripFavoriteComparator get() {
        return createComparator();
    }

}
