/*
 * Trip event kinds, each with a code, a text label and whether it notifies. Only TRIP_MODIFIED and
 * TRIP_SCHEDULED_CHANGED notify.
 */
package fr.ixsator.product.domain.type;

public enum TripEventType {
    DEFAULT(0, "", false),
    TIME_TO_GET_OFF(1, "", false),
    INCOMING_TRIP(2, "", false),
    TRIP_CANCELLED(3, "TripCanceled", false),
    TRIP_MODIFIED(4, "TripModified", true),
    TRIP_SCHEDULED_CHANGED(5, "TripScheduleChanged", true),
    TRIP_STARTED(6, "TripStarted", false),
    TRIP_FOLLOW(7, "", false),
    FCM_DEFAULT(8, "", false)
    ;

    private final int code;
    private final String label;
    private final boolean notifying;

    TripEventType(int code, String label, boolean isNotifying){
        this.code = code;
        this.label = label;
        this.notifying = isNotifying;
    }

    /**
     * Several constants share the empty label, so "" returns DEFAULT because it is declared first.
     * An unmatched or null label returns FCM_DEFAULT.
     */
    public static TripEventType fromLabel(String label){
        for (TripEventType eventType : TripEventType.values()){
            if (eventType.label.equals(label)){
                return eventType;
            }
        }
        return FCM_DEFAULT;
    }

    public boolean isNotifying() {
        return notifying;
    }
}
