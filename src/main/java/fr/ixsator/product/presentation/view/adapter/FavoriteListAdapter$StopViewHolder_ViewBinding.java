/*
 * Extends the place binding for stop rows. After all place and panel fields are bound, it adds the
 * next-departures view and re-attaches the view-more listener. In unbind it clears both before the
 * place binding clears its own fields.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public final class FavoriteListAdapter$StopViewHolder_ViewBinding extends FavoriteListAdapter$PlaceViewHolder_ViewBinding {
  private FavoriteListAdapter.StopViewHolder target;

  private View viewMoreView;

  public FavoriteListAdapter$StopViewHolder_ViewBinding(final FavoriteListAdapter.StopViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.nextDeparturesButton = Utils.findRequiredView(source, R.id.favorite_bottom_stop__next_departure, "field 'nextDeparturesButton'");
    // setOnClickListener replaces the listener that the place binding set on this same view, so
    // only one listener is active on it.
    view = Utils.findRequiredView(source, R.id.favorite_bottom_stop_info_stop_info, "method 'viewMoreClicked'");
    viewMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewMoreClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FavoriteListAdapter.StopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextDeparturesButton = null;

    viewMoreView.setOnClickListener(null);
    viewMoreView = null;

    super.unbind();
  }
}
