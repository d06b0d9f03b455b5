package fr.ixsator.product.presentation.infrastructure.state;

/**
 * State of the trip planning request of a result page.
 */
public enum PlanTripResultUseCaseState {
    NOT_SEND,
    PENDING,
    RECEIVED
}
