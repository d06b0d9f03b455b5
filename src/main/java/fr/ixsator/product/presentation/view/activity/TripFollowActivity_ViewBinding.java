/*
 * Binds a TripFollowActivity to its layout. The constructor finds each widget by id under the
 * source view, stores it in the activity, and wires three clickable views to the stop-tracking,
 * previous-page and next-page handlers. unbind nulls the same fields and detaches the three
 * listeners, then calls the base unbind. It throws on a second call because the first one clears
 * the activity reference.
 */
package fr.ixsator.product.presentation.view.activity;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.view.custom.CardViewPager;

public class TripFollowActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TripFollowActivity activity;

    /**
     * These views are held here rather than only on the activity so that unbind can remove their
     * listeners. The stop-tracking view is also stored on the activity as stopTrackingAction.
     */
    private View stopTrackingView;
    private View previousPageView;
    private View nextPageView;

    public TripFollowActivity_ViewBinding(final TripFollowActivity activity, View source) {
        // The base binding fills its own fields first.
        super(activity, source);

        this.activity = activity;

        // The pager is looked up as the project's CardViewPager class, so the layout must declare
        // that class or a subclass at this id, otherwise the lookup throws.
        activity.sectionViewPager = Utils.findRequiredViewAsType(source, R.id.trip_follow_activity__section_pager, "field 'sectionViewPager'", CardViewPager.class);
        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.trip_follow_activity__toolbar, "field 'toolbar'", Toolbar.class);
        activity.mapLayout = Utils.findRequiredViewAsType(source, R.id.trip_follow__map, "field 'mapLayout'", RelativeLayout.class);
        activity.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.trip_follow__progressbar_layout, "field 'progressBarLayout'", RelativeLayout.class);
        activity.realTimeIcon = Utils.findRequiredViewAsType(source, R.id.trip_follow_toolbar_real_time_icon, "field 'realTimeIcon'", ImageView.class);
        // One view serves both as a field and as a click source, so it is found once as a plain
        // View and then cast. The description mentions both uses, so a failure message covers
        // either.
        View stopTracking = Utils.findRequiredView(source, R.id.trip_follow_toolbar_stop_tracking, "field 'stopTrackingAction' and method 'onStopTracking'");
        // castView throws, naming the field in its message, if the view is not a LinearLayout.
        activity.stopTrackingAction = Utils.castView(stopTracking, R.id.trip_follow_toolbar_stop_tracking, "field 'stopTrackingAction'", LinearLayout.class);
        stopTrackingView = stopTracking;
        // The debouncing listener ignores further taps until the main thread re-enables clicks, so
        // a rapid double tap calls onStopTracking once.
        stopTrackingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onStopTracking();
            }
        });
        activity.arrivalTimeDisplayer = Utils.findRequiredViewAsType(source, R.id.trip_follow_toolbar_arrival_time, "field 'arrivalTimeDisplayer'", TextView.class);
        activity.sectionContainer = Utils.findRequiredViewAsType(source, R.id.trip_follow_activity__section_container, "field 'sectionContainer'", LinearLayout.class);
        activity.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", FrameLayout.class);
        // Stored as a plain View with no class check.
        activity.loadingView = Utils.findRequiredView(source, R.id.trip_follow_activity__loading_layout, "field 'loadingView'");
        activity.progressAnimation = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_loading_progress_bar, "field 'progressAnimation'", ImageView.class);
        activity.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.trip_follow_coordinate_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        activity.thermometerContainer = Utils.findRequiredViewAsType(source, R.id.trip_follow_thermometer_container, "field 'thermometerContainer'", RelativeLayout.class);
        activity.tripFollowContainer = Utils.findRequiredViewAsType(source, R.id.trip_follow_container, "field 'tripFollowContainer'", RelativeLayout.class);
        activity.tripFollowShareMyPositionButton = Utils.findRequiredViewAsType(source, R.id.trip_follow_toolbar_share_my_position, "field 'tripFollowShareMyPositionButton'", LinearLayout.class);



        // The previous and next arrows are only click sources; the activity gets no field for
        // either.
        previousPageView = Utils.findRequiredView(source, R.id.trip_follow_activity__previous_page, "method 'onPreviousPageClicked'");
        previousPageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onPreviousPageClicked();
            }
        });


        nextPageView = Utils.findRequiredView(source, R.id.trip_follow_activity__next_page, "method 'onNextPageClicked'");
        nextPageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onNextPageClicked();
            }
        });

    }

    @Override
    public void unbind() {
        TripFollowActivity target = this.activity;
        // A second unbind fails here because the first one cleared the reference on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.sectionViewPager = null;
        target.toolbar = null;
        target.mapLayout = null;
        target.progressBarLayout = null;
        target.realTimeIcon = null;
        // Only the field is cleared here; the listener on the same view is removed below through
        // stopTrackingView.
        target.stopTrackingAction = null;
        target.arrivalTimeDisplayer = null;
        target.sectionContainer = null;
        target.bottomSheet = null;
        target.loadingView = null;
        target.progressAnimation = null;
        target.coordinatorLayout = null;
        target.thermometerContainer = null;
        target.tripFollowContainer = null;
        target.tripFollowShareMyPositionButton = null;


        // Each listener captures the activity, so removing it stops these views from holding the
        // activity through their listeners.
        stopTrackingView.setOnClickListener(null);
        stopTrackingView = null;
        previousPageView.setOnClickListener(null);
        previousPageView = null;
        nextPageView.setOnClickListener(null);
        nextPageView = null;

        // Base fields are cleared after this class's own fields, the reverse of construction
        // order.
        super.unbind();
    }
}
