/*
 * Puts the header row's title TextView into a ServiceUpdateAdapter.HeaderViewHolder by id, and
 * clears it in unbind. unbind drops the holder reference before clearing, so only the first call
 * succeeds and any later call throws IllegalStateException.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public final class ServiceUpdateAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ServiceUpdateAdapter.HeaderViewHolder target;

  public ServiceUpdateAdapter$HeaderViewHolder_ViewBinding(ServiceUpdateAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.headerName = Utils.findRequiredViewAsType(source, R.id.service_update_header_name, "field 'headerName'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceUpdateAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerName = null;
  }
}
