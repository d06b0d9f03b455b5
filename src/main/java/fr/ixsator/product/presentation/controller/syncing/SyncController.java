/*
 * Schedules repeating sync tasks, identified by UUID, and cancels them one at a time or in bulk.
 */
package fr.ixsator.product.presentation.controller.syncing;

import fr.ixsator.product.presentation.model.syncing.SyncTask;

import java.util.Collection;
import java.util.UUID;

public interface SyncController {

  void schedule(SyncTask task);

  void cancelTasks(Collection<UUID> taskUuids);

  boolean isScheduled(SyncTask task);

  void cancel(SyncTask task);

}
