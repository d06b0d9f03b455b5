package fr.ixsator.product.domain.infrastructure.controller;

/**
 * Holds the current step of the authentication state machine.
 */
public interface AuthenticationState {

    /**
     * Each step of AuthenticationStateMachine calls setStateMachine to move on to the next step.
     */
    AuthenticationStateMachine getStateMachine();

    void setStateMachine(AuthenticationStateMachine stateMachine);

}
