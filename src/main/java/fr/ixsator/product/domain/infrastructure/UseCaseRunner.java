/*
 * Hands each use case to one of two injected thread executors: instances of ConcurrentUseCase go
 * to the concurrent executor, all others to the default one. execute only submits a Runnable that
 * calls the use case's execute.
 */
package fr.ixsator.product.domain.infrastructure;

import fr.ixsator.product.domain.usecase.ConcurrentUseCase;
import fr.ixsator.product.domain.usecase.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

public class UseCaseRunner {
    private final ThreadExecutor defaultExecutor;
    private final ThreadExecutor concurrentExecutor;


    @Inject
    public UseCaseRunner(@Named("defaultExecutor") ThreadExecutor defaultExecutor,
                         @Named("concurrentExecutor") ThreadExecutor concurrentExecutor) {
        this.defaultExecutor = defaultExecutor;
        this.concurrentExecutor = concurrentExecutor;

    }

    public <T> void execute(final UseCase useCase) {
        // A null argument fails instanceof, so it goes to the default executor and throws a
        // NullPointerException only when the Runnable runs there.
        if (useCase instanceof ConcurrentUseCase) {
            concurrentExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    useCase.execute();
                }
            });
        } else {
            defaultExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    useCase.execute();
                }
            });
        }
    }
}
