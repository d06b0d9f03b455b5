/*
 * Chooses a toolbar color resource from the class of the activity on screen. Each entry lists the
 * activity classes it covers and one color resource. fromActivity finds the entry whose list
 * contains the given class and falls back to white when none does.
 */
package fr.ixsator.product.presentation.view.type;

import android.app.Activity;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.view.activity.LineDetailsActivity;
import fr.ixsator.product.presentation.view.activity.MainActivity;
import fr.ixsator.product.presentation.view.activity.PlanTripResultActivity;
import fr.ixsator.product.presentation.view.activity.PoiDetailActivity;
import fr.ixsator.product.presentation.view.activity.ServiceUpdateActivity;
import fr.ixsator.product.presentation.view.activity.StopDetailsActivity;
import fr.ixsator.product.presentation.view.activity.TripDetailsActivity;
import fr.ixsator.product.presentation.view.activity.TripFollowActivity;

public enum ToolbarColorType {

    /**
     * An activity class should appear in only one list. If it appeared in both, the entry declared
     * first would win in fromActivity.
     */
    DEFAULT_WHITE_COLOR(new Class[]{MainActivity.class, PlanTripResultActivity.class, TripFollowActivity.class, ServiceUpdateActivity.class,StopDetailsActivity.class,LineDetailsActivity.class},R.color.generated__toolbar_color_type__default_white_color),
    BLACK_COLOR(new Class[]{TripDetailsActivity.class, PoiDetailActivity.class},R.color.generated__toolbar_color_type__black_color);

    private final Class[] activities;
    private final int colorResId;

    ToolbarColorType(Class[] activities, int colorResId) {
        this.activities = activities;
        this.colorResId = colorResId;
    }

    /**
     * Nested scan over the entries in declaration order, comparing classes with equals. A subclass
     * of a listed activity therefore does not match. Any unlisted class falls back to
     * DEFAULT_WHITE_COLOR. A null argument throws NullPointerException at the equals call.
     */
    public static ToolbarColorType fromActivity(Class<? extends Activity> activityClass) {
        for (ToolbarColorType toolbarColorType : ToolbarColorType.values()) {
            for (int i = 0; i < toolbarColorType.activities.length; i++) {
                if (activityClass.equals(toolbarColorType.activities[i]))
                    return toolbarColorType;
            }
        }
        return DEFAULT_WHITE_COLOR;
    }

    public int getColorResId() {
        return colorResId;
    }
}
