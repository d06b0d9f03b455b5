/*
 * Connects a plan section header holder to its layout: the constructor finds the required title
 * view in the source view and stores it in the holder, and unbind clears it again.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public final class DownloadPlanListAdapter$PlanSectionHeaderViewHolder_ViewBinding implements Unbinder {
  private DownloadPlanListAdapter.PlanSectionHeaderViewHolder target;

  public DownloadPlanListAdapter$PlanSectionHeaderViewHolder_ViewBinding(DownloadPlanListAdapter.PlanSectionHeaderViewHolder target,
      View source) {
    this.target = target;

    target.sectionHeaderName = Utils.findRequiredViewAsType(source, R.id.plan_section_header_title, "field 'sectionHeaderName'", TextView.class);
  }

  @Override
  public void unbind() {
    DownloadPlanListAdapter.PlanSectionHeaderViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the fields are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionHeaderName = null;
  }
}
