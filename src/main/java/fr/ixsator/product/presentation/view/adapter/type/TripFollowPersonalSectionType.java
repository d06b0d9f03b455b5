package fr.ixsator.product.presentation.view.adapter.type;

/**
 * View type codes of the personal section rows of the trip follow list: the departure and
 * arrival headers and the steps between them.
 */
public enum TripFollowPersonalSectionType {
    DEPARTURE(1),
    ARRIVAL(2),
    STEP(3);

    private final int code;

    TripFollowPersonalSectionType(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
