/*
 * Binds the layout views of ODScheduleActivity to its fields and wires the calendar and day
 * buttons to the activity's click methods. unbind undoes all of it. The constructor lets the base
 * binding fill the inherited fields first, then resolves each view by id. The three clickable
 * views are also kept here so their listeners can be removed later. unbind clears the activity
 * fields, then the listeners, then the base bindings, and may be called only once.
 */
package fr.ixsator.product.presentation.view.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class ODScheduleActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already cleared.
   */
  private ODScheduleActivity target;

  private View nextDayButtonView;

  private View previousDayButtonView;

  private View calendarButtonView;

  public ODScheduleActivity_ViewBinding(final ODScheduleActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.od_schedule_activity__layout, "field 'contentLayout'", RelativeLayout.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.od_schedule_activity__container, "field 'containerLayout'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity__search_toolbar, "field 'toolbar'", Toolbar.class);
    target.itineraryPanelContainer = Utils.findRequiredViewAsType(source, R.id.od_schedule_activity__itinerary_container, "field 'itineraryPanelContainer'", FrameLayout.class);
    target.resultContainer = Utils.findRequiredViewAsType(source, R.id.od_schedule_activity__main_content, "field 'resultContainer'", LinearLayout.class);
    target.tripListRecyclerView = Utils.findRequiredViewAsType(source, R.id.od_schedule_activity__trip_list, "field 'tripListRecyclerView'", RecyclerView.class);
    target.appBarContent = Utils.findRequiredViewAsType(source, R.id.od_schedule_activity__appbar_content, "field 'appBarContent'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.od_schedule_activity__appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.actionBarLayout = Utils.findRequiredViewAsType(source, R.id.od_schedule_activity__action_bar, "field 'actionBarLayout'", LinearLayout.class);
    // Found untyped first so that the same view both fills nextTripButton and receives the click
    // listener; the description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.od_schedule_activity__next_day_button, "field 'nextTripButton' and method 'showNextDay'");
    target.nextTripButton = Utils.castView(view, R.id.od_schedule_activity__next_day_button, "field 'nextTripButton'", Button.class);
    nextDayButtonView = view;
    // The debouncing listener filters out rapid repeated clicks before calling showNextDay; the
    // same pattern is used for the previous-day and calendar buttons below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showNextDay();
      }
    });
    view = Utils.findRequiredView(source, R.id.od_schedule_activity__previous_day_button, "field 'previousTripButton' and method 'showPreviousDay'");
    target.previousTripButton = Utils.castView(view, R.id.od_schedule_activity__previous_day_button, "field 'previousTripButton'", Button.class);
    previousDayButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showPreviousDay();
      }
    });
    view = Utils.findRequiredView(source, R.id.od_schedule_activity__calendar_button, "field 'calendarButton' and method 'openDatePickerFragment'");
    target.calendarButton = Utils.castView(view, R.id.od_schedule_activity__calendar_button, "field 'calendarButton'", Button.class);
    calendarButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openDatePickerFragment();
      }
    });
    target.noResultIcon = Utils.findRequiredViewAsType(source, R.id.od_schedule_no_result_icon, "field 'noResultIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ODScheduleActivity target = this.target;
    // A second call throws instead of silently doing nothing, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.containerLayout = null;
    target.toolbar = null;
    target.itineraryPanelContainer = null;
    target.resultContainer = null;
    target.tripListRecyclerView = null;
    target.appBarContent = null;
    target.appBarLayout = null;
    target.actionBarLayout = null;
    target.nextTripButton = null;
    target.previousTripButton = null;
    target.calendarButton = null;
    target.noResultIcon = null;

    // The listeners are removed because each anonymous listener captures the activity as target.
    nextDayButtonView.setOnClickListener(null);
    nextDayButtonView = null;
    previousDayButtonView.setOnClickListener(null);
    previousDayButtonView = null;
    calendarButtonView.setOnClickListener(null);
    calendarButtonView = null;

    // The base class bindings are cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
