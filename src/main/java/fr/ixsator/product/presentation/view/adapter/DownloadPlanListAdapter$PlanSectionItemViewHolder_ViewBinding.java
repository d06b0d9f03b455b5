/*
 * Wires a plan section item holder to its row view. The constructor stores the name text, the
 * download icon and the progress bar in the holder. It also adds debounced click listeners on the
 * icon and on the info layout, which call the holder's onIconClick and onPlanSectionInfoClick. The
 * two clicked views are kept in fields so unbind can detach their listeners after clearing the
 * holder's fields.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public final class DownloadPlanListAdapter$PlanSectionItemViewHolder_ViewBinding implements Unbinder {
  private DownloadPlanListAdapter.PlanSectionItemViewHolder target;

  private View iconView;

  private View infoLayoutView;

  public DownloadPlanListAdapter$PlanSectionItemViewHolder_ViewBinding(final DownloadPlanListAdapter.PlanSectionItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.planSectionName = Utils.findRequiredViewAsType(source, R.id.plan_section__name, "field 'planSectionName'", TextView.class);
    // The icon view is both a bound field and a click target, so it is looked up once and then
    // cast to ImageView.
    view = Utils.findRequiredView(source, R.id.plan_section__dl_icon, "field 'planSectionDLIcon' and method 'onIconClick'");
    target.planSectionDLIcon = Utils.castView(view, R.id.plan_section__dl_icon, "field 'planSectionDLIcon'", ImageView.class);
    iconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClick();
      }
    });
    target.planSectionProgressBar = Utils.findRequiredViewAsType(source, R.id.plan_section_progress, "field 'planSectionProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.plan_section__info_layout, "method 'onPlanSectionInfoClick'");
    infoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlanSectionInfoClick();
      }
    });
  }

  @Override
  public void unbind() {
    DownloadPlanListAdapter.PlanSectionItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw, so the listeners are detached at most
    // once.
    this.target = null;

    target.planSectionName = null;
    target.planSectionDLIcon = null;
    target.planSectionProgressBar = null;

    iconView.setOnClickListener(null);
    iconView = null;

    infoLayoutView.setOnClickListener(null);
    infoLayoutView = null;
  }
}
