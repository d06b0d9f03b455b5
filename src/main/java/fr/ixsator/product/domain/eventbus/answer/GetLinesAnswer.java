/*
 * Result of a lines request: the lines found, plus the label and request id given at construction.
 * getRequestId hands the id back, so a receiver can match this answer to the request it sent.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.Line;

import java.util.List;
import java.util.UUID;

public class GetLinesAnswer {
    private final List<Line> lines;
    private final String label;
    /**
     * Set once in the constructor and final, so the id cannot drift from the request it was
     * created for.
     */
    private final UUID requestId;

    public GetLinesAnswer(final List<Line> lines, final String label, UUID requestId) {
        this.lines = lines;
        this.label = label;
        this.requestId = requestId;
    }

    public List<Line> getLines() {
        return lines;
    }

    public UUID getRequestId() {
        return requestId;
    }
}
