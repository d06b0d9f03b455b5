/*
 * Connects AlertEditorFragment to its inflated layout. The constructor looks up each required view
 * by id, stores it in the fragment's fields and attaches click listeners that call the fragment's
 * handler methods. The clickable views are also kept here, so that unbind can detach their
 * listeners and then drop every reference, after which this instance can't be used again.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class AlertEditorFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the bindings as already released.
   */
  private AlertEditorFragment target;

  private View endDateLayoutView;

  private View startDateLayoutView;

  private View confirmButtonView;

  private View closeWindowIconView;

  /**
   * Each lookup throws IllegalStateException naming the field or method if the id is missing from
   * the layout or the view has the wrong type, so the layout and the fragment must stay in step.
   */
  public AlertEditorFragment_ViewBinding(final AlertEditorFragment target, View source) {
    this.target = target;

    View view;
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.alert_editor_fragment__container, "field 'containerLayout'", RelativeLayout.class);
    target.dayListRecyclerView = Utils.findRequiredViewAsType(source, R.id.alert_editor_fragment__day_list, "field 'dayListRecyclerView'", RecyclerView.class);
    target.startDateTextView = Utils.findRequiredViewAsType(source, R.id.alert_editor_fragment__start_date, "field 'startDateTextView'", TextView.class);
    target.startDateLabelTextView = Utils.findRequiredViewAsType(source, R.id.alert_editor_fragment__start_date_label, "field 'startDateLabelTextView'", TextView.class);
    target.endDateTextView = Utils.findRequiredViewAsType(source, R.id.alert_editor_fragment__end_date, "field 'endDateTextView'", TextView.class);
    target.endDateLabelTextView = Utils.findRequiredViewAsType(source, R.id.alert_editor_fragment__end_date_label, "field 'endDateLabelTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.alert_editor_fragment__title, "field 'titleTextView'", TextView.class);
    // The confirm button is both a field and a click target, so it is fetched once as a plain View
    // and then cast to Button.
    view = Utils.findRequiredView(source, R.id.alert_editor_fragment__confirm_button, "field 'confirmButton' and method 'confirmAlertEdition'");
    target.confirmButton = Utils.castView(view, R.id.alert_editor_fragment__confirm_button, "field 'confirmButton'", Button.class);
    confirmButtonView = view;
    // Debouncing listeners drop extra clicks that arrive before the current one has been handled,
    // so a quick double tap confirms only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmAlertEdition();
      }
    });
    // The close icon has no field in the fragment. Only its listener is wired, and the view is
    // kept here for unbind.
    view = Utils.findRequiredView(source, R.id.alert_editor_fragment__close_window_icon, "method 'closeFragment'");
    closeWindowIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.alert_editor_fragment__start_date_layout, "method 'showStartDatePicker'");
    startDateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showStartDatePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.alert_editor_fragment__end_date_layout, "method 'showEndDatePicker'");
    endDateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showEndDatePicker();
      }
    });
  }

  @Override
  public void unbind() {
    AlertEditorFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.containerLayout = null;
    target.dayListRecyclerView = null;
    target.startDateTextView = null;
    target.startDateLabelTextView = null;
    target.endDateTextView = null;
    target.endDateLabelTextView = null;
    target.titleTextView = null;
    target.confirmButton = null;

    // Removing the listeners stops these views from calling back into the fragment after
    // unbinding.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    closeWindowIconView.setOnClickListener(null);
    closeWindowIconView = null;
    startDateLayoutView.setOnClickListener(null);
    startDateLayoutView = null;
    endDateLayoutView.setOnClickListener(null);
    endDateLayoutView = null;

    this.target = null;
  }
}
