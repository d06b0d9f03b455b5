/*
 * Lists the contexts in which a time is picked, each with a stable numeric id and a flag for
 * showing the departure/arrival switch. Only TRIP sets that flag.
 */
package fr.ixsator.product.presentation.model;

public enum TimeSelectionContext {

    TRIP(10, true),
    LINE(20, false),
    SCHEDULE(30, false);

    private final int id;
    private final boolean showDepartureArrivalSwitch;

    TimeSelectionContext(int id, boolean showDepartureArrivalSwitch) {
        this.id = id;
        this.showDepartureArrivalSwitch = showDepartureArrivalSwitch;
    }

    public int getId() {
        return id;
    }

    public boolean isShowDepartureArrivalSwitch() {
        return showDepartureArrivalSwitch;
    }

    /**
     * Scans values() in order. An unknown id such as 25 falls back to TRIP instead of returning
     * null.
     */
    public static TimeSelectionContext fromId(int id) {
        for (TimeSelectionContext context : values()) {
            if (context.getId() == id) {
                return context;
            }
        }

        return TRIP;
    }
}
