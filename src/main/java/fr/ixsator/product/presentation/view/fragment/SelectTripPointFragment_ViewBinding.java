/*
 * Looks up the fragment's three views by id in the inflated root when constructed and clears them
 * on unbind; a non-null target marks the binding as still live.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

/**
 * Binds SelectTripPointFragment's two lists and its message text from the inflated layout.
 */
public class SelectTripPointFragment_ViewBinding implements Unbinder {
  private SelectTripPointFragment target;

  public SelectTripPointFragment_ViewBinding(SelectTripPointFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // the layout or the view is not of the given class.
    target.favoritesListView = Utils.findRequiredViewAsType(source, R.id.fragment__select_trip_point__favorites_list, "field 'favoritesListView'", RecyclerView.class);
    target.tripPointsListView = Utils.findRequiredViewAsType(source, R.id.fragment__select_trip_point__results_list, "field 'tripPointsListView'", RecyclerView.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.fragment__select_trip_point__message, "field 'messageView'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectTripPointFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null and must not be used until the fragment binds
    // again.
    target.favoritesListView = null;
    target.tripPointsListView = null;
    target.messageView = null;
  }
}
