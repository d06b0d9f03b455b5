/*
 * Dagger factory for CacheManager: one shared stateless factory instance, whose get() builds a new
 * CacheManager on every call, so the factory keeps no CacheManager itself.
 */
package fr.ixsator.product.data.eventbus;

import dagger.internal.Factory;

public final class CacheManager_Factory implements Factory<CacheManager> {
    private static final CacheManager_Factory instance = new CacheManager_Factory();

    public static CacheManager newCacheManager() {
        return new CacheManager();
    }

    public static CacheManager_Factory getInstance() {
        return instance;
    }

    public CacheManager provideCacheManager() {
        return newCacheManager();
    }

    @Override
    public CacheManager get() {
        return provideCacheManager();
    }
}
