/*
 * Mutable holder of the authentication machine's current step. Each step's run writes the
 * following step here through setStateMachine, and getStateMachine reads back whichever step was
 * set last.
 */
package fr.ixsator.product.domain.infrastructure.controller;

public class AuthenticationStateImpl implements AuthenticationState {

    /**
     * Starts as the constructor argument and changes only through setStateMachine.
     */
    private AuthenticationStateMachine stateMachine;

    /**
     * @param stateMachine state machine enum
     */
    public AuthenticationStateImpl(AuthenticationStateMachine stateMachine) {
        this.stateMachine = stateMachine;
    }

    @Override
    public AuthenticationStateMachine getStateMachine() {
        return this.stateMachine;
    }

    @Override
    public void setStateMachine(AuthenticationStateMachine stateMachine) {
        this.stateMachine = stateMachine;
    }
}
