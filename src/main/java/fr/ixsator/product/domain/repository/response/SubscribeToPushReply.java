/*
 * Holds whether a push subscription took effect, with its status code. The status-only constructor
 * sets subscribed to false, and only the flag has a getter.
 */
package fr.ixsator.product.domain.repository.response;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

public class SubscribeToPushReply {
    private final StatusCodeType statusCode;
    private final boolean subscribed;

    public SubscribeToPushReply(StatusCodeType statusCode) {
        this.statusCode = statusCode;
        this.subscribed = false;
    }

    public SubscribeToPushReply(StatusCodeType statusCode, boolean subscribed) {
        this.statusCode = statusCode;
        this.subscribed = subscribed;
    }

    public boolean getSubscribed() {
        return subscribed;
    }
}
