/*
 * Lists the selectable stopover durations in minutes, each with its number as a label string.
 */
package fr.ixsator.product.presentation.view.adapter.type;

public enum StopOverDurationType {
    TEN_MINUTES(10, "10"),
    TWENTY_MINUTES(20, "20"),
    THIRTY_MINUTES(30, "30"),
    FORTY_MINUTES(40, "40"),
    FIFTY_MINUTES(50, "50"),
    SIXTY_MINUTES(60, "60"),
    ONE_HUNDRED_AND_TEN_MINUTES(110, "110"),
    ONE_HUNDRED_AND_TWENTY_MINUTES(120, "120");

    private final int minutes;
    private final String label;

    StopOverDurationType(int minutes, String label) {
        this.minutes = minutes;
        this.label = label;
    }

    /**
     * Needs an exact match: values step by 10 up to 60 and then jump to 110, so fromMinutes(90) or
     * fromMinutes(15) returns TEN_MINUTES.
     */
    public static StopOverDurationType fromMinutes(int minutes) {
        for (StopOverDurationType type : values()) {
            if (type.getMinutes() == minutes) {
                return type;
            }
        }
        return TEN_MINUTES;
    }

    public String getLabel() {
        return this.label;
    }

    public int getMinutes() {
        return this.minutes;
    }
}
