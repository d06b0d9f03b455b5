/*
 * Wraps the three BikeSpeedType values so that one selected speed can style a row of three speed
 * labels. fromSpeedType picks the constant for the current speed. Each of describeSlow,
 * describeAverage and describeFast is then called on that same constant with its own TextView. It
 * marks the view selected, activated and bold only when the view's speed matches the constant's
 * speed. It also gives the view a spoken description built from a fixed prefix, the view's text
 * and a selected or not-selected suffix.
 */
package fr.ixsator.product.presentation.view.adapter.type;

import android.content.Context;
import android.widget.TextView;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.type.BikeSpeedType;

public enum BikeSpeedTypeAdapter {
    SLOW(10, BikeSpeedType.SLOW),
    AVERAGE(11, BikeSpeedType.AVERAGE),
    FAST(12, BikeSpeedType.FAST);

    private final int code;
    private final BikeSpeedType speedType;

    BikeSpeedTypeAdapter(int code, BikeSpeedType speedType) {
        this.code = code;
        this.speedType = speedType;
    }

    /**
     * Returns the first constant whose speed matches by identity. A null or unmatched speed falls
     * back to AVERAGE, so the caller always gets a constant.
     */
    public static BikeSpeedTypeAdapter fromSpeedType(BikeSpeedType speedType) {
        for (BikeSpeedTypeAdapter adapter : values()) {
            if (adapter.speedType == speedType) {
                return adapter;
            }
        }
        return AVERAGE;
    }

    /**
     * A null family with a style asks Android for the default typeface in that style, so only the
     * weight changes between BOLD and NORMAL.
     */
    private void applyBoldStyle(TextView textView, boolean selected) {
        textView.setTypeface(null, selected ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
    }

    /**
     * The description reads the view's current text, so the label must be set before this call.
     * Example: on FAST, slowSelected is false, so this view gets the not-selected suffix, is
     * neither selected nor activated, and uses a normal weight.
     */
    public void describeSlow(TextView textView, Context context) {
        final boolean slowSelected = this.speedType == BikeSpeedType.SLOW;
        String accessibilityDescription = slowSelected
                ? context.getString(R.string.accessibility__tick_box_selected)
                : context.getString(R.string.accessibility__tick_box_not_selected);

        textView.setContentDescription(
                context.getString(R.string.plan_trip_option_accessibility_bike_speed)
                        + textView.getText()
                        + accessibilityDescription
        );
        textView.setSelected(slowSelected);
        textView.setActivated(slowSelected);
        applyBoldStyle(textView, slowSelected);
    }

    /**
     * Same steps as describeSlow, tested against AVERAGE; on the AVERAGE constant this view
     * becomes selected, activated and bold.
     */
    public void describeAverage(TextView textView, Context context) {
        final boolean averageSelected = this.speedType == BikeSpeedType.AVERAGE;
        String accessibilityDescription = averageSelected
                ? context.getString(R.string.accessibility__tick_box_selected)
                : context.getString(R.string.accessibility__tick_box_not_selected);

        textView.setContentDescription(
                context.getString(R.string.plan_trip_option_accessibility_bike_speed)
                        + textView.getText()
                        + accessibilityDescription
        );
        textView.setSelected(averageSelected);
        textView.setActivated(averageSelected);
        applyBoldStyle(textView, averageSelected);
    }

    /**
     * Same steps again for FAST; on any one constant, only one of the three describe methods marks
     * its view as selected.
     */
    public void describeFast(TextView textView, Context context) {
        final boolean fastSelected = this.speedType == BikeSpeedType.FAST;
        String accessibilityDescription = fastSelected
                ? context.getString(R.string.accessibility__tick_box_selected)
                : context.getString(R.string.accessibility__tick_box_not_selected);

        textView.setContentDescription(
                context.getString(R.string.plan_trip_option_accessibility_bike_speed)
                        + textView.getText()
                        + accessibilityDescription
        );
        textView.setSelected(fastSelected);
        textView.setActivated(fastSelected);
        applyBoldStyle(textView, fastSelected);
    }
}
