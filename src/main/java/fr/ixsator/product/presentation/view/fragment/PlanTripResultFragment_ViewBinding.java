/*
 * Links PlanTripResultFragment to its inflated layout. The constructor looks up each required view
 * by id and assigns it to the fragment's fields, and routes clicks on the no-result retry button
 * to onClearOptionClicked. unbind clears those fields and removes the listener.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class PlanTripResultFragment_ViewBinding implements Unbinder {
  private PlanTripResultFragment target;

  private View noResultRetryView;

  public PlanTripResultFragment_ViewBinding(final PlanTripResultFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // description names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.plan_trip_result_fragment__recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.plan_trip_result_fragment__swipe_to_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.plan_trip_result_fragment__base_linear_layout, "field 'mainContent'", LinearLayout.class);
    target.baseRelativeLayout = Utils.findRequiredViewAsType(source, R.id.plan_trip_result_fragment__base_layout, "field 'baseRelativeLayout'", RelativeLayout.class);
    target.disclaimer = Utils.findRequiredView(source, R.id.plan_trip_result_fragment__disclaimer, "field 'disclaimer'");
    view = Utils.findRequiredView(source, R.id.plan_trip_result_fragment_no_result_retry, "method 'onClearOptionClicked'");
    noResultRetryView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap calls
    // onClearOptionClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClearOptionClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PlanTripResultFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.mainContent = null;
    target.baseRelativeLayout = null;
    target.disclaimer = null;

    // Removing the listener drops the button's reference to the fragment.
    noResultRetryView.setOnClickListener(null);
    noResultRetryView = null;
  }
}
