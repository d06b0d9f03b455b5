/*
 * Connects a TripDetailsActivity to its inflated layout. The constructor looks up each widget by
 * id under the source view and stores it in the activity's field, hooks the header click to
 * onHeaderClicked, and reads two pixel sizes from resources. unbind reverses this by nulling those
 * view fields and detaching the listener, then hands over to the base binding. The binding holds
 * the activity reference only between construction and unbind, and that reference doubles as the
 * flag that stops a second unbind.
 */
package fr.ixsator.product.presentation.view.activity;

import android.content.res.Resources;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import fr.ixsator.android_v2.alterneo.R;

/**
 * Extending the base binding lets the base class bind and clear its own fields through the super
 * calls at each end.
 */
public class TripDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and cleared in unbind; while it is null, a further unbind throws.
     */
    private TripDetailsActivity activity;

    /**
     * Kept only so unbind can remove the click listener set on it.
     */
    private View headerView;

    public TripDetailsActivity_ViewBinding(final TripDetailsActivity activity, View source) {
        // The base constructor runs first, so the fields it binds are already in place before the
        // ones below.
        super(activity, source);

        this.activity = activity;

        // Each required lookup throws, with the quoted field name in the message, if the id is
        // missing from the layout or the view is not of the given class. A layout change therefore
        // fails here rather than as a later null.
        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.trip_details_activity__toolbar, "field 'toolbar'", Toolbar.class);
        activity.sectionRecyclerView = Utils.findRequiredViewAsType(source, R.id.trip_details__section_list, "field 'sectionRecyclerView'", RecyclerView.class);
        activity.mapView = Utils.findRequiredViewAsType(source, R.id.trip_details__map_view, "field 'mapView'", LinearLayout.class);
        activity.slidingView = Utils.findRequiredViewAsType(source, R.id.trip_details__sliding_view, "field 'slidingView'", LinearLayout.class);
        activity.mapLayout = Utils.findRequiredViewAsType(source, R.id.trip_details__map, "field 'mapLayout'", RelativeLayout.class);
        activity.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.trip_details__coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        activity.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.trip_details__progressbar_layout, "field 'progressBarLayout'", RelativeLayout.class);
        // This lookup and the two for errorContainer and faresImage are untyped, so those fields
        // receive a plain View with no class check; faresPadding below works the same way.
        activity.listProgressBar = Utils.findRequiredView(source, R.id.trip_details__list_progress_bar, "field 'listProgressBar'");
        activity.errorContainer = Utils.findRequiredView(source, R.id.web_request_error_container, "field 'errorContainer'");
        activity.slidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.trip_details__sliding_panel, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);

        activity.totalTripDurationInMinute = Utils.findRequiredViewAsType(source, R.id.trip_details__header_duration_info, "field 'totalTripDurationInMinute'", TextView.class);
        activity.totalWalkDurationInMinute = Utils.findRequiredViewAsType(source, R.id.trip_details__header_walk_info, "field 'totalWalkDurationInMinute'", TextView.class);
        activity.preliminaryScheduleMessage = Utils.findRequiredViewAsType(source, R.id.trip_details__general_message_preliminary_schedule, "field 'preliminaryScheduleMessage'", TextView.class);
        activity.notAccessibleMessage = Utils.findRequiredViewAsType(source, R.id.trip_details__general_message_not_accessible, "field 'notAccessibleMessage'", TextView.class);
        activity.alertEditorFragmentContainer = Utils.findRequiredViewAsType(source, R.id.trip_details__alert_editor_fragment, "field 'alertEditorFragmentContainer'", FrameLayout.class);
        activity.tripFollowButton = Utils.findRequiredViewAsType(source, R.id.trip_details__trip_follow_button, "field 'tripFollowButton'", Button.class);
        activity.faresImage = Utils.findRequiredView(source, R.id.trip_details__header_duration_fares_image, "field 'faresImage'");
        activity.fares = Utils.findRequiredViewAsType(source, R.id.trip_details__header_duration_fares_text, "field 'fares'", TextView.class);
        activity.faresPadding = Utils.findRequiredView(source, R.id.trip_details__header_duration_fares_padding, "field 'faresPadding'");

        // The description names a method rather than a field because this view is not stored on
        // the activity; only the click listener uses it.
        headerView = Utils.findRequiredView(source, R.id.trip_details__header_content, "method 'onHeaderClicked'");
        // The debouncing listener ignores further clicks until the main thread re-enables them, so
        // a fast double tap on the header calls onHeaderClicked once.
        headerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onHeaderClicked();
            }
        });

        // Sizes come from the source view's context. getDimensionPixelSize rounds to whole pixels
        // and gives at least one pixel for any non-zero value, so at density 2 a 24.3dp dimension
        // gives 48.6, rounded to 49.
        Resources res = source.getContext().getResources();
        activity.panelHeight = res.getDimensionPixelSize(R.dimen.trip_details__minimum_panel_height);
        activity.panelHeaderHeight = res.getDimensionPixelSize(R.dimen.trip_details__header_height);
    }

    @Override
    public void unbind() {
        TripDetailsActivity target = this.activity;
        // Clearing the reference on the next line is what makes this check catch a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        // Nulling these leaves the activity holding no view references after unbind. The two int
        // sizes are left as they are.
        target.toolbar = null;
        target.sectionRecyclerView = null;
        target.mapView = null;
        target.slidingView = null;
        target.mapLayout = null;
        target.coordinatorLayout = null;
        target.progressBarLayout = null;
        target.listProgressBar = null;
        target.errorContainer = null;
        target.slidingUpPanelLayout = null;

        target.totalTripDurationInMinute = null;
        target.totalWalkDurationInMinute = null;
        target.preliminaryScheduleMessage = null;
        target.notAccessibleMessage = null;
        target.alertEditorFragmentContainer = null;
        target.tripFollowButton = null;
        target.faresImage = null;
        target.fares = null;
        target.faresPadding = null;


        // The listener captures the activity through the final constructor parameter, so it is
        // removed before the view reference is dropped.
        headerView.setOnClickListener(null);
        headerView = null;

        // The base class clears its own fields last, the reverse of the constructor's order.
        super.unbind();
    }
}
