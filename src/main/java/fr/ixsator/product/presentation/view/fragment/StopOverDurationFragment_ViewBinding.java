/*
 * Connects a StopOverDurationFragment to its inflated layout. The constructor looks up each view
 * by id, stores it in the fragment's fields, and attaches debounced click listeners that call
 * onCloseIconClicked and onConfirmDuration. unbind reverses this by clearing the fields and
 * detaching the listeners, and it may run only once.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class StopOverDurationFragment_ViewBinding implements Unbinder {
  private StopOverDurationFragment target;

  /**
   * closeIconView and validDurationView hold the clickable views so that unbind can remove their
   * listeners after the fragment fields are cleared.
   */
  private View closeIconView;

  private View validDurationView;

  public StopOverDurationFragment_ViewBinding(final StopOverDurationFragment target, View source) {
    this.target = target;

    // findRequiredView and the typed lookups throw when an id is missing from source, and castView
    // throws when the view has another type, so the layout must contain every id bound here.
    target.stopOverGlobalContainer = Utils.findRequiredView(source, R.id.stop_over_duration_container, "field 'stopOverGlobalContainer'");
    View view;
    view = Utils.findRequiredView(source, R.id.stop_over_duration_close_window_icon, "field 'closeIcon' and method 'onCloseIconClicked'");
    target.closeIcon = Utils.castView(view, R.id.stop_over_duration_close_window_icon, "field 'closeIcon'", ImageView.class);
    closeIconView = view;
    // DebouncingOnClickListener drops further clicks until its debounce resets, so a quick double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseIconClicked();
      }
    });
    target.durationStopOverList = Utils.findRequiredViewAsType(source, R.id.stopover_duration_list, "field 'durationStopOverList'", RecyclerView.class);
    target.durationChosen = Utils.findRequiredViewAsType(source, R.id.stopover_selected_duration, "field 'durationChosen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stop_over_valid_duration, "field 'validDuration' and method 'onConfirmDuration'");
    target.validDuration = Utils.castView(view, R.id.stop_over_valid_duration, "field 'validDuration'", Button.class);
    validDurationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmDuration();
      }
    });
  }

  @Override
  public void unbind() {
    StopOverDurationFragment target = this.target;
    // A second unbind throws IllegalStateException because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stopOverGlobalContainer = null;
    target.closeIcon = null;
    target.durationStopOverList = null;
    target.durationChosen = null;
    target.validDuration = null;

    closeIconView.setOnClickListener(null);
    closeIconView = null;
    validDurationView.setOnClickListener(null);
    validDurationView = null;
  }
}
