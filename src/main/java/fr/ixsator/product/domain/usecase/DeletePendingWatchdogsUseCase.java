/*
 * Concurrent use case whose execute makes one call, reportDeleteError on the watchdog controller,
 * passing no arguments and posting nothing itself.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.infrastructure.controller.WatchdogController;

public class DeletePendingWatchdogsUseCase implements ConcurrentUseCase {

    private final WatchdogController watchdogController;

    public DeletePendingWatchdogsUseCase(WatchdogController controller)
    {
        watchdogController = controller;
    }

    @Override
    public void execute() {
        watchdogController.reportDeleteError();
    }
}
