/*
 * Binds StopDetailDisruptionInfoViewHolder to its layout: the constructor looks up each annotated
 * view in the source view and reads two integer resources into the holder's fields, and unbind
 * later clears the view references. ButterKnife.bind in the base holder constructor reaches this
 * class, so it runs before the subclass constructor body.
 */
package fr.ixsator.product.presentation.view.adapter.holder;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class StopDetailDisruptionInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks bindings that are already cleared.
   */
  private StopDetailDisruptionInfoViewHolder target;

  /**
   * source is the holder's item view, and every id below must exist in it.
   */
  public StopDetailDisruptionInfoViewHolder_ViewBinding(StopDetailDisruptionInfoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the given
    // class; the quoted field name goes into that error message.
    target.disruptionName = Utils.findRequiredViewAsType(source, R.id.service_update_name_disruption, "field 'disruptionName'", TextView.class);
    target.disruptionIcon = Utils.findRequiredViewAsType(source, R.id.service_update_icon_disruption, "field 'disruptionIcon'", ImageView.class);
    target.startValidityDateContainer = Utils.findRequiredViewAsType(source, R.id.service_update_from_date_container, "field 'startValidityDateContainer'", LinearLayout.class);
    target.startValidityDate = Utils.findRequiredViewAsType(source, R.id.service_update_from_date_text, "field 'startValidityDate'", TextView.class);
    target.endValidityDateContainer = Utils.findRequiredViewAsType(source, R.id.service_update_to_date_container, "field 'endValidityDateContainer'", LinearLayout.class);
    target.affectedRoutesContainer = Utils.findRequiredViewAsType(source, R.id.service_update_disrupted_line_list_container, "field 'affectedRoutesContainer'", LinearLayout.class);
    target.endValidityDate = Utils.findRequiredViewAsType(source, R.id.service_update_to_date_text, "field 'endValidityDate'", TextView.class);
    target.affectedRouteNumber = Utils.findRequiredViewAsType(source, R.id.service_update_affected_routes_number, "field 'affectedRouteNumber'", TextView.class);
    target.providers = Utils.findRequiredViewAsType(source, R.id.service_update_providers, "field 'providers'", TextView.class);
    target.affectedRoutes = Utils.findRequiredViewAsType(source, R.id.service_update_disrupted_line_list, "field 'affectedRoutes'", RecyclerView.class);
    target.disruptionItemContainer = Utils.findRequiredViewAsType(source, R.id.disruption_item_container, "field 'disruptionItemContainer'", RelativeLayout.class);
    // Plain findRequiredView with no type check, since the field is declared as View.
    target.separator = Utils.findRequiredView(source, R.id.service_update_icon_disruption_view, "field 'separator'");
    // Both integer values come from the resources of the holder view's context.
    Resources res = source.getContext().getResources();
    target.useTransitActivated = res.getInteger(R.integer.generated__use_transit_option_activated);
    target.maxLinesNumberToDisplay = res.getInteger(R.integer.generated__services_updates__max_line_number_displayed_in_disruption_list);
  }

  @Override
  public void unbind() {
    StopDetailDisruptionInfoViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are nulled; the two integer fields keep their values.
    target.disruptionName = null;
    target.disruptionIcon = null;
    target.startValidityDateContainer = null;
    target.startValidityDate = null;
    target.endValidityDateContainer = null;
    target.affectedRoutesContainer = null;
    target.endValidityDate = null;
    target.affectedRouteNumber = null;
    target.providers = null;
    target.affectedRoutes = null;
    target.disruptionItemContainer = null;
    target.separator = null;
  }
}
