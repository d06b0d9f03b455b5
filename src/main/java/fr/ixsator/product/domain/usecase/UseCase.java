package fr.ixsator.product.domain.usecase;

/**
 * The single entry point shared by every use case. It returns nothing, so results are reported,
 * when at all, by posting answers on the event bus.
 */
public interface UseCase {
    /**
     * Executes the use case.
     */
    void execute();
}
