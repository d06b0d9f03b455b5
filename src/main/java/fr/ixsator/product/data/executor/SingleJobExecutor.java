/*
 * Adapts a single-threaded ExecutorService, with its thread from the injected ThreadFactory, to
 * the ThreadExecutor interface.
 */
package fr.ixsator.product.data.executor;

import fr.ixsator.product.domain.infrastructure.ThreadExecutor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.inject.Inject;

/**
 * This class creates a single thread executor.
 */
public class SingleJobExecutor implements ThreadExecutor {

    private final ExecutorService executorService;

    @Inject
    public SingleJobExecutor(ThreadFactory threadFactory) {
        // Tasks run one at a time in the order they were submitted; later ones queue until the
        // current one ends.
        executorService = Executors.newSingleThreadExecutor(threadFactory);
    }

    @Override
    public void execute(Runnable runnable) {
        executorService.execute(runnable);
    }
}
