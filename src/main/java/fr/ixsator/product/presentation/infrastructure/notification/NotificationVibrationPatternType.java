/*
 * Vibration patterns written as "|"-separated millisecond strings. Each is parsed once, in its
 * constant's constructor, into the long array that Android vibration APIs take. In that array the
 * first value is the delay before starting and the rest alternate between on and off.
 */
package fr.ixsator.product.presentation.infrastructure.notification;

public enum NotificationVibrationPatternType {
    NO_VIBRATION(0, ""),
    STANDARD(1, "0|200|200|200"),
    BACKGROUND_SERVICE_RUNNING(1, "0|300"),
    STAR_WARS(2, "0|500|110|500|110|450|110|200|110|170|40|450|110|200|110|170|40|500");

    private final int variant;
    private final String pattern;
    private final long[] timings;

    NotificationVibrationPatternType(final int variant, final String pattern) {
        this.variant = variant;
        this.pattern = pattern;

        this.timings = this.parseTimings(pattern);
    }

    /**
     * Needs at least two values. For example, "0|300" gives {0, 300}, while "" splits into one
     * empty value and gives null, as does any non-numeric part.
     */
    private long[] parseTimings(final String pattern) {

        long[] result = null;

        if (pattern != null) {
            final String[] values = pattern.split("\\|");
            if (values.length >= 2) {
                result = new long[values.length];

                try {
                    for (int i = 0; i < values.length; i++) {
                        result[i] = Long.parseLong(values[i]);
                    }
                } catch (NumberFormatException e) {
                    result = null;
                }
            }
        }

        return result;
    }

    public long[] getTimings() {
        return timings;
    }
}
