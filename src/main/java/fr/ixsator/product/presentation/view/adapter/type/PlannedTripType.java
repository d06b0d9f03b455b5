/*
 * Maps each planned-trip state to the resources a trip row uses. These are a section title, a row
 * background colour, two time area colours, a time text size, an item label and a visibility value
 * for the general real-time icon. Callers pick a constant and read its getters; nothing here
 * changes state or looks up a constant from its code.
 */
package fr.ixsator.product.presentation.view.adapter.type;

import android.view.View;

import fr.ixsator.android_v2.alterneo.R;

/**
 * Styling for each trip state. The constructor arguments are, in order: code, section title, row
 * background, visibility of the row's general real-time icon, time layout background, time text
 * background, time text size and an item label. The two background resources for the time area
 * are separate, so each can be changed independently.
 */
public enum PlannedTripType {
    /**
     * Each constant has its own trio of colour resources, named after its state, for the row, the
     * time layout and the time text.
     */
    IMMINENT_DEPARTURE(
            0,
            R.string.my_trips_fragment__planned_trips_close_time_title,
            R.color.generated__planned_trip_type__imminent_departure__background_color,
            View.GONE,
            R.color.generated__planned_trip_type__imminent_departure_time_layout__background_color,
            R.color.generated__planned_trip_type__imminent_departure_time_text__background_color,
            25F,
            R.string.my_trips__upcoming_trip
    ),
    DISTANT_DEPARTURE(
            1,
            R.string.my_trips_fragment__planned_trips_next_time_title,
            R.color.generated__planned_trip_type__distant_departure__background_color,
            View.GONE,
            R.color.generated__planned_trip_type__distant_departure_time_layout__background_color,
            R.color.generated__planned_trip_type__distant_departure_time_text__background_color,
            25F,
            R.string.my_trips__planned_trip
    ),
    /**
     * STARTED_TRIP uses a 22 text size, while every other state uses 25. Every state hides the
     * general real-time icon; the departure and arrival icons show the real-time flags.
     */
    STARTED_TRIP(
            2,
            R.string.my_trips_fragment__planned_trips_follow_mode_title,
            R.color.generated__planned_trip_type__started_trip__background_color,
            View.GONE,
            R.color.generated__planned_trip_type__started_trip_time_layout__background_color,
            R.color.generated__planned_trip_type__started_trip_time_text__background_color,
            22F,
            R.string.my_trips__ongoing_trip
    ),
    PASSED_TRIP(
            3,
            R.string.my_trips_fragment__planned_trips_expired_title,
            R.color.generated__planned_trip_type__passed_trip__background_color,
            View.GONE,
            R.color.generated__planned_trip_type__passed_trip_time_layout__background_color,
            R.color.generated__planned_trip_type__passed_trip_time_text__background_color,
            25F,
            R.string.my_trips__passed_trip
    ),
    CANCELED_TRIP(
            4,
            R.string.my_trips_fragment__planned_trips_cancelled_title,
            R.color.generated__planned_trip_type__canceled_trip__background_color,
            View.GONE,
            R.color.generated__planned_trip_type__canceled_trip_time_layout__background_color,
            R.color.generated__planned_trip_type__canceled_trip_time_text__background_color,
            25F,
            R.string.my_trips__canceled_trip
    );

    private final int code;
    private final int titleRes;
    private final int backgroundColorRes;
    private final int realTimeSignalVisibility;
    private final int timeLayoutBackgroundColorRes;
    private final int timeTextBackgroundColorRes;
    private final float timeTextSize;
    private final int labelRes;

    PlannedTripType(int code, int titleRes, int backgroundColorRes, int realTimeSignalVisibility, int timeLayoutBackgroundColorRes, int timeTextBackgroundColorRes, float timeTextSize, int labelRes) {
        this.code = code;
        this.titleRes = titleRes;
        this.backgroundColorRes = backgroundColorRes;
        this.realTimeSignalVisibility = realTimeSignalVisibility;
        this.timeLayoutBackgroundColorRes = timeLayoutBackgroundColorRes;
        this.timeTextBackgroundColorRes = timeTextBackgroundColorRes;
        this.timeTextSize = timeTextSize;
        this.labelRes = labelRes;
    }

    /**
     * Returns a string resource id for the section heading, distinct from the per-item label
     * returned by getLabelRes.
     */
    public int getTitleRes() {
        return this.titleRes;
    }

    /**
     * Returns a colour resource id, not a resolved colour; it must be resolved through the app's
     * resources before it is applied.
     */
    public int getBackgroundColorRes() {
        return this.backgroundColorRes;
    }

    /**
     * A View visibility constant.
     */
    public int getRealTimeSignalVisibility() {
        return this.realTimeSignalVisibility;
    }

    /**
     * Also a colour resource id, separate from the time text colour; resolve it before use.
     */
    public int getTimeLayoutBackgroundColorRes() {
        return this.timeLayoutBackgroundColorRes;
    }

    /**
     * Same rule: a colour resource id, not a colour value.
     */
    public int getTimeTextBackgroundColorRes() {
        return this.timeTextBackgroundColorRes;
    }

    /**
     * Returns a string resource id naming a single trip in this state, for example
     * my_trips__ongoing_trip for STARTED_TRIP.
     */
    public int getLabelRes() {
        return this.labelRes;
    }

    public float getTimeTextSize() {
        return this.timeTextSize;
    }
}
