package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

/**
 * Failure result of a user request. It holds a status code and two flags, one for a blocked login
 * and one for an expired password, so receivers can tell these cases apart from other failures.
 */
public class GetUserErrorAnswer {
    private StatusCodeType statusCode;
    private boolean loginBlocked;
    private boolean passwordExpired;

    /**
     * Leaves the status code null and both flags false.
     */
    public GetUserErrorAnswer() {
    }

    public GetUserErrorAnswer(StatusCodeType statusCode, boolean loginBlocked, boolean passwordExpired) {
        this.statusCode = statusCode;
        this.loginBlocked = loginBlocked;
        this.passwordExpired = passwordExpired;
    }

    public StatusCodeType getStatusCode() {
        return statusCode;
    }

    public boolean getLoginBlocked() {
        return loginBlocked;
    }

    public boolean getPasswordExpired() {
        return passwordExpired;
    }
}
