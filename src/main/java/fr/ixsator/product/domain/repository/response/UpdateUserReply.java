/*
 * Holds whether a user update took effect, with its status code. The status-only constructor sets
 * updated to false, so any reply built from a status alone reports no update.
 */
package fr.ixsator.product.domain.repository.response;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

public class UpdateUserReply {
    private final boolean updated;
    private final StatusCodeType statusCode;

    public UpdateUserReply(StatusCodeType statusCode) {
        this.updated = false;
        this.statusCode = statusCode;
    }

    public UpdateUserReply(boolean updated, StatusCodeType statusCode) {
        this.updated = updated;
        this.statusCode = statusCode;
    }

    public boolean getUpdated() {
        return updated;
    }

    public StatusCodeType getStatusCode() {
        return statusCode;
    }
}
