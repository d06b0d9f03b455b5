/*
 * Disruption details for one line: the line itself, the disruptions grouped under integer keys,
 * and the accessibility types for that line. All three are fixed at construction and returned by
 * reference.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.Disruption;
import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.type.AccessibilityType;

import java.util.List;
import java.util.Map;

public class LineDisruptionsAnswer {

    private final Line line;
    /**
     * Each integer key maps to its own list of disruptions. The field name suggests the key is a
     * stop, and a receiver reads one list per key.
     */
    private final Map<Integer, List<Disruption>> disruptionsByStop;
    private final List<AccessibilityType> accessibilityTypes;

    public LineDisruptionsAnswer(Line line, Map<Integer, List<Disruption>> disruptionsByStop, List<AccessibilityType> accessibilityTypes) {
        this.line = line;
        this.disruptionsByStop = disruptionsByStop;
        this.accessibilityTypes = accessibilityTypes;
    }

    public Line getLine() {
        return line;
    }

    public Map<Integer, List<Disruption>> getDisruptionsByStop() {
        return disruptionsByStop;
    }

    public List<AccessibilityType> getAccessibilityTypes() {
        return accessibilityTypes;
    }
}
