/*
 * Holds a status code and password policy values keyed by policy type, each value stored as a
 * string.
 */
package fr.ixsator.product.domain.repository.response;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.domain.type.PasswordPoliciesType;

import java.util.HashMap;
import java.util.Map;

public class PasswordPoliciesReply {
    private final StatusCodeType statusCode;
    private final Map<PasswordPoliciesType, String> policies;

    public PasswordPoliciesReply(StatusCodeType statusCode) {
        this.statusCode = statusCode;
        // Each status-only reply gets its own new empty map, unlike the replies that share a
        // static one, so getPolicies is empty here but not null.
        policies = new HashMap<>();
    }

    public PasswordPoliciesReply(StatusCodeType statusCode, Map<PasswordPoliciesType, String> policies) {
        this.statusCode = statusCode;
        this.policies = policies;
    }

    public StatusCodeType getStatusCode() {
        return statusCode;
    }

    public Map<PasswordPoliciesType, String> getPolicies() {
        return policies;
    }
}
