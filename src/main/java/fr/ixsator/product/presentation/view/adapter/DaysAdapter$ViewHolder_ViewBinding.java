/*
 * Attaches a day row holder to its label and container views by id when constructed, and detaches
 * them on unbind. The stored holder is nulled before the fields, so unbind works once and a repeat
 * call throws IllegalStateException.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public final class DaysAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DaysAdapter.ViewHolder target;

  public DaysAdapter$ViewHolder_ViewBinding(DaysAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.dayTextView = Utils.findRequiredViewAsType(source, R.id.day_of_week_item__text, "field 'dayTextView'", TextView.class);
    target.dayContainer = Utils.findRequiredViewAsType(source, R.id.day_of_week_item__container, "field 'dayContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DaysAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayTextView = null;
    target.dayContainer = null;
  }
}
