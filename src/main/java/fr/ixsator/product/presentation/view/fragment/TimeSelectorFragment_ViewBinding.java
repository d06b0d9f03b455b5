/*
 * Wires the fragment's layout to its fields and click handlers, and later undoes that wiring. The
 * constructor looks up each required id under source and casts it to the field's type. For each of
 * the seven clickable views it keeps a reference and installs a listener that forwards to the
 * matching fragment method. It then loads the four description strings from the source view's
 * resources. unbind clears the view fields and detaches every listener, and may run only once per
 * instance.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class TimeSelectorFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how a second unbind is detected.
   */
  private TimeSelectorFragment target;

  /**
   * These stored views exist only so unbind can remove the listener from the same view it was
   * attached to.
   */
  private View cancelIconView;

  private View nowActionView;

  private View dateSelectorContainerView;

  private View timeSelectorContainerView;

  private View departureActionView;

  private View arrivalActionView;

  private View validTripTimeChoiceView;

  public TimeSelectorFragment_ViewBinding(final TimeSelectorFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a layout lacking any of these ids fails at
    // bind time rather than on first use.
    target.timeSelectorView = Utils.findRequiredView(source, R.id.plan_trip_date_time_picker, "field 'timeSelectorView'");
    target.timeSelectorBottomPart = Utils.findRequiredView(source, R.id.time_selector_bottom_part, "field 'timeSelectorBottomPart'");
    // The same view serves as both field and click target, so it is found once, cast for the
    // field, then given the listener.
    view = Utils.findRequiredView(source, R.id.trip_time_selector_close_window_icon, "field 'cancelIcon' and method 'closeTripTimeSelector'");
    target.cancelIcon = Utils.castView(view, R.id.trip_time_selector_close_window_icon, "field 'cancelIcon'", ImageView.class);
    cancelIconView = view;
    // The debouncing listener ignores further clicks until the previous click has been processed,
    // so a quick double tap calls the fragment method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeTripTimeSelector();
      }
    });
    view = Utils.findRequiredView(source, R.id.trip_time_selector_now, "field 'nowAction' and method 'onNowModeSelected'");
    target.nowAction = Utils.castView(view, R.id.trip_time_selector_now, "field 'nowAction'", LinearLayout.class);
    nowActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNowModeSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.trip_time_selector_date_picker_container, "field 'dateSelectorContainer' and method 'displayDatePicker'");
    target.dateSelectorContainer = Utils.castView(view, R.id.trip_time_selector_date_picker_container, "field 'dateSelectorContainer'", LinearLayout.class);
    dateSelectorContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.displayDatePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.trip_time_selector_time_picker_container, "field 'timeSelectorContainer' and method 'displayTimePicker'");
    target.timeSelectorContainer = Utils.castView(view, R.id.trip_time_selector_time_picker_container, "field 'timeSelectorContainer'", LinearLayout.class);
    timeSelectorContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.displayTimePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.trip_time_selector_departure, "field 'departureAction' and method 'onTripLeaveSelected'");
    target.departureAction = Utils.castView(view, R.id.trip_time_selector_departure, "field 'departureAction'", TextView.class);
    departureActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTripLeaveSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.trip_time_selector_arrival, "field 'arrivalAction' and method 'onTripArriveSelected'");
    target.arrivalAction = Utils.castView(view, R.id.trip_time_selector_arrival, "field 'arrivalAction'", TextView.class);
    arrivalActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTripArriveSelected();
      }
    });
    // Views without a click handler are looked up and cast in a single call.
    target.departureAndArrivalContainer = Utils.findRequiredViewAsType(source, R.id.trip_time_selector_departure_and_arrival_container, "field 'departureAndArrivalContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.trip_time_selector_ok, "field 'validTripTimeChoice' and method 'onDateTimeChosen'");
    target.validTripTimeChoice = Utils.castView(view, R.id.trip_time_selector_ok, "field 'validTripTimeChoice'", Button.class);
    validTripTimeChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDateTimeChosen();
      }
    });
    target.datePickerDisplayer = Utils.findRequiredViewAsType(source, R.id.trip_time_selector_date_picker, "field 'datePickerDisplayer'", TextView.class);
    target.timePickerDisplayer = Utils.findRequiredViewAsType(source, R.id.trip_time_selector_time_picker, "field 'timePickerDisplayer'", TextView.class);
    target.datePickerIcon = Utils.findRequiredViewAsType(source, R.id.trip_time_selector_date_picker_icon, "field 'datePickerIcon'", ImageView.class);
    target.timePickerIcon = Utils.findRequiredViewAsType(source, R.id.trip_time_selector_time_picker_icon, "field 'timePickerIcon'", ImageView.class);

    // The strings come from the source view's context, so they follow that context's configuration
    // at the time of binding.
    Resources res = source.getContext().getResources();
    target.departAtDescription = res.getString(R.string.trip_time_selector_select_trip_time_departure_description);
    target.arriveByDescription = res.getString(R.string.trip_time_selector_select_trip_time_arrival_description);
    target.activatedDescription = res.getString(R.string.selected);
    target.unactivatedDescription = res.getString(R.string.unselected);
  }

  @Override
  public void unbind() {
    TimeSelectorFragment target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are nulled; the description strings stay on the fragment.
    target.timeSelectorView = null;
    target.timeSelectorBottomPart = null;
    target.cancelIcon = null;
    target.nowAction = null;
    target.dateSelectorContainer = null;
    target.timeSelectorContainer = null;
    target.departureAction = null;
    target.arrivalAction = null;
    target.departureAndArrivalContainer = null;
    target.validTripTimeChoice = null;
    target.datePickerDisplayer = null;
    target.timePickerDisplayer = null;
    target.datePickerIcon = null;
    target.timePickerIcon = null;

    // Each listener holds the fragment through target, so it is removed from its view before the
    // stored reference is dropped.
    cancelIconView.setOnClickListener(null);
    cancelIconView = null;
    nowActionView.setOnClickListener(null);
    nowActionView = null;
    dateSelectorContainerView.setOnClickListener(null);
    dateSelectorContainerView = null;
    timeSelectorContainerView.setOnClickListener(null);
    timeSelectorContainerView = null;
    departureActionView.setOnClickListener(null);
    departureActionView = null;
    arrivalActionView.setOnClickListener(null);
    arrivalActionView = null;
    validTripTimeChoiceView.setOnClickListener(null);
    validTripTimeChoiceView = null;
  }
}
