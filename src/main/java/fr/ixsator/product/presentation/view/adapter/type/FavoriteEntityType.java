/*
 * Enumerates kinds of favourite entities with fixed integer values and maps an integer back to its
 * constant.
 */
package fr.ixsator.product.presentation.view.adapter.type;

public enum FavoriteEntityType {
    BIKE_STATION(0),
    STOP(1),
    ITINERARY(3),
    PLACE(4),
    PLACE_HEADER(5),
    STOP_HEADER(6),
    LINE_HEADER(7),
    ITINERARY_HEADER(8),
    LINE(9),
    LINE_WITH_STOP(10),
    PARKING(11);

    private final int value;

    FavoriteEntityType(int value) {
        this.value = value;
    }

    /**
     * Linear scan in declaration order; no constant has value 2, so fromValue(2), like any unknown
     * value, returns BIKE_STATION.
     */
    public static FavoriteEntityType fromValue(int value) {
        for (FavoriteEntityType type : values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return BIKE_STATION;
    }

    public int getValue() {
        return this.value;
    }
}
