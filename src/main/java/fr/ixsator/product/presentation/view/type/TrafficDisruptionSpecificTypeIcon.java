/*
 * Catalogue of traffic disruption kinds. Each entry ties a numeric code and a domain type to a
 * title string, a map drawable and a second drawable. Callers resolve an entry either from a code
 * with fromCode or from a domain type with fromType, then read its resource ids through the
 * getters. Both lookups return UNKNOWN when nothing matches, so every disruption still gets a
 * title and icons.
 */
package fr.ixsator.product.presentation.view.type;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.type.TrafficDisruptionSpecificType;

public enum TrafficDisruptionSpecificTypeIcon {

    /**
     * UNKNOWN and OTHER share the same title and icons, so an unmatched lookup looks like an OTHER
     * disruption.
     */
    UNKNOWN(0,TrafficDisruptionSpecificType.UNKNOWN, R.string.disruption_specific_other,R.drawable.event_map_incident,R.drawable.event_incident_24dp),
    ACCIDENT(1, TrafficDisruptionSpecificType.ACCIDENT, R.string.disruption_specific_accident, R.drawable.event_map_accident, R.drawable.event_accident_24dp),
    /**
     * QUEUEINGTRAFFIC, STATIONARYTRAFFIC and STOPANDGO share the traffic drawables but keep
     * distinct titles.
     */
    QUEUEINGTRAFFIC(2, TrafficDisruptionSpecificType.QUEUEINGTRAFFIC, R.string.disruption_specific_queueingtraffic,R.drawable.event_map_traffic, R.drawable.event_traffic_24dp),
    STATIONARYTRAFFIC(3, TrafficDisruptionSpecificType.STATIONARYTRAFFIC, R.string.disruption_specific_stationarytraffic, R.drawable.event_map_traffic, R.drawable.event_traffic_24dp),
    STOPANDGO(4, TrafficDisruptionSpecificType.STOPANDGO, R.string.disruption_specific_stopandgo,R.drawable.event_map_traffic, R.drawable.event_traffic_24dp),
    SPILLAGEONTHEROAD(5, TrafficDisruptionSpecificType.SPILLAGEONTHEROAD, R.string.disruption_specific_spillageontheroad,R.drawable.event_map_rock_falls, R.drawable.event_rock_falls_24dp),
    VEHICLEONFIRE(6, TrafficDisruptionSpecificType.VEHICLEONFIRE, R.string.disruption_specific_vehicleonfire,R.drawable.event_map_fire, R.drawable.event_fire_24dp),
    BROKENDOWNVEHICLE(7, TrafficDisruptionSpecificType.BROKENDOWNVEHICLE, R.string.disruption_specific_brokendownvehicle,R.drawable.event_map_disable_vehicle, R.drawable.event_disable_vehicle_24dp),
    OTHER(8, TrafficDisruptionSpecificType.OTHER, R.string.disruption_specific_other,R.drawable.event_map_incident, R.drawable.event_incident_24dp),
    FLOODING(9, TrafficDisruptionSpecificType.FLOODING, R.string.disruption_specific_flooding,R.drawable.event_map_incident, R.drawable.event_incident_24dp),
    SUBSIDENCE(10, TrafficDisruptionSpecificType.SUBSIDENCE, R.string.disruption_specific_subsidence,R.drawable.event_map_incident, R.drawable.event_incident_24dp),
    SERIOUSFIRE(11, TrafficDisruptionSpecificType.SERIOUSFIRE, R.string.disruption_specific_seriousfire, R.drawable.event_map_fire, R.drawable.event_fire_24dp),
    BURSTWATERMAIN(12, TrafficDisruptionSpecificType.BURSTWATERMAIN, R.string.disruption_specific_burstwatermain, R.drawable.event_map_incident, R.drawable.event_incident_24dp),
    GASLEAK(13, TrafficDisruptionSpecificType.GASLEAK, R.string.disruption_specific_gasleak, R.drawable.event_map_incident, R.drawable.event_incident_24dp),
    DAMAGEDTUNNEL(14, TrafficDisruptionSpecificType.DAMAGEDTUNNEL, R.string.disruption_specific_damagedtunnel,R.drawable.event_map_incident, R.drawable.event_incident_24dp),
    MARCH(15, TrafficDisruptionSpecificType.MARCH, R.string.disruption_specific_march, R.drawable.event_map_demonstration, R.drawable.event_demonstration_24dp),
    STRIKE(16, TrafficDisruptionSpecificType.STRIKE, R.string.disruption_specific_strike,R.drawable.event_map_demonstration, R.drawable.event_demonstration_24dp),
    MAJOREVENT(17, TrafficDisruptionSpecificType.MAJOREVENT, R.string.disruption_specific_majorevent,R.drawable.event_map_demonstration, R.drawable.event_demonstration_24dp),
    SPORTSMEETING(18, TrafficDisruptionSpecificType.SPORTSMEETING, R.string.disruption_specific_sportsmeeting,R.drawable.event_map_sport_meeting, R.drawable.event_sport_meeting_24dp),
    DATA(19, TrafficDisruptionSpecificType.DATA, R.string.disruption_specific_data,R.drawable.event_map_show, R.drawable.event_show_24dp),
    /**
     * No entry has code 20, so fromCode(20) returns UNKNOWN.
     */
    ROADCLOSED(21, TrafficDisruptionSpecificType.ROADCLOSED, R.string.disruption_specific_roadclosed,R.drawable.event_map_event, R.drawable.event_event_24dp),
    NARROWLANES(22, TrafficDisruptionSpecificType.NARROWLANES, R.string.disruption_specific_narrowlanes, R.drawable.event_map_lane_closure, R.drawable.event_lane_closure_24dp),
    TRAFFICLIGHTSETS(23, TrafficDisruptionSpecificType.TRAFFICLIGHTSETS, R.string.disruption_specific_trafficlightsets,R.drawable.event_map_incident, R.drawable.event_incident_24dp),
    /**
     * The constant name differs from its domain type: fromType(ROADWORKS) returns MAINTENANCEWORK,
     * which is the only entry mapped to that type.
     */
    MAINTENANCEWORK(24, TrafficDisruptionSpecificType.ROADWORKS,R.string.disruption_specific_roadworks,R.drawable.event_map_roadwork,R.drawable.event_roadwork_24dp),
    /**
     * The lone semicolon ends the constant list so that fields and methods can follow.
     */
    ;
    /**
     * Codes are unique across entries, running 0 to 19 and then 21 to 24. New entries need an
     * unused code, or fromCode would return only the first entry declared with it.
     */
    private final int code;
    private final TrafficDisruptionSpecificType type;
    private final int titleResId;
    /**
     * mapIconResId and iconResId are separate drawable ids. Several entries share the same pair,
     * so changing one drawable affects every entry that uses it.
     */
    private final int mapIconResId;
    private final int iconResId;

    TrafficDisruptionSpecificTypeIcon(int code, TrafficDisruptionSpecificType type, int titleResId, int mapIconResId,int iconResId) {
        this.code = code;
        this.type = type;
        this.titleResId = titleResId;
        this.mapIconResId = mapIconResId;
        this.iconResId = iconResId;
    }

    /**
     * Linear scan in declaration order. An unmatched code, such as 20 or any negative number,
     * returns UNKNOWN. UNKNOWN itself has code 0, so fromCode(0) also returns it.
     */
    public static TrafficDisruptionSpecificTypeIcon fromCode(int code) {
        for (TrafficDisruptionSpecificTypeIcon trafficDisruptionSpecificTypeIcon : values()) {
            if (trafficDisruptionSpecificTypeIcon.getCode() == code)
                return trafficDisruptionSpecificTypeIcon;
        }
        return UNKNOWN;
    }

    /**
     * Compares domain types with ==, which is correct for enum constants. Each entry maps a
     * distinct domain type, so at most one matches. A null or unmapped type returns UNKNOWN.
     */
    public static TrafficDisruptionSpecificTypeIcon fromType(TrafficDisruptionSpecificType type) {
        for (TrafficDisruptionSpecificTypeIcon trafficDisruptionSpecificTypeIcon : values()) {
            if (trafficDisruptionSpecificTypeIcon.getType() == type)
                return trafficDisruptionSpecificTypeIcon;
        }
        return UNKNOWN;
    }

    public int getCode() {
        return code;
    }

    public TrafficDisruptionSpecificType getType() {
        return type;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getMapIconResId() {
        return mapIconResId;
    }

    public int getIconResId() {
        return iconResId;
    }
}
