/*
 * Looks up each view of a disruption item row by id and stores it in the matching
 * ServiceUpdateAdapter.ItemViewHolder field, then sets all of them back to null in unbind. The
 * constructor fills every field once. unbind clears its own holder reference before releasing the
 * fields, so only the first call succeeds and any further call throws IllegalStateException.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public final class ServiceUpdateAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ServiceUpdateAdapter.ItemViewHolder target;

  public ServiceUpdateAdapter$ItemViewHolder_ViewBinding(ServiceUpdateAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType fails if the id is absent from the row or
    // the view is not of the given class, and the quoted field name goes into that error message.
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
    // The separator is bound as a plain View, so the lookup accepts any view type under that id.
    target.separator = Utils.findRequiredView(source, R.id.service_update_icon_disruption_view, "field 'separator'");
  }

  @Override
  public void unbind() {
    ServiceUpdateAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields makes a repeated unbind find null and throw, instead
    // of clearing the fields twice.
    this.target = null;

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
