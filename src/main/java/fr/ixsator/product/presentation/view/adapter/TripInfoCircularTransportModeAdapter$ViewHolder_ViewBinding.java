/*
 * Binds and unbinds the view fields of the transport-mode adapter's view holder. The constructor
 * fills container with a plain lookup and transportModeIcon with an optional typed lookup. unbind
 * nulls both fields and clears the target, so a second unbind throws IllegalStateException.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public final class TripInfoCircularTransportModeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TripInfoCircularTransportModeAdapter.ViewHolder target;

  public TripInfoCircularTransportModeAdapter$ViewHolder_ViewBinding(
      TripInfoCircularTransportModeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.container = source.findViewById(R.id.trip_info_stop_detail_circular_icon_container);
    // The optional lookup leaves the field null when the id is absent instead of failing.
    target.transportModeIcon = Utils.findOptionalViewAsType(source, R.id.trip_info_stop_detail_circular_icon, "field 'transportModeIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    TripInfoCircularTransportModeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.transportModeIcon = null;
  }
}
