package fr.ixsator.product.presentation.controller;

import fr.ixsator.product.domain.type.PasswordPoliciesType;
import fr.ixsator.product.presentation.view.callback.PasswordPoliciesCallback;

import java.util.Map;

/**
 * <p>
 * Component used to receive password policies.
 * </p>
 */
public interface PasswordPoliciesController {

    /**
     * Registers this controller to the event bus.
     */
    void register();

    /**
     * Set the callback
     * @param callback the callback notified of the received policies
     */
    void setCallback(PasswordPoliciesCallback callback);
    /**
     * Unregisters this controller from the event bus.
     */
    void unregister();

    /**
     * Gets the password policies.
     * @return the password policies
     */
    Map<PasswordPoliciesType, String> getPolicies();

    /**
     * Triggers the password policies use case.
     */
    void requestPolicies();
}
