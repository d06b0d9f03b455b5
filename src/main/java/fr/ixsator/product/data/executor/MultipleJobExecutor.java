/*
 * Adapts a fixed-size ExecutorService, whose threads come from the injected ThreadFactory, to the
 * ThreadExecutor interface.
 */
package fr.ixsator.product.data.executor;

import fr.ixsator.product.domain.infrastructure.ThreadExecutor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.inject.Inject;

/**
 *
 * This class creates a fixed thread pool of four threads.
 *
 */
public class MultipleJobExecutor implements ThreadExecutor {

    private final ExecutorService executorService;

    @Inject
    public MultipleJobExecutor(ThreadFactory threadFactory) {
        // Tasks beyond four wait in the pool's unbounded queue and run as threads free up.
        this.executorService = Executors.newFixedThreadPool(4, threadFactory);
    }

    @Override
    public void execute(Runnable runnable) {
        executorService.execute(runnable);
    }
}
