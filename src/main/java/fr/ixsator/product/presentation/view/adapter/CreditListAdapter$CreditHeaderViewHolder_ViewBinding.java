/*
 * Fills a credit header holder's text view from an inflated row and later clears it again. The
 * constructor stores the holder and does a required, typed lookup by id. unbind may run only once:
 * the first call nulls the stored holder, and a second call then throws.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public final class CreditListAdapter$CreditHeaderViewHolder_ViewBinding implements Unbinder {
  private CreditListAdapter.CreditHeaderViewHolder target;

  public CreditListAdapter$CreditHeaderViewHolder_ViewBinding(CreditListAdapter.CreditHeaderViewHolder target,
      View source) {
    this.target = target;

    target.headerText = Utils.findRequiredViewAsType(source, R.id.credit_header_item__header_text, "field 'headerText'", TextView.class);
  }

  @Override
  public void unbind() {
    CreditListAdapter.CreditHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerText = null;
  }
}
