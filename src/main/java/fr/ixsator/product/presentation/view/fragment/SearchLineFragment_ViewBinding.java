/*
 * Connects a SearchLineFragment to its inflated layout. The constructor finds five views by id and
 * stores them in the fragment's fields, and unbind clears them again. ButterKnife.bind in the
 * fragment creates this object.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class SearchLineFragment_ViewBinding implements Unbinder {
  private SearchLineFragment target;

  /**
   * findRequiredViewAsType throws if an id is missing from source or the view has a different
   * type, so a layout lacking any of these five views fails at bind time rather than later; the
   * quoted field name appears in that error.
   */
  public SearchLineFragment_ViewBinding(SearchLineFragment target, View source) {
    this.target = target;

    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.fragment__select_line_content_layout, "field 'contentLayout'", CoordinatorLayout.class);
    target.recentFavoriteAndNearbyLines = Utils.findRequiredViewAsType(source, R.id.fragment__select_line_recents_favorite_nearby_list, "field 'recentFavoriteAndNearbyLines'", RecyclerView.class);
    target.lineSearchResult = Utils.findRequiredViewAsType(source, R.id.fragment__select_line_search_result_list, "field 'lineSearchResult'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.fragment__select_line_recents_loading, "field 'loadingLayout'", LinearLayout.class);
    target.noResultLayout = Utils.findRequiredViewAsType(source, R.id.fragment__select_line_no_result, "field 'noResultLayout'", LinearLayout.class);
  }

  /**
   * Can run only once: the target reference is cleared first, so a second call throws
   * IllegalStateException, and nulling the fields lets the old views be released.
   */
  @Override
  public void unbind() {
    SearchLineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.recentFavoriteAndNearbyLines = null;
    target.lineSearchResult = null;
    target.loadingLayout = null;
    target.noResultLayout = null;
  }
}
