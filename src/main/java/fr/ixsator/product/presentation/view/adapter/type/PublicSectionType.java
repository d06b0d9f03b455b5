/*
 * Ties each trip activity to how its sections are shown: whether they can expand and whether the
 * top and bottom parts appear. fromActivityClass picks the constant for the hosting activity. The
 * two set methods then show or remove the given views.
 */
package fr.ixsator.product.presentation.view.adapter.type;

import android.app.Activity;
import android.view.View;

import fr.ixsator.product.presentation.view.activity.TripDetailsActivity;
import fr.ixsator.product.presentation.view.activity.TripFollowActivity;

public enum PublicSectionType {
    TRIP_DETAIL(TripDetailsActivity.class, true, true, true),
    TRIP_FOLLOW(TripFollowActivity.class, false, false, false);

    private final Class activityClass;
    private final boolean expandable;
    private final boolean showTopSection;
    private final boolean showBottomSection;

    PublicSectionType(Class activityClass, boolean expandable, boolean showTopSection, boolean showBottomSection) {
        this.activityClass = activityClass;
        this.expandable = expandable;
        this.showTopSection = showTopSection;
        this.showBottomSection = showBottomSection;
    }

    /**
     * Calls equals on the argument, so activity must not be null. Any class other than
     * TripFollowActivity ends at TRIP_DETAIL, whether it matches TripDetailsActivity or nothing at
     * all.
     */
    public static PublicSectionType fromActivityClass(Class<? extends Activity> activity) {
        for (PublicSectionType type : values()) {
            if (activity.equals(type.activityClass)) {
                return type;
            }
        }
        return TRIP_DETAIL;
    }

    /**
     * TRIP_DETAIL shows the view and TRIP_FOLLOW removes it with GONE, freeing its space;
     * setBottomSectionVisibility follows the same rule.
     */
    public void setTopSectionVisibility(View view) {
        if(this.showTopSection){
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public boolean isExpandable() {
        return expandable;
    }

    public void setBottomSectionVisibility(View view) {
        if(this.showBottomSection){
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
