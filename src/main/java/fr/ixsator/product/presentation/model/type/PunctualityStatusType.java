/*
 * Gives each punctuality status a color and a label string resource, and derives a status from an
 * id or from a delay value.
 */
package fr.ixsator.product.presentation.model.type;

import fr.ixsator.android_v2.alterneo.R;

public enum PunctualityStatusType {

    DELAY(0, R.color.boarding_status_delay, R.string.delay),
    ON_TIME(1, R.color.boarding_status_ontime, R.string.ontime),
    CANCELLED(2, R.color.boarding_status_canceled, R.string.cancelled);


    private final int id;
    private final int boardingStatusColor;
    private final int punctualityPrefix;

    PunctualityStatusType(int id, int boardingStatusColor, int punctualityPrefix) {
        this.id = id;
        this.boardingStatusColor = boardingStatusColor;
        this.punctualityPrefix = punctualityPrefix;
    }

    /**
     * Any id other than 0, 1 or 2 yields ON_TIME.
     */
    public static PunctualityStatusType fromId(int id) {

        for (PunctualityStatusType punctualityStatusType : values()) {

            if (punctualityStatusType.id == id) {
                return punctualityStatusType;
            }
        }

        return ON_TIME;
    }

    /**
     * Only a positive delay gives DELAY; zero or negative gives ON_TIME, and neither overload ever
     * returns CANCELLED.
     */
    public static PunctualityStatusType getStatusFromDelay(long delay) {
        return delay > 0 ? DELAY : ON_TIME;
    }

    /**
     * The text is parsed as an int, so "5" gives DELAY and "-2" gives ON_TIME, while null,
     * non-numeric text or a value past the int range throws NumberFormatException.
     */
    public static PunctualityStatusType getStatusFromDelay(String delay) {
        return Integer.valueOf(delay) > 0 ? DELAY : ON_TIME;
    }

    public int getBoardingStatusColor() {
        return boardingStatusColor;
    }

    public int getId() {
        return id;
    }

    public int getPunctualityPrefix() {
        return punctualityPrefix;
    }
}
