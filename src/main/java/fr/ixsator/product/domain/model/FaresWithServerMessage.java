/*
 * Pairs a Fares value with a message string. Both fields are final and returned exactly as stored.
 */
package fr.ixsator.product.domain.model;

import java.io.Serializable;

public class FaresWithServerMessage implements Serializable {

    private final String serverMessage;
    private final Fares fares;

    public FaresWithServerMessage(String serverMessage, Fares fares) {
        this.serverMessage = serverMessage;
        this.fares = fares;
    }

    public String getServerMessage() {
        return serverMessage;
    }

    public Fares getFares() {
        return fares;
    }
}
