/*
 * Dagger factory that builds a SingleJobExecutor from the ThreadFactory provider; get() goes
 * through provideSingleJobExecutor to createSingleJobExecutor.
 */
package fr.ixsator.product.data.executor;

import dagger.internal.Factory;

import java.util.concurrent.ThreadFactory;

import javax.inject.Provider;

public final class SingleJobExecutor_Factory implements Factory<SingleJobExecutor> {

    private final Provider<ThreadFactory> threadFactoryProvider;

    public SingleJobExecutor_Factory(Provider<ThreadFactory> threadFactoryProvider) {
        this.threadFactoryProvider = threadFactoryProvider;
    }

    public static SingleJobExecutor createSingleJobExecutor(Provider<ThreadFactory> threadFactoryProvider) {
        // Calls the provider once per executor built, so each get() yields a separate executor
        // with its own thread.
        return new SingleJobExecutor(threadFactoryProvider.get());
    }

    public static SingleJobExecutor_Factory newFactory(Provider<ThreadFactory> threadFactoryProvider) {
        // Only stores the provider; no ThreadFactory is fetched until get().
        return new SingleJobExecutor_Factory(threadFactoryProvider);
    }

    public SingleJobExecutor provideSingleJobExecutor() {
        return createSingleJobExecutor(this.threadFactoryProvider);
    }

    @Override
    public SingleJobExecutor get() {
        return provideSingleJobExecutor();
    }
}
