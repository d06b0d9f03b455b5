/*
 * Connects a line search result row to its holder. The constructor finds seven required child
 * views by id and stores them in the holder fields. It then reads four boolean flags and one
 * string from the row context's resources into the holder. unbind nulls only the view fields and
 * the holder reference, so the resource values stay set; a second unbind throws.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public final class SearchLinesListAdapter$LineSearchItemViewHolder_ViewBinding implements Unbinder {
  private SearchLinesListAdapter.LineSearchItemViewHolder target;

  public SearchLinesListAdapter$LineSearchItemViewHolder_ViewBinding(SearchLinesListAdapter.LineSearchItemViewHolder target,
      View source) {
    this.target = target;

    // container is looked up as a plain View with no type check, unlike the other six views.
    target.container = Utils.findRequiredView(source, R.id.search_line_fragment__container, "field 'container'");
    target.lineNumberContainer = Utils.findRequiredViewAsType(source, R.id.line__macaroon_container, "field 'lineNumberContainer'", LinearLayout.class);
    target.lineNumberMacaron = Utils.findRequiredViewAsType(source, R.id.line__macaroon_text, "field 'lineNumberMacaron'", TextView.class);
    target.transportModeIconMacaron = Utils.findRequiredViewAsType(source, R.id.line__macaroon_transport_icon, "field 'transportModeIconMacaron'", ImageView.class);
    target.lineName = Utils.findRequiredViewAsType(source, R.id.search_line_fragment__line_name, "field 'lineName'", TextView.class);
    target.lineProvider = Utils.findRequiredViewAsType(source, R.id.search_line_fragment__line_provider, "field 'lineProvider'", TextView.class);
    target.transportModeIcon = Utils.findRequiredViewAsType(source, R.id.search_line_transport_mode_icon, "field 'transportModeIcon'", ImageView.class);

    // Resource values come from the inflated row's context, so they follow that context's
    // configuration. They are read once per holder here, not on each bind.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.canUseLineColorFromWebService = res.getBoolean(R.bool.can_use_line_color_from_web_service);
    target.displayTransportModeIcon = res.getBoolean(R.bool.generated__display_transport_mode_in_macaroon);
    target.setMacaronBackgroundToLineColor = res.getBoolean(R.bool.generated__set_macaroon_background_to_line_color);
    target.displayLineColorInLineNumberBackground = res.getBoolean(R.bool.generated__display_line_color_in_line_number_background);
    target.contentDescription = res.getString(R.string.select_line_in_list);
  }

  @Override
  public void unbind() {
    SearchLinesListAdapter.LineSearchItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.lineNumberContainer = null;
    target.lineNumberMacaron = null;
    target.transportModeIconMacaron = null;
    target.lineName = null;
    target.lineProvider = null;
    target.transportModeIcon = null;
  }
}
