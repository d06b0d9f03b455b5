/*
 * Connects a credit item holder to the name, location and logo views of an inflated row, and
 * releases them on unbind. The constructor keeps the holder and fills each field by a required,
 * typed lookup by id. unbind nulls the stored holder before clearing the fields, so any later call
 * to it throws IllegalStateException.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public final class CreditListAdapter$CreditItemViewHolder_ViewBinding implements Unbinder {
  private CreditListAdapter.CreditItemViewHolder target;

  public CreditListAdapter$CreditItemViewHolder_ViewBinding(CreditListAdapter.CreditItemViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.credit_item__name, "field 'name'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.credit_item__location, "field 'location'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.credit_item__logo, "field 'logo'", ImageView.class);
  }

  @Override
  public void unbind() {
    CreditListAdapter.CreditItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.location = null;
    target.logo = null;
  }
}
