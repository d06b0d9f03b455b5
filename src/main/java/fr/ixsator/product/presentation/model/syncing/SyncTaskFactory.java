/*
 * Abstracts how a SyncTask is built, so callers supply only the task's identity, use case and
 * timing.
 */
package fr.ixsator.product.presentation.model.syncing;

import fr.ixsator.product.domain.usecase.UseCase;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public interface SyncTaskFactory {

    SyncTask createSyncTask(UUID uuid, UseCase useCase, long period, long delay, TimeUnit timeUnit);
}
