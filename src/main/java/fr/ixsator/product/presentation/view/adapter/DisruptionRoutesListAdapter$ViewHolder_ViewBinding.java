/*
 * Binds a disruption route holder to three views, found by required lookup by id, and to four
 * boolean flags read from resources. The views come from the inflated row, while the flags come
 * from the row context's resources. unbind clears only the view fields and the stored holder, and
 * a second call throws.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

import me.grantland.widget.AutofitTextView;

public final class DisruptionRoutesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DisruptionRoutesListAdapter.ViewHolder target;

  public DisruptionRoutesListAdapter$ViewHolder_ViewBinding(DisruptionRoutesListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.lineName = Utils.findRequiredViewAsType(source, R.id.disruption_route_item_line_name, "field 'lineName'", TextView.class);
    target.lineNumber = Utils.findRequiredViewAsType(source, R.id.line_macaron_small__line_number, "field 'lineNumber'", AutofitTextView.class);
    target.lineNumberContainer = Utils.findRequiredViewAsType(source, R.id.line_macaron_small__container, "field 'lineNumberContainer'", LinearLayout.class);

    // The flags are read once here, before the holder binds any line. unbind leaves them
    // untouched, since they are plain booleans rather than view references.
    Resources res = source.getContext().getResources();
    target.canUseLineColorFromWebservice = res.getBoolean(R.bool.can_use_line_color_from_web_service);
    target.displayTransportModeInMacaroon = res.getBoolean(R.bool.generated__display_transport_mode_in_macaroon);
    target.setMacaronBackgroundToLineColor = res.getBoolean(R.bool.generated__set_macaroon_background_to_line_color);
    target.displayLineColorInLineNumberBackground = res.getBoolean(R.bool.generated__display_line_color_in_line_number_background);
  }

  @Override
  public void unbind() {
    DisruptionRoutesListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineName = null;
    target.lineNumber = null;
    target.lineNumberContainer = null;
  }
}
