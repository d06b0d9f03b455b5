/*
 * Dagger factory that builds a MultipleJobExecutor from the ThreadFactory provider; get(),
 * provideMultipleJobExecutor and createMultipleJobExecutor all end in the same constructor call.
 */
package fr.ixsator.product.data.executor;

import dagger.internal.Factory;

import java.util.concurrent.ThreadFactory;

import javax.inject.Provider;

public final class MultipleJobExecutor_Factory implements Factory<MultipleJobExecutor> {

    private final Provider<ThreadFactory> threadFactoryProvider;

    public MultipleJobExecutor_Factory(Provider<ThreadFactory> threadFactoryProvider) {
        this.threadFactoryProvider = threadFactoryProvider;
    }

    public static MultipleJobExecutor createMultipleJobExecutor(Provider<ThreadFactory> threadFactoryProvider) {
        // Calls the provider once per executor built, so every get() creates a new pool with its
        // own four threads.
        return new MultipleJobExecutor(threadFactoryProvider.get());
    }

    /**
     * Only wraps the provider without calling it; nothing is built until get().
     */
    public static MultipleJobExecutor_Factory newFactory(Provider<ThreadFactory> threadFactoryProvider) {
        return new MultipleJobExecutor_Factory(threadFactoryProvider);
    }

    public MultipleJobExecutor provideMultipleJobExecutor() {
        return createMultipleJobExecutor(this.threadFactoryProvider);
    }

    @Override
    public MultipleJobExecutor get() {
        return provideMultipleJobExecutor();
    }
}
