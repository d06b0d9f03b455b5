package fr.ixsator.product.domain.eventbus.answer;

/**
 * Progress of the user along the followed trip, from 0 to 1, with the matched section and the
 * distance along it, to be passed back as hints for the next match. Off the route the progress is
 * -1 and the hints are those of the request.
 */
public class UserPositionOnRouteAnswer {

    private final boolean onRoute;
    private final float progress;
    private final int routeSection;
    private final int routePoint;

    public UserPositionOnRouteAnswer(boolean onRoute, float progress, int routeSection, int routePoint) {
        this.onRoute = onRoute;
        this.progress = progress;
        this.routeSection = routeSection;
        this.routePoint = routePoint;
    }

    public boolean isOnRoute() {
        return onRoute;
    }

    public int getRouteSection() {
        return routeSection;
    }

    public int getRoutePoint() {
        return routePoint;
    }

    public float getProgress() {
        return progress;
    }
}
