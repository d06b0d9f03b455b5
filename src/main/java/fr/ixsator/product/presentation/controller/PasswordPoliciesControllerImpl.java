/*
 * Holds the latest password policies and passes them to a callback. requestPolicies runs the
 * policies use case, and the result comes back as a PasswordPoliciesAnswer on the event bus. That
 * answer reaches onPasswordPoliciesAnswer only between register and unregister. Until an answer
 * arrives, getPolicies returns a shared empty map, and the callback defaults to
 * PasswordPoliciesCallback.EMPTY rather than null.
 */
package fr.ixsator.product.presentation.controller;

import com.google.common.eventbus.Subscribe;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.PasswordPoliciesAnswer;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.type.PasswordPoliciesType;
import fr.ixsator.product.domain.usecase.UseCase;
import fr.ixsator.product.presentation.view.callback.PasswordPoliciesCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Receives and keeps the password policies.
 */
public class PasswordPoliciesControllerImpl implements PasswordPoliciesController {

    private final EventBus eventBus;
    /**
     * Static, so every instance shares this one map until its first answer replaces it.
     */
    private static final Map<PasswordPoliciesType, String> EMPTY_POLICIES = new HashMap<>();
    private final UseCaseFactory useCaseFactory;
    private final UseCaseRunner useCaseRunner;

    private PasswordPoliciesCallback callback = PasswordPoliciesCallback.EMPTY;
    private Map<PasswordPoliciesType, String> policies;

    /**
     * Constructor
     *
     * @param eventBus EventBus
     * @param useCaseFactory UseCaseFactory
     * @param useCaseRunner UseCaseRunner
     */
    public PasswordPoliciesControllerImpl(final EventBus eventBus,
                                          final UseCaseFactory useCaseFactory,
                                          final UseCaseRunner useCaseRunner) {
        this.eventBus = eventBus;
        this.useCaseFactory = useCaseFactory;
        this.useCaseRunner = useCaseRunner;
        this.policies = EMPTY_POLICIES;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void register() {
        this.eventBus.register(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setCallback(final PasswordPoliciesCallback callback) {
        this.callback = callback;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void unregister() {
        this.eventBus.unregister(this);
    }

    @Override
    public Map<PasswordPoliciesType, String> getPolicies() {
        return this.policies;
    }

    @Override
    public void requestPolicies() {
        final UseCase uc = this.useCaseFactory.getPasswordPolicies();
        // Nothing is returned here. The policies arrive later through onPasswordPoliciesAnswer, so
        // register must be called first for them to be received.
        this.useCaseRunner.execute(uc);
    }

    /**
     * Stores the received password policies and notifies to callback.
     *
     * @param answer PasswordPoliciesAnswer.
     */
    @Subscribe
    public void onPasswordPoliciesAnswer(final PasswordPoliciesAnswer answer) {
        // Replaces the reference rather than merging, so keys missing from the new answer
        // disappear.
        this.policies = answer.getPolicies();
        this.callback.onPasswordPoliciesChanged(this.policies);
    }
}
