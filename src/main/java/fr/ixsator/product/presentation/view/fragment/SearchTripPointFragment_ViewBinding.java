/*
 * Stores the fragment's content layout and trip point list, found by id in the inflated view.
 * unbind clears them and can run only once, throwing IllegalStateException on a second call.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class SearchTripPointFragment_ViewBinding implements Unbinder {
  private SearchTripPointFragment target;

  public SearchTripPointFragment_ViewBinding(SearchTripPointFragment target, View source) {
    this.target = target;

    // Throws at bind time if either id is missing from source or the view has a different type.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.activity__search_content_layout, "field 'contentLayout'", CoordinatorLayout.class);
    target.tripPointsListView = Utils.findRequiredViewAsType(source, R.id.fragment__search_trip_points_list, "field 'tripPointsListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchTripPointFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.tripPointsListView = null;
  }
}
