/*
 * Maps each domain DisruptionType to the icon drawable and the category-name string used to show
 * it. Several domain types share one icon and one label. fromType finds the constant for a domain
 * type and falls back to OBSTACLE when none matches.
 */
package fr.ixsator.product.presentation.model.type;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.type.DisruptionType;

public enum DisruptionIconType {

    /**
     * Each constant wraps a different DisruptionType, so fromType can return at most one match for
     * any input. The drawable and string pairs, however, repeat across constants.
     */
    INFORMATION(DisruptionType.INFORMATION, R.drawable.generated__event_information_24dp, R.string.disruption_type_information),
    DISRUPTION(DisruptionType.DISRUPTION, R.drawable.generated__event_incident_24dp, R.string.disruption_type_disruption),
    /**
     * REAL_TIME, DISRUPTION_START, DISRUPTION_END, ITINERARY_MODIFICATION, TIMETABLE and OBSTACLE
     * all reuse the generic incident icon and disruption label. They look the same on screen as
     * DISRUPTION.
     */
    REAL_TIME(DisruptionType.REAL_TIME, R.drawable.generated__event_incident_24dp, R.string.disruption_type_disruption),
    ROAD_DISRUPTION(DisruptionType.ROAD_DISRUPTION, R.drawable.generated__event_roadwork_24dp, R.string.disruption_type_road_disruption),
    WEATHER(DisruptionType.WEATHER, R.drawable.generated__event_weather_disruption_24dp, R.string.disruption_type_weather),
    DISRUPTION_START(DisruptionType.DISRUPTION_START, R.drawable.generated__event_incident_24dp, R.string.disruption_type_disruption),
    DISRUPTION_END(DisruptionType.DISRUPTION_END, R.drawable.generated__event_incident_24dp, R.string.disruption_type_disruption),
    ITINERARY_MODIFICATION(DisruptionType.ITINERARY_MODIFICATION, R.drawable.generated__event_incident_24dp, R.string.disruption_type_disruption),
    /**
     * CONSTRUCTION shares the roadwork icon and road-disruption label with ROAD_DISRUPTION.
     */
    CONSTRUCTION(DisruptionType.CONSTRUCTION, R.drawable.generated__event_roadwork_24dp, R.string.disruption_type_road_disruption),
    ACCIDENT(DisruptionType.ACCIDENT, R.drawable.generated__event_accident_24dp, R.string.disruption_type_accident),
    /**
     * STRIKE and DEMONSTRATION have their own icons but share the miscellaneous label.
     */
    STRIKE(DisruptionType.STRIKE, R.drawable.generated__event_social_movement_24dp, R.string.disruption_type_miscellaneous),
    DEMONSTRATION(DisruptionType.DEMONSTRATION, R.drawable.generated__event_demonstration_24dp, R.string.disruption_type_miscellaneous),
    EVENT(DisruptionType.EVENT, R.drawable.generated__event_event_24dp, R.string.disruption_type_sport_event),
    TIMETABLE(DisruptionType.TIMETABLE, R.drawable.generated__event_incident_24dp, R.string.disruption_type_disruption),
    OBSTACLE(DisruptionType.OBSTACLE, R.drawable.generated__event_incident_24dp, R.string.disruption_type_disruption);

    private final DisruptionType disruptionType;
    private final int resourceId;
    private final int disruptionName;

    DisruptionIconType(DisruptionType disruptionType, int resourceId, int disruptionName) {
        this.disruptionType = disruptionType;
        this.resourceId = resourceId;
        this.disruptionName = disruptionName;
    }

    public int getDisruptionIconName() {
        return disruptionName;
    }

    public int getResourceId() {
        return resourceId;
    }

    /**
     * Compares by identity. A null or unmapped type returns OBSTACLE, which gives the generic
     * incident icon and label.
     */
    public static DisruptionIconType fromType(DisruptionType type) {
        for (DisruptionIconType iconType : values()) {
            if (iconType.disruptionType == type) {
                return iconType;
            }
        }
        return OBSTACLE;
    }
}
