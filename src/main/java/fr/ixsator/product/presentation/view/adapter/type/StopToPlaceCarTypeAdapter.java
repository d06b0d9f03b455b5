package fr.ixsator.product.presentation.view.adapter.type;

import android.content.Context;
import android.widget.TextView;

import fr.ixsator.product.domain.type.StopToPlaceCarType;

/**
 * Pairs each domain parking choice (park at the stop, at a park, at a green park) with the rules
 * for showing the parking options as selectable ticks. Used for the car and for the bicycle.
 */
public enum StopToPlaceCarTypeAdapter {
    PARK_TO_STOP(StopToPlaceCarType.PARK_TO_STOP),
    PARK_TO_PARK(StopToPlaceCarType.PARK_TO_PARK),
    PARK_TO_GREEN_P(StopToPlaceCarType.PARK_TO_GREEN_P);

    private final StopToPlaceCarType type;

    StopToPlaceCarTypeAdapter(StopToPlaceCarType type) {
        this.type = type;
    }

    /**
     * A null or unmatched type gives PARK_TO_STOP.
     */
    public static StopToPlaceCarTypeAdapter fromType(StopToPlaceCarType type) {
        for (StopToPlaceCarTypeAdapter adapter : values()) {
            if (adapter.type == type) {
                return adapter;
            }
        }
        return PARK_TO_STOP;
    }

    public StopToPlaceCarType getType() {
        return this.type;
    }

    public void bindParkToStop(TextView textView, Context context) {
        TickOptions.bind(textView, context, this == PARK_TO_STOP);
    }

    public void bindParkToPark(TextView textView, Context context) {
        TickOptions.bind(textView, context, this == PARK_TO_PARK);
    }

    public void bindParkToGreenP(TextView textView, Context context) {
        TickOptions.bind(textView, context, this == PARK_TO_GREEN_P);
    }
}
