/*
 * Answer carrying a line together with a flag saying whether it was requested with details.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.Line;

public class GetLineDetailsAnswer {

    private final Line line;
    private final boolean withDetails;

    public GetLineDetailsAnswer(Line line, boolean withDetails) {
        this.line = line;
        this.withDetails = withDetails;
    }

    public Line getLine() {
        return line;
    }

    /**
     * Returns the flag stored at construction, unchanged.
     */
    public boolean getWithDetails() {
        return withDetails;
    }
}
