/*
 * Binds a StopOverDurationAdapter.ViewHolder to its row by looking up the duration text and its
 * container by id. unbind clears both references and throws if called a second time.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public final class StopOverDurationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StopOverDurationAdapter.ViewHolder target;

  public StopOverDurationAdapter$ViewHolder_ViewBinding(StopOverDurationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups are required and type-checked, so a row layout that lacks either id or holds
    // another view class there fails here.
    target.durationItem = Utils.findRequiredViewAsType(source, R.id.stop_over_duration_item, "field 'durationItem'", TextView.class);
    target.durationItemContainer = Utils.findRequiredViewAsType(source, R.id.stop_over_duration_item_container, "field 'durationItemContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StopOverDurationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.durationItem = null;
    target.durationItemContainer = null;
  }
}
