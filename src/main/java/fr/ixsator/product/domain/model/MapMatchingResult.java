package fr.ixsator.product.domain.model;

/**
 * The trip section a position was matched to, and the distance run along that section up to the
 * match. (-1, -1) means no section was matched.
 */
public class MapMatchingResult {

    private final int sectionIndex;
    private final int offset;

    public MapMatchingResult(int sectionIndex, int offset) {
        this.sectionIndex = sectionIndex;
        this.offset = offset;
    }

    public int getSectionIndex() {
        return sectionIndex;
    }

    public int getOffset() {
        return offset;
    }
}
