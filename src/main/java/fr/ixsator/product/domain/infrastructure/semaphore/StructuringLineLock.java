/*
 * Gives the whole process one single-permit semaphore, created lazily as a singleton. Callers get
 * it through getInstance, try tryLock, and call unlock only after a tryLock that returned true.
 * Any other unlock adds a permit beyond the initial one.
 */
package fr.ixsator.product.domain.infrastructure.semaphore;

import java.util.concurrent.Semaphore;

public class StructuringLineLock {

    private Semaphore semaphore = new Semaphore(1);

    private StructuringLineLock() {
    }

    public static StructuringLineLock getInstance() {
        return SingletonHolder.INSTANCE;
    }

    static class SingletonHolder {
        public static final StructuringLineLock INSTANCE = new StructuringLineLock();

        private SingletonHolder() {
        }
    }

    /**
     * Never blocks: returns false at once when the single permit is already taken.
     */
    public boolean tryLock() throws InterruptedException {
        return semaphore.tryAcquire();
    }

    public void unlock() {
        semaphore.release();
    }
}
