package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.type.PasswordPoliciesType;

import java.util.Map;

/**
 * Carries password policies as a map from policy type to a string value. getPolicies returns the
 * map reference given at construction.
 */
public class PasswordPoliciesAnswer {

    final Map<PasswordPoliciesType, String> policies;

    public PasswordPoliciesAnswer(Map<PasswordPoliciesType, String> passwordPoliciesTypes) {
        this.policies = passwordPoliciesTypes;
    }

    public Map<PasswordPoliciesType, String> getPolicies() {
        return policies;
    }
}
