/*
 * Classifies how many departures have real-time data and gives the tip message string resource for
 * each class.
 */
package fr.ixsator.product.presentation.model.type;

import fr.ixsator.android_v2.alterneo.R;

public enum RealTimeType {

    TOTALLY_REAL_TIME(0),
    PARTIALLY_REAL_TIME(R.string.partially_real_time_tip_message),
    NO_REAL_TIME(R.string.no_real_time_tip_message);

    private final int tipMessage;

    RealTimeType(int tipMessage) {
        this.tipMessage = tipMessage;
    }

    public static RealTimeType getRealTimeTypeFrom(int realTimeCount, int departuresCount) {

        // The zero check comes first, so 0 of 0 departures is NO_REAL_TIME, 5 of 5 is
        // TOTALLY_REAL_TIME and 3 of 5 is PARTIALLY_REAL_TIME.
        return realTimeCount == 0 ? NO_REAL_TIME : realTimeCount == departuresCount ? TOTALLY_REAL_TIME : PARTIALLY_REAL_TIME;
    }

    public int getTipMessage() {
        return tipMessage;
    }
}
