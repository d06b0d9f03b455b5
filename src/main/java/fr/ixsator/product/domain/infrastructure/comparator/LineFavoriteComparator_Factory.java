/*
 * Dagger factory for LineFavoriteComparator. One shared factory instance exists, and every call to
 * get() builds a new comparator through createComparator.
 */
package fr.ixsator.product.domain.infrastructure.comparator;

import dagger.internal.Factory;

public final class LineFavoriteComparator_Factory implements Factory<LineFavoriteComparator> {
    private static final LineFavoriteComparator_Factory INSTANCE = new LineFavoriteComparator_Factory();

    public static LineFavoriteComparator createComparator() {
        return new LineFavoriteComparator();
    }

    public static LineFavoriteComparator_Factory getInstance() {
        return INSTANCE;
    }

    @Override
    public LineFavoriteComparator get() {
        return createComparator();
    }

}
