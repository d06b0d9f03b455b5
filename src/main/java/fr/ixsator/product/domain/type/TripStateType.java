/*
 * Trip states ranked by priority. overrides holds against null or against a strictly lower
 * priority, so TRIP_CANCELLED_STATE overrides both other states, and those two never override each
 * other.
 */
package fr.ixsator.product.domain.type;

public enum TripStateType {
    TRIP_DEFAULT_STATE(-1, 0),
    TRIP_CANCELLED_STATE(0, Integer.MAX_VALUE),
    TRIP_NOT_CONSISTENT_STATE(1, 0);

    private final int code;
    private final int priority;
    TripStateType(int code, int priority){
        this.code = code;
        this.priority = priority;
    }

    public boolean overrides(TripStateType tripState) {
        return tripState == null || this.priority > tripState.priority;
    }
}
