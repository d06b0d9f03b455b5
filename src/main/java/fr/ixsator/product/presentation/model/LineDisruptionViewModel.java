/*
 * Immutable holder tying one line to its directions and to the disruptions grouped by direction.
 * The constructor stores the given map and list as they are, and the getters return those same
 * objects, so any later change a caller makes to them shows through this model.
 */
package fr.ixsator.product.presentation.model;

import java.util.List;
import java.util.Map;

/**
 * The disruptions of one line: the disruptions by direction, the line and its directions.
 */
public class LineDisruptionViewModel implements ViewModel {
    /**
     * Nothing here ties the Integer keys to the entries of lineDirections. Map.get returns null
     * for a direction that has no key, so readers must handle a missing list.
     */
    private final Map<Integer, List<DisruptionItemViewModel>> disruptionModelListByDirection;
    private final LineViewModel lineViewModel;
    private final List<LineDirectionViewModel> lineDirections;

    public LineDisruptionViewModel(Map<Integer, List<DisruptionItemViewModel>> disruptionModelListByDirection, LineViewModel lineViewModel, List<LineDirectionViewModel> lineDirections) {
        this.disruptionModelListByDirection = disruptionModelListByDirection;
        this.lineViewModel = lineViewModel;
        this.lineDirections = lineDirections;
    }

    public Map<Integer, List<DisruptionItemViewModel>> getDisruptionModelListByDirection() {
        return disruptionModelListByDirection;
    }

    public LineViewModel getLineViewModel() {
        return lineViewModel;
    }

    public List<LineDirectionViewModel> getLineDirections() {
        return lineDirections;
    }
}
