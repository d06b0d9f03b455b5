/*
 * Runs each SyncTask repeatedly at a fixed rate on a shared thread pool and remembers its future
 * under the task's UUID. The map is the only record of what is scheduled: isScheduled reads it,
 * and both cancel paths remove the entry before cancelling the future. Null tasks and null UUIDs
 * are ignored throughout.
 */
package fr.ixsator.product.presentation.controller.syncing;

import fr.ixsator.product.presentation.model.syncing.SyncTask;

import java.util.Collection;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class SyncControllerImpl implements SyncController {

  private final ScheduledThreadPoolExecutor executor;

  private final Map<UUID, ScheduledFuture> scheduledTasks;

  public SyncControllerImpl(int maxSyncTasks) {
    // maxSyncTasks is the core pool size, meaning how many tasks can run at the same moment.
    executor = new ScheduledThreadPoolExecutor(maxSyncTasks);
    scheduledTasks = new ConcurrentHashMap<>();
  }

  @Override
  public void schedule(SyncTask task) {
    if (task != null) {
      // Rescheduling a UUID that is already present cancels the old future first, so scheduling
      // task A twice leaves only the second copy running.
      if (scheduledTasks.containsKey(task.getUuid())) {
        ScheduledFuture scheduledFuture = scheduledTasks.get(task.getUuid());
        scheduledFuture.cancel(true);
      }
      ScheduledFuture future = executor.scheduleAtFixedRate(task, task.getDelay(), task.getPeriod(), task.getTimeUnit());
      scheduledTasks.put(task.getUuid(), future);
    }

  }

  @Override
  public void cancelTasks(Collection<UUID> taskUuids) {
    if (taskUuids != null) {
      for (UUID uuid : taskUuids) {
        cancelTask(uuid);
      }
    }
  }

  public void cancelTask(UUID task) {
    if (task != null && scheduledTasks.containsKey(task)) {
      ScheduledFuture scheduledFuture = scheduledTasks.remove(task);
      // cancel(true) also interrupts the task if it is running at that moment.
      scheduledFuture.cancel(true);
    }
  }

  @Override
  public boolean isScheduled(SyncTask task) {
    return task != null && scheduledTasks.containsKey(task.getUuid());
  }

  @Override
  public void cancel(SyncTask task) {
    if (task != null && scheduledTasks.containsKey(task.getUuid())) {
      ScheduledFuture scheduledFuture = scheduledTasks.remove(task.getUuid());
      scheduledFuture.cancel(true);
    }
  }
}
