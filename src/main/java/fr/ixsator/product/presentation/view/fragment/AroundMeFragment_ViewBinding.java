/*
 * Finds the RecyclerView in AroundMeFragment's inflated layout and assigns it to the fragment;
 * unbind clears it.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class AroundMeFragment_ViewBinding implements Unbinder {
  private AroundMeFragment target;

  public AroundMeFragment_ViewBinding(AroundMeFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.around_me_fragment__recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AroundMeFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
