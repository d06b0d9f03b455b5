/*
 * Identifies the departure, arrival and stopover markers drawn for an itinerary, each with a
 * string id and its icon drawable.
 */
package fr.ixsator.product.presentation.model.type;

import fr.ixsator.android_v2.alterneo.R;

public enum MapItineraryType {

    DEPARTURE(MapItineraryType.Constants.DEPARTURE_POI_ID, R.drawable.generated__ic_start_24dp),
    ARRIVAL(MapItineraryType.Constants.ARRIVAL_POI_ID, R.drawable.generated__ic_end_24dp),
    STOPOVER(MapItineraryType.Constants.STOPOVER_POI_ID, R.drawable.generated__ic_stop_over_24dp);

    private final String id;
    private final int iconResourceId;

    MapItineraryType(String id, int iconResourceId) {
        this.id = id;
        this.iconResourceId = iconResourceId;
    }

    public int getIconResourceId() {
        return iconResourceId;
    }

    public String getId() {
        return id;
    }

    /**
     * The ids live in a nested class so the constant declarations above can refer to them. The
     * private constructor prevents creating instances of this holder.
     */
    static class Constants {

        private static final String DEPARTURE_POI_ID = "-42";
        private static final String ARRIVAL_POI_ID = "-43";
        private static final String STOPOVER_POI_ID = "-44";

        private Constants() {}
    }
}
