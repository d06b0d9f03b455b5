/*
 * Each constant wraps the domain speed of the same name, and fromType finds the constant for a
 * domain value. Each bind method marks its view selected only when this constant's speed is the
 * one that view stands for, so binding all three views leaves exactly one selected.
 */
package fr.ixsator.product.presentation.view.adapter.type;

import android.content.Context;
import android.widget.TextView;

import fr.ixsator.product.domain.type.WalkingSpeedType;

/**
 * Pairs each domain walking speed with the rules for showing the three speed options as
 * selectable ticks.
 */
public enum WalkingSpeedTypeAdapter {
    SLOW(WalkingSpeedType.SLOW),
    AVERAGE(WalkingSpeedType.AVERAGE),
    FAST(WalkingSpeedType.FAST);

    private final WalkingSpeedType speedType;

    WalkingSpeedTypeAdapter(WalkingSpeedType speedType) {
        this.speedType = speedType;
    }

    /**
     * A null or unmatched speed gives AVERAGE.
     */
    public static WalkingSpeedTypeAdapter fromType(WalkingSpeedType speedType) {
        for (WalkingSpeedTypeAdapter adapter : values()) {
            if (adapter.speedType == speedType) {
                return adapter;
            }
        }
        return AVERAGE;
    }

    public WalkingSpeedType getType() {
        return this.speedType;
    }

    public void bindSlow(TextView textView, Context context) {
        // For AVERAGE, bindSlow and bindFast pass false and only bindAverage passes true, so
        // TickOptions bolds only that view.
        TickOptions.bind(textView, context, this.speedType == WalkingSpeedType.SLOW);
    }

    public void bindAverage(TextView textView, Context context) {
        TickOptions.bind(textView, context, this.speedType == WalkingSpeedType.AVERAGE);
    }

    public void bindFast(TextView textView, Context context) {
        TickOptions.bind(textView, context, this.speedType == WalkingSpeedType.FAST);
    }
}
