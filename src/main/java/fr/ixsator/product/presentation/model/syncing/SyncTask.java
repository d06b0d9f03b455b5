/*
 * Wraps a UseCase with the scheduling data, a delay, a period and a TimeUnit, that a periodic
 * scheduler needs, plus a UUID to identify it. When the task fires, it hands the use case to the
 * UseCaseRunner it was built with.
 */
package fr.ixsator.product.presentation.model.syncing;

import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.usecase.UseCase;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class SyncTask implements Runnable{

    private final UUID uuid;
    private final UseCase useCase;
    private final long period;
    private final long delay;
    private final TimeUnit timeUnit;
    private final UseCaseRunner useCaseRunner;

    /**
     * The constructor is package-private, so code outside this package gets instances through
     * SyncTaskFactory.
     */
    SyncTask(UseCaseRunner useCaseRunner, UUID uuid, UseCase useCase, long period, long delay, TimeUnit timeUnit) {
        this.useCaseRunner = useCaseRunner;
        this.uuid = uuid;
        this.useCase = useCase;
        this.period = period;
        this.delay = delay;
        this.timeUnit = timeUnit;
    }

    public long getDelay() {
        return delay;
    }

    public long getPeriod() {
        return period;
    }

    public TimeUnit getTimeUnit() {
        return timeUnit;
    }

    public UseCase getUseCase() {
        return useCase;
    }

    public UUID getUuid() {
        return uuid;
    }

    @Override
    public void run() {
       // Does not run the use case itself; the injected runner decides how and where it executes.
       useCaseRunner.execute(useCase);
    }
}
