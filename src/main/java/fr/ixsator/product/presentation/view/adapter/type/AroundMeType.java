/*
 * Enumerates eight item kinds, each holding a fixed integer from 0 to 7 in declaration order,
 * which getValue returns.
 */
package fr.ixsator.product.presentation.view.adapter.type;

public enum AroundMeType {
    BIKE_STATION(0),
    PARKING(1),
    STOP_ITEM(2),
    STOP_LINE_HOURS(3),
    ITINERARY_ITEM(4),
    PLACE(5),
    TIP(6),
    TRAFFIC_DISRUPTION(7);

    private final int value;

    AroundMeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
