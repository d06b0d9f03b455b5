/*
 * Links FavoriteFragment's inflated layout to its field and its click handler. The constructor
 * looks up the recycler view and the floating button, and a debouncing listener passes button
 * clicks to onFloatingButtonClicked. If the layout lacks either view, the required lookup fails
 * with the description given. unbind undoes this exactly once.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class FavoriteFragment_ViewBinding implements Unbinder {
  private FavoriteFragment target;

  private View floatingButtonView;

  public FavoriteFragment_ViewBinding(final FavoriteFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.favorite_fragment__recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.favorite_fragment__floating_action_button, "method 'onFloatingButtonClicked'");
    floatingButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFloatingButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FavoriteFragment target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    floatingButtonView.setOnClickListener(null);
    floatingButtonView = null;
  }
}
