/*
 * One row of the line search list: either a section header, which carries only its type, or a line
 * row, which carries the LINE type, the section it belongs to and the Line itself.
 */
package fr.ixsator.product.presentation.model;

import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.presentation.model.type.LineSearchItemType;

public class LineSearchItemViewModel extends SearchItemViewModel {

    private final LineSearchItemType lineSearchItemType;
    private final LineSearchItemType section;
    private final Line line;

    /**
     * Header row: the given type becomes the row type, and section and line are both null.
     */
    public LineSearchItemViewModel(LineSearchItemType sectionType) {
        this.lineSearchItemType = sectionType;
        this.section = null;
        this.line = null;
    }

    public LineSearchItemViewModel(LineSearchItemType lineSearchItemType, LineSearchItemType sectionType,
                                   Line line) {
        this.lineSearchItemType = lineSearchItemType;
        this.section = sectionType;
        this.line = line;
    }

    /**
     * A row whose type is anything other than LINE, such as a header, throws instead of returning
     * its null line, so callers must check getLineSearchItemType first.
     */
    public Line getLine() {
        if (!LineSearchItemType.LINE.equals(lineSearchItemType))
            throw new IllegalAccessError("Section can't have a line");
        return line;
    }
    public LineSearchItemType getLineSearchItemType() {
        return lineSearchItemType;
    }

    public LineSearchItemType getSection() {
        return section;
    }
}
