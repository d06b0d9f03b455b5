/*
 * Builds each SyncTask with the one UseCaseRunner given at construction, so every task from the
 * same factory executes through the same runner.
 */
package fr.ixsator.product.presentation.model.syncing;

import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.usecase.UseCase;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class SyncTaskFactoryImpl implements SyncTaskFactory {

    private final UseCaseRunner useCaseRunner;

    /**
     * The runner is stored once here and shared by every task this factory creates.
     */
    public SyncTaskFactoryImpl(UseCaseRunner useCaseRunner) {
        this.useCaseRunner = useCaseRunner;
    }

    @Override
    public SyncTask createSyncTask(UUID uuid, UseCase useCase, long period, long delay, TimeUnit timeUnit) {
        return new SyncTask(useCaseRunner, uuid, useCase, period, delay, timeUnit);
    }
}
