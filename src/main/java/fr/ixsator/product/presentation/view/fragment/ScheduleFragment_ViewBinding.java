/*
 * Connects a schedule fragment to its inflated layout. The constructor finds each required view by
 * id and stores it in the matching fragment field, hooks the date-time container's click to
 * onCalendarButtonClick, and copies one integer and seven strings from the layout's resources into
 * fields. unbind reverses the view part, clearing the view fields and detaching the click listener
 * so the fragment keeps no views after teardown. ScheduleFragment.bindViews reaches this class
 * through ButterKnife.bind, so the bound fields are filled as soon as onCreateView has bound the
 * view and before setupViews runs.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class ScheduleFragment_ViewBinding implements Unbinder
{
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private ScheduleFragment target;

    /**
     * Kept separately because this is the only view given a listener, which unbind must detach.
     */
    private View dateSelectorContainerView;

    public ScheduleFragment_ViewBinding(final ScheduleFragment target, View source)
    {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field when the id is missing from the layout
        // or the view has another type, so a layout change fails at bind time rather than as a
        // later null.
        target.directionName = Utils.findRequiredViewAsType(source, R.id.schedule_fragment__line_direction_name, "field 'directionName'", TextView.class);
        target.variantLineNameList = Utils.findRequiredViewAsType(source, R.id.schedule_fragment_variant_line_name_list, "field 'variantLineNameList'", RecyclerView.class);
        target.timeSelectorTitle = Utils.findRequiredViewAsType(source, R.id.schedule_fragment__title, "field 'timeSelectorTitle'", TextView.class);
        target.timeSelector = Utils.findRequiredViewAsType(source, R.id.schedule_fragment__time_selector, "field 'timeSelector'", TextView.class);
        target.stopHourList = Utils.findRequiredViewAsType(source, R.id.schedule_fragment_stop_hour_list, "field 'stopHourList'", RecyclerView.class);
        target.restrictionHourStopText = Utils.findRequiredViewAsType(source, R.id.schedule_fragment_restriction_text, "field 'restrictionHourStopText'", TextView.class);
        // Looked up untyped first because the same view serves both a field and a click method;
        // the description names both for any failure message.
        view = Utils.findRequiredView(source, R.id.schedule_fragment_date_time_container, "field 'dateSelectorContainer' and method 'onCalendarButtonClick'");
        target.dateSelectorContainer = Utils.castView(view, R.id.schedule_fragment_date_time_container, "field 'dateSelectorContainer'", LinearLayout.class);
        dateSelectorContainerView = view;
        // Debounced listener: further taps are ignored until the main thread runs again, so a
        // quick burst reaches onCalendarButtonClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView)
            {
                target.onCalendarButtonClick();
            }
        });
        target.restrictionContainer = Utils.findRequiredViewAsType(source, R.id.schedule_fragment_global_restriction_container, "field 'restrictionContainer'", LinearLayout.class);
        target.calendarExtensionContainer = Utils.findRequiredViewAsType(source, R.id.schedule_fragment_calendar_extension_container, "field 'calendarExtensionContainer'", TextView.class);
        target.restrictionGlobalIcon = Utils.findRequiredViewAsType(source, R.id.schedule_fragment_global_restriction_icon, "field 'restrictionGlobalIcon'", ImageView.class);
        target.noSolutionMessageTitle = Utils.findRequiredViewAsType(source, R.id.web_request_no_solution_texte_to_display, "field 'noSolutionMessageTitle'", TextView.class);
        target.noSolutionMessageDetails = Utils.findRequiredViewAsType(source, R.id.web_request_no_solution_message_to_display, "field 'noSolutionMessageDetails'", TextView.class);
        target.noSolutionIcon = Utils.findRequiredViewAsType(source, R.id.web_request_no_solution_iconn_to_display, "field 'noSolutionIcon'", ImageView.class);

        // Resources come from the inflated view's context, so they follow that context's
        // configuration, such as its locale.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.lineVariantSpanCount = res.getInteger(R.integer.stop_schedule_line_variant_span_count);
        target.calendarLabel = res.getString(R.string.line_detail_activity__action_bar_calendar_button);
        target.calendarTitle = res.getString(R.string.schedules_activity_text_time);
        target.calendarTitleForNow = res.getString(R.string.schedules_activity_text_time_for_now);
        target.directionDescription = res.getString(R.string.schedule_fragment_accessibility_direction_text);
        target.timeDescription = res.getString(R.string.schedules_activity_accessibility_text_time);
        target.noScheduleErrorMessage = res.getString(R.string.schedule_fragment_no_schedule_for_this_direction);
        target.noScheduleErrorMessageDetails = res.getString(R.string.schedule_fragment_no_schedule_for_this_direction_message);
    }

    @Override
    public void unbind()
    {
        // A second unbind throws, because the first call set target to null.
        ScheduleFragment target = this.target;
        if(target == null)
        { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        // Only view references are released; the resource fields keep their values.
        target.directionName = null;
        target.variantLineNameList = null;
        target.timeSelectorTitle = null;
        target.timeSelector = null;
        target.stopHourList = null;
        target.restrictionHourStopText = null;
        target.dateSelectorContainer = null;
        target.restrictionContainer = null;
        target.calendarExtensionContainer = null;
        target.restrictionGlobalIcon = null;
        target.noSolutionMessageTitle = null;
        target.noSolutionMessageDetails = null;
        target.noSolutionIcon = null;

        // Detaching the listener drops the anonymous listener's hold on the fragment.
        dateSelectorContainerView.setOnClickListener(null);
        dateSelectorContainerView = null;
    }
}
