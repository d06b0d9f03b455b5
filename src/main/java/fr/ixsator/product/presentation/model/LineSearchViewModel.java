/*
 * Builds the rows of the line search screen from plain Line lists. One constructor wraps search
 * results with no section. The other puts favorite, recent and nearby lines under section headers,
 * in that order. Rows go both into a flat list in display order and into a map from section type
 * to that section's line rows.
 */
package fr.ixsator.product.presentation.model;

import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.presentation.model.type.LineSearchItemType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LineSearchViewModel implements ViewModel {

    /**
     * An instance built from the three section lists reports an empty query.
     */
    private static final String NO_SEARCH_QUERY = "";
    private static final LineSearchItemType NO_SECTION_TYPE = null;

    private final List<LineSearchItemViewModel> lineSearchItemViewModelList;
    private final Map<LineSearchItemType, List<LineSearchItemViewModel>> lineMapByType;
    private final String searchQuery;

    /**
     * Search-result form: the lines go in without a header, so the map holds them under a null
     * key, which HashMap allows.
     */
    public LineSearchViewModel(List<Line> lineList, String searchQuery) {
        this.lineSearchItemViewModelList = new ArrayList<>();
        this.lineMapByType = new HashMap<>();
        this.searchQuery = searchQuery;
        addAllLinesFromList(lineList, NO_SECTION_TYPE);
    }

    /**
     * Sections are added in call order, so the flat list shows favorites, then recent, then
     * nearby.
     */
    public LineSearchViewModel(List<Line> favoriteLineList,
                               List<Line> lastLineUsed,
                               List<Line> nearByLineListFromPosition) {
        lineSearchItemViewModelList = new ArrayList<>();
        lineMapByType = new HashMap<>();
        addAllLinesFromList(favoriteLineList, LineSearchItemType.FAVORITE_SECTION);
        addAllLinesFromList(lastLineUsed, LineSearchItemType.RECENT_SECTION);
        addAllLinesFromList(nearByLineListFromPosition, LineSearchItemType.NEAR_BY_SECTION);
        searchQuery = NO_SEARCH_QUERY;
    }

    /**
     * Adds an optional header, then one LINE row per line, to the flat list, and stores the same
     * rows in the map under the section type. A null or empty list adds nothing, not even its
     * header. Example: favorites [A, B], recent empty, nearby [C] gives FAVORITE header, A, B,
     * NEAR_BY header, C, and a map with just two keys.
     */
    private void addAllLinesFromList(List<Line> lineList, LineSearchItemType sectionType) {
        if (lineList == null || lineList.isEmpty()) return;
        if (sectionType != NO_SECTION_TYPE)
            addSectionToList(sectionType);

        List<LineSearchItemViewModel> lineModelListBYType = new ArrayList<>();
        for (Line line : lineList) {
            LineSearchItemViewModel lineModel
                    = new LineSearchItemViewModel(LineSearchItemType.LINE, sectionType, line);
            lineSearchItemViewModelList.add(lineModel);
            lineModelListBYType.add(lineModel);
        }
        // Calling this twice with the same section type would replace that key's earlier list in
        // the map, while both sets of rows stay in the flat list.
        lineMapByType.put(sectionType, lineModelListBYType);
    }

    private void addSectionToList(LineSearchItemType lineSearchItemType) {
        lineSearchItemViewModelList.add(new LineSearchItemViewModel(lineSearchItemType));
    }

    public Map<LineSearchItemType, List<LineSearchItemViewModel>> getLineMapByType() {
        return lineMapByType;
    }

    public List<LineSearchItemViewModel> getLineSearchItemViewModelList() {
        return lineSearchItemViewModelList;
    }

    public String getSearchQuery() {
        return searchQuery;
    }
}
