/*
 * Connects a StructuringLineInfoFragment to its layout. The constructor looks up the five info
 * views and the favourite button by id and stores them in the fragment. It then adds debounced
 * click listeners to the favourite button, the optional close button and the line details view,
 * and each listener calls the matching fragment method. unbind clears the fields and detaches the
 * listeners, and may run only once.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class StructuringLineInfoFragment_ViewBinding implements Unbinder {
  private StructuringLineInfoFragment target;

  /**
   * favoriteIconView, closeView and lineDetailsView are kept so that unbind can remove their
   * listeners after the target's fields are cleared.
   */
  private View favoriteIconView;

  private View closeView;

  private View lineDetailsView;

  public StructuringLineInfoFragment_ViewBinding(final StructuringLineInfoFragment target,
      View source) {
    this.target = target;

    View view;
    target.infoName = Utils.findRequiredViewAsType(source, R.id.fragment__structuring_line__info_name, "field 'infoName'", TextView.class);
    target.infoIconContainer = Utils.findRequiredViewAsType(source, R.id.fragment__structuring_line__transport_mode_container, "field 'infoIconContainer'", LinearLayout.class);
    target.infoIcon = Utils.findRequiredViewAsType(source, R.id.fragment__structuring_line__info_transport_mode_icon, "field 'infoIcon'", ImageView.class);
    target.infoLineNumber = Utils.findRequiredViewAsType(source, R.id.fragment__structuring_line__info_transport_mode_number, "field 'infoLineNumber'", TextView.class);
    target.infoProvider = Utils.findRequiredViewAsType(source, R.id.fragment__structuring_line__info_provider, "field 'infoProvider'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment__structuring_line__favorite_button, "field 'favoriteIcon' and method 'onFavoriteClick'");
    target.favoriteIcon = Utils.castView(view, R.id.fragment__structuring_line__favorite_button, "field 'favoriteIcon'", ImageView.class);
    favoriteIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFavoriteClick();
      }
    });
    // Plain findViewById is used instead of a required lookup, so a layout without the close id is
    // accepted; closeView then stays null and onClose cannot be reached.
    view = source.findViewById(R.id.fragment__structuring_line__info_close);
    if (view != null) {
      closeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClose();
        }
      });
    }
    // The line details view is bound only for its click and has no field in the fragment, yet a
    // layout without it still throws.
    view = Utils.findRequiredView(source, R.id.fragment__structuring_line__line_details, "method 'onLineDetailsClick'");
    lineDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLineDetailsClick();
      }
    });
  }

  @Override
  public void unbind() {
    StructuringLineInfoFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoName = null;
    target.infoIconContainer = null;
    target.infoIcon = null;
    target.infoLineNumber = null;
    target.infoProvider = null;
    target.favoriteIcon = null;

    favoriteIconView.setOnClickListener(null);
    favoriteIconView = null;
    // The null check matches the optional lookup in the constructor.
    if (closeView != null) {
      closeView.setOnClickListener(null);
      closeView = null;
    }
    lineDetailsView.setOnClickListener(null);
    lineDetailsView = null;
  }
}
