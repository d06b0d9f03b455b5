/*
 * Connects a section header row to its holder by finding the required title TextView by id. unbind
 * clears that field and the holder reference, and throws if called twice.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public final class SearchLinesListAdapter$LineSectionHeaderViewHolder_ViewBinding implements Unbinder {
  private SearchLinesListAdapter.LineSectionHeaderViewHolder target;

  public SearchLinesListAdapter$LineSectionHeaderViewHolder_ViewBinding(SearchLinesListAdapter.LineSectionHeaderViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the header layout lacks this id or holds another view type under it.
    target.sectionHeaderName = Utils.findRequiredViewAsType(source, R.id.search_fragment__section_header_title, "field 'sectionHeaderName'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchLinesListAdapter.LineSectionHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionHeaderName = null;
  }
}
