/*
 * Finds the title TextView of a section header row inside the given view and stores it into the
 * holder, then clears that field again on unbind; a second unbind call throws because target is
 * already null.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public final class SearchTripPointsListAdapter$TripPointSectionHeaderViewHolder_ViewBinding implements Unbinder {
  private SearchTripPointsListAdapter.TripPointSectionHeaderViewHolder target;

  public SearchTripPointsListAdapter$TripPointSectionHeaderViewHolder_ViewBinding(
      SearchTripPointsListAdapter.TripPointSectionHeaderViewHolder target, View source) {
    // Kept so unbind can clear the same holder's field.
    this.target = target;

    // Throws if the title id is missing from source or is not a TextView; the quoted string only
    // names the field in that error.
    target.sectionHeaderName = Utils.findRequiredViewAsType(source, R.id.search_fragment__section_header_title, "field 'sectionHeaderName'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchTripPointsListAdapter.TripPointSectionHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionHeaderName = null;
  }
}
