package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.StructuringLine;

import java.util.List;

/**
 * Holds the structuring lines of a request and returns, through getStructuringLines, the list
 * reference given at construction.
 */
public class GetStructuringLinesAnswer {
    private final List<StructuringLine> structuringLines;

    public GetStructuringLinesAnswer(List<StructuringLine> structuringlines) {
        // The parameter differs from the field only in letter case, so this assignment writes the
        // field without needing this.
        structuringLines = structuringlines;
    }

    public List<StructuringLine> getStructuringLines() {
        return structuringLines;
    }
}
