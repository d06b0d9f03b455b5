/*
 * Connects TripFollowFragment's view fields to the widgets of an inflated layout and routes card
 * clicks to onSectionClicked. The constructor looks up each id under the given root and assigns
 * the cast view to the fragment. unbind later nulls those fields and removes the click listener,
 * and it may run only once.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.view.custom.RoundIndicatorLinearLayout;

public class TripFollowFragment_ViewBinding implements Unbinder {
    private TripFollowFragment target;
    /**
     * Kept so that unbind can detach the click listener from the card.
     */
    private View containerView;

    public TripFollowFragment_ViewBinding(final TripFollowFragment target, View view) {
        this.target = target;
        // A required lookup fails with the quoted description when the id is missing, so each of
        // the three section layouts must contain every id below.
        View container_view = Utils.findRequiredView(view, R.id.trip_follow_fragment_container, "field 'tripContainer' and method 'onSectionClicked'");
        target.tripContainer = Utils.castView(container_view, R.id.trip_follow_fragment_container, "field 'tripContainer'", CardView.class);
        this.containerView = container_view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so one double tap calls onSectionClicked once.
        container_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSectionClicked();
            }
        });
        target.positionIndicator = Utils.findRequiredViewAsType(view, R.id.trip_follow_fragment_step_position, "field 'positionIndicator'", RoundIndicatorLinearLayout.class);
        target.positionTextView = Utils.findRequiredViewAsType(view, R.id.trip_follow_fragment_step, "field 'positionTextView'", TextView.class);
        target.durationTextView = Utils.findRequiredViewAsType(view, R.id.trip_follow_fragment_step_duration, "field 'durationTextView'", TextView.class);
        // Looked up as a plain View with no cast, matching the field's type.
        target.scrollView = Utils.findRequiredView(view, R.id.trip_follow_fragment_scrollview, "field 'scrollView'");
        target.durationIcon = Utils.findRequiredViewAsType(view, R.id.trip_follow_fragment_step_duration_icon, "field 'durationIcon'", ImageView.class);
        target.header = Utils.findRequiredViewAsType(view, R.id.trip_follow_fragment_step_header, "field 'header'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TripFollowFragment boundTarget = this.target;
        // A null target means unbind already ran; a second call throws instead of clearing the
        // fields again.
        if (boundTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            boundTarget.tripContainer = null;
            boundTarget.positionIndicator = null;
            boundTarget.positionTextView = null;
            boundTarget.durationTextView = null;
            boundTarget.scrollView = null;
            boundTarget.durationIcon = null;
            boundTarget.header = null;
            // Removing the listener drops the anonymous listener's reference to the fragment.
            this.containerView.setOnClickListener(null);
            this.containerView = null;
        }
    }
}
