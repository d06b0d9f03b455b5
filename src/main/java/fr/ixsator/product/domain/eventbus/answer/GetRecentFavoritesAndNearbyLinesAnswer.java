package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.Line;

import java.util.List;

/**
 * Groups three line lists, recent, favorite and nearby, into one answer so receivers get them
 * together. Each list is stored as given and returned unchanged by its getter.
 */
public class GetRecentFavoritesAndNearbyLinesAnswer {

    private final List<Line> recentLines;
    private final List<Line> favoriteLines;
    private final List<Line> nearbyLines;

    /**
     * Favorites come first and recents second here, unlike the field order; all three parameters
     * share one type, so a swap would still compile.
     */
    public GetRecentFavoritesAndNearbyLinesAnswer(List<Line> favoriteLines, final List<Line> recentLines, List<Line> nearbyLines) {
        this.recentLines = recentLines;
        this.favoriteLines = favoriteLines;
        this.nearbyLines = nearbyLines;
    }

    public List<Line> getRecentLines() {
        return recentLines;
    }

    public List<Line> getFavoriteLines() {
        return favoriteLines;
    }

    public List<Line> getNearbyLines() {
        return nearbyLines;
    }
}
