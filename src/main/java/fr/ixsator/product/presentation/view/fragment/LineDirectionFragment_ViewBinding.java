/*
 * Binds LineDirectionFragment's views and resources from an inflated root view: each field is
 * looked up by its id, the direction title's clicks are sent to onLineDirectionNameClick, and
 * dimension, integer and string resources are read from the root view's context. unbind reverses
 * this by nulling every view field and detaching the click listener. It is a one-shot pair: the
 * constructor binds once and a second unbind throws.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class LineDirectionFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; its null state is what marks the bindings as
   * released.
   */
  private LineDirectionFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View directionNameView;


  public LineDirectionFragment_ViewBinding(LineDirectionFragment target, View source) {
    this.target = target;

    target.container = Utils.findRequiredView(source, R.id.line_direction_container, "field 'container'");
    // One lookup serves both the directionName field and the click handler, which is why the
    // description names both.
    View view = Utils.findRequiredView(source, R.id.line_direction_name, "field 'directionName' and method 'onLineDirectionNameClick'");
    target.directionName = Utils.castView(view, R.id.line_direction_name, "field 'directionName'", TextView.class);
    directionNameView = view;
    // DebouncingOnClickListener spaces out rapid repeated taps before calling the fragment's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLineDirectionNameClick();
      }
    });
    target.stopHoursListView = Utils.findRequiredViewAsType(source, R.id.line_direction_stop_hours_listview, "field 'stopHoursListView'", RecyclerView.class);
    target.errorScrollView = Utils.findRequiredView(source, R.id.line_direction_stop_hours_error_scrollview, "field 'errorScrollView'");
    target.noResultIconToDisplay = Utils.findRequiredViewAsType(source, R.id.web_request_no_solution_iconn_to_display, "field 'noResultIconToDisplay'", ImageView.class);
    target.noResultTitleDisplay = Utils.findRequiredViewAsType(source, R.id.web_request_no_solution_texte_to_display, "field 'noResultTitleDisplay'", TextView.class);
    target.noResultTextToDisplay = Utils.findRequiredViewAsType(source, R.id.web_request_no_solution_message_to_display, "field 'noResultTextToDisplay'", TextView.class);
    target.informationContainer = Utils.findRequiredViewAsType(source, R.id.line_direction_information_container, "field 'informationContainer'", ScrollView.class);
    target.networkStateContainer = Utils.findRequiredViewAsType(source, R.id.fragment_line_information__network_state_container, "field 'networkStateContainer'", ConstraintLayout.class);
    target.networkStateIcon = Utils.findRequiredViewAsType(source, R.id.fragment_line_information__network_state_icon, "field 'networkStateIcon'", ImageView.class);
    target.networkState = Utils.findRequiredViewAsType(source, R.id.fragment_line_information__network_state, "field 'networkState'", TextView.class);
    target.networkStateSeparator = Utils.findRequiredView(source, R.id.fragment_line_information__network_state_separator, "field 'networkStateSeparator'");
    target.aboutLineContainer = Utils.findRequiredViewAsType(source, R.id.fragment_line_information__about_line_container, "field 'aboutLineContainer'", ConstraintLayout.class);
    target.disruptionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_line_information__disruptions_recycler_view, "field 'disruptionsRecyclerView'", RecyclerView.class);
    target.aboutLineIcon = Utils.findRequiredViewAsType(source, R.id.fragment_line_information__about_line_icon, "field 'aboutLineIcon'", ImageView.class);
    target.aboutLine = Utils.findRequiredViewAsType(source, R.id.fragment_line_information__about_line, "field 'aboutLine'", TextView.class);

    // Resources come from the root view's context, so they follow that context's configuration at
    // bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.stopHourHeight = res.getDimensionPixelSize(R.dimen.line_detail__stop_hour_height);
    // This value is provisional; the fragment overwrites it in onActivityCreated based on
    // orientation.
    target.nextPassingTimesNumber = res.getInteger(R.integer.next_passing_times_number);
    target.noScheduleErrorMessage = res.getString(R.string.schedule_fragment_no_schedule_for_this_direction);
    target.noScheduleErrorMessageDetails = res.getString(R.string.schedule_fragment_no_schedule_for_this_direction_message);
    target.lineDirectionDescription = res.getString(R.string.line_detail_activity__line_direction);
  }

  @Override
  public void unbind() {
    LineDirectionFragment target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Cleared before the fields so any repeated call is caught by the check above.
    this.target = null;

    // Only view fields are nulled; resource values such as stopHourHeight and the strings stay on
    // the fragment.
    target.container = null;
    target.directionName = null;
    target.stopHoursListView = null;
    target.errorScrollView = null;
    target.noResultIconToDisplay = null;
    target.noResultTitleDisplay = null;
    target.noResultTextToDisplay = null;
    target.informationContainer = null;
    target.networkStateContainer = null;
    target.networkStateIcon = null;
    target.networkState = null;
    target.networkStateSeparator = null;
    target.aboutLineContainer = null;
    target.disruptionsRecyclerView = null;
    target.aboutLineIcon = null;
    target.aboutLine = null;

    // Detaches the listener so the title view no longer holds a reference back to the fragment
    // through the click handler.
    directionNameView.setOnClickListener(null);
    directionNameView = null;
  }
}
