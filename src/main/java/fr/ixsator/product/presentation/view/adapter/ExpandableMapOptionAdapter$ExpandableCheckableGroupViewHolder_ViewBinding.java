/*
 * Binds the group row of the map option list to its holder. It stores the checkable icon and the
 * group title in the holder and sets a debounced click listener on the icon that calls
 * onAllCheckedItemClicked. The icon view is also kept here, so unbind can remove that listener
 * after clearing the holder's fields and target.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public final class ExpandableMapOptionAdapter$ExpandableCheckableGroupViewHolder_ViewBinding implements Unbinder {
  private ExpandableMapOptionAdapter.ExpandableCheckableGroupViewHolder target;

  private View checkableIconView;

  public ExpandableMapOptionAdapter$ExpandableCheckableGroupViewHolder_ViewBinding(final ExpandableMapOptionAdapter.ExpandableCheckableGroupViewHolder target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener; the cast then checks that the view
    // is an ImageView.
    view = Utils.findRequiredView(source, R.id.map_filter_option_checkable_icon, "field 'checkableIcon' and method 'onAllCheckedItemClicked'");
    target.checkableIcon = Utils.castView(view, R.id.map_filter_option_checkable_icon, "field 'checkableIcon'", ImageView.class);
    checkableIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllCheckedItemClicked();
      }
    });
    target.groupTitle = Utils.findRequiredViewAsType(source, R.id.map_filter_option_checkable_group_title, "field 'groupTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpandableMapOptionAdapter.ExpandableCheckableGroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkableIcon = null;
    target.groupTitle = null;

    checkableIconView.setOnClickListener(null);
    checkableIconView = null;
  }
}
