/*
 * Thread factory that names each thread from a pool number and a per-factory thread number, and
 * places every thread in one thread group as a non-daemon thread at normal priority. The static
 * poolCounter is shared by all instances, so each factory built takes the next pool number, while
 * threadCounter counts threads for one factory only.
 */
package fr.ixsator.product.domain.executor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

public class ThreadFactoryWithCustomName implements ThreadFactory {

    private static final AtomicInteger poolCounter = new AtomicInteger(1);

    private final AtomicInteger threadCounter = new AtomicInteger(1);

    private final ThreadGroup group;
    private final String namePrefix;

    @Inject
    public ThreadFactoryWithCustomName() {
        SecurityManager securityManager = System.getSecurityManager();
        group = securityManager != null ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();

        // Example: the second factory built names its third thread MyPoolExecutor-2-thread-3.
        namePrefix = "MyPoolExecutor-" + poolCounter.getAndIncrement() + "-thread-";
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(group, runnable, namePrefix + threadCounter.getAndIncrement(), 0);

        // A new thread inherits daemon status and priority from the thread creating it, so both
        // are reset here.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        if (thread.getPriority() != Thread.NORM_PRIORITY) {
            thread.setPriority(Thread.NORM_PRIORITY);
        }

        return thread;
    }


}
