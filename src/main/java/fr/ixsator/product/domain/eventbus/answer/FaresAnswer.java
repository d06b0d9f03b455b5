/*
 * Answer carrying a list of fares, each with its own server message, plus one overall server
 * message.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.FaresWithServerMessage;

import java.util.List;

/**
 * Fares answer.
 * Contains fares with their server messages.
 */
public class FaresAnswer {

    private final List<FaresWithServerMessage> fares;
    private final String serverMessage;

    /**
     * The server message comes first in the arguments, then the fares list, which is stored as
     * given.
     */
    public FaresAnswer(String serverMessage, List<FaresWithServerMessage> fares) {
        this.fares = fares;
        this.serverMessage = serverMessage;
    }

    public List<FaresWithServerMessage> getFares() {
        return fares;
    }
}
