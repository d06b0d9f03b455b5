/*
 * Binds the itinerary panel fragment's layout to its fields with ButterKnife and wires thirteen
 * clickable views to the fragment's handler methods. The constructor looks up every required id in
 * the source view, casts each view to the field's widget type, attaches a
 * DebouncingOnClickListener to each clickable view and reads two pixel dimensions from resources.
 * Each clickable view is also kept in a field of this object, so unbind can detach its listener
 * after the fragment's own references are gone. unbind is meant to run once: it nulls the
 * fragment's fields and this object's fields, and a second call throws.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

/**
 * Holds one target fragment and the clickable views found in one source view; the fragment
 * releases all of them through the single unbind call.
 */
public class ItineraryPanelFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null value marks the bindings as
     * released and makes a repeated unbind fail.
     */
    private ItineraryPanelFragment target;
    /**
     * These untyped references exist only so unbind can remove the click listeners, because the
     * fragment's typed fields are nulled before the listeners are cleared.
     */
    private View planTripButtonView;
    private View switchDepartureArrivalView;
    private View departureInfoContainerView;
    private View arrivalInfoContainerView;
    private View selectAccessibilityView;
    private View dateTimeDisplayerView;
    private View dateTimerContainerView;
    private View stopOverStepTripTextContainerView;
    private View cleanArrivalIconContainerView;
    private View cleanDepartureIconContainerView;
    private View cleanStopOverIconView;
    private View addStopOverContainerView;
    private View planTripSettingButtonView;

    /**
     * @param target Target class for view binding.
     * @param source Source on which the target has to be bound.
     */
    public ItineraryPanelFragment_ViewBinding(final ItineraryPanelFragment target, View source) {
        this.target = target;

        // Reused as a scratch variable for every view that needs both a field and a click
        // listener.
        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is missing from source
        // or the view is not of the given class, and the quoted text names the field in that
        // message, so a layout lacking any of these ids fails here rather than later with a
        // NullPointerException.
        target.itineraryDepartureAddress = Utils.findRequiredViewAsType(source, R.id.itinerary_geo_point_departure, "field 'itineraryDepartureAddress'", TextView.class);
        target.itineraryArrivalAddress = Utils.findRequiredViewAsType(source, R.id.itinerary_geo_point_arrival, "field 'itineraryArrivalAddress'", TextView.class);
        target.itineraryDepartureCity = Utils.findRequiredViewAsType(source, R.id.itinerary_geo_point_departure_city_name, "field 'itineraryDepartureCity'", TextView.class);
        target.itineraryArrivalCity = Utils.findRequiredViewAsType(source, R.id.itinerary_geo_point_arrival_city_name, "field 'itineraryArrivalCity'", TextView.class);
        // findRequiredView without a type leaves the field as a plain View, so no class check is
        // made for this id.
        target.itineraryPanel = Utils.findRequiredView(source, R.id.itinerary_geo_point_container, "field 'itineraryPanel'");
        // A view with a handler is found once untyped and then cast; the description names both
        // the field and the method, so an error for a missing id reports both.
        view = Utils.findRequiredView(source, R.id.itinerary_plan_trip_button, "field 'planTripButton' and method 'onPlanTripClicked'");
        target.planTripButton = Utils.castView(view, R.id.itinerary_plan_trip_button, "field 'planTripButton'", Button.class);
        // Kept here because unbind must remove this listener.
        planTripButtonView = view;
        // The debouncing listener only calls doClick when no earlier debounced click is still
        // pending on the main thread, so a fast double tap starts one trip plan instead of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls through the final constructor parameter, not this.target, so the call
                // keeps working until unbind detaches this listener.
                target.onPlanTripClicked();
            }
        });
        target.itineraryDepartureIcon = Utils.findRequiredViewAsType(source, R.id.itinerary_geo_point_departure_icon, "field 'itineraryDepartureIcon'", ImageView.class);
        target.itineraryArrivalIcon = Utils.findRequiredViewAsType(source, R.id.itinerary_geo_point_arrival_icon, "field 'itineraryArrivalIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.inverse_departure_and_arrival, "field 'switchDepartureArrival' and method 'onDepartureAndArrivalSwitched'");
        target.switchDepartureArrival = Utils.castView(view, R.id.inverse_departure_and_arrival, "field 'switchDepartureArrival'", ImageView.class);
        switchDepartureArrivalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked View v is not passed on; the handler takes no arguments.
                target.onDepartureAndArrivalSwitched();
            }
        });
        target.betweenDepartureAndArrivalLayout = Utils.findRequiredViewAsType(source, R.id.itinerary_inter_departure_and_arrival, "field 'betweenDepartureAndArrivalLayout'", LinearLayout.class);
        // Taps on the departure and arrival rows are caught by the whole LinearLayout container,
        // not by the address TextViews inside it.
        view = Utils.findRequiredView(source, R.id.itinerary_departure_container, "field 'departureInfoContainer' and method 'onDepartureClicked'");
        target.departureInfoContainer = Utils.castView(view, R.id.itinerary_departure_container, "field 'departureInfoContainer'", LinearLayout.class);
        departureInfoContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDepartureClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.itinerary_arrival_container, "field 'arrivalInfoContainer' and method 'onArrivalClicked'");
        target.arrivalInfoContainer = Utils.castView(view, R.id.itinerary_arrival_container, "field 'arrivalInfoContainer'", LinearLayout.class);
        arrivalInfoContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onArrivalClicked();
            }
        });
        // Plain View type, so the fragment can use only View methods on this container without
        // casting.
        target.planTripActionContainer = Utils.findRequiredView(source, R.id.plan_trip_launcher_container, "field 'planTripActionContainer'");
        target.dateTimeActionContainer = Utils.findRequiredViewAsType(source, R.id.date_time_container, "field 'dateTimeActionContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.itinerary_panel_accessibility, "field 'selectAccessibility' and method 'onAccessibilityChecked'");
        // The switch reports through a click listener, not a checked-change listener, so
        // setChecked called from code never reaches onAccessibilityChecked; only user taps do.
        target.selectAccessibility = Utils.castView(view, R.id.itinerary_panel_accessibility, "field 'selectAccessibility'", SwitchCompat.class);
        selectAccessibilityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAccessibilityChecked();
            }
        });
        target.tripDirection = Utils.findRequiredViewAsType(source, R.id.itinerary_panel_date_time_direction, "field 'tripDirection'", TextView.class);
        target.dateTimeSelector = Utils.findRequiredViewAsType(source, R.id.itinerary_panel_date_time_date, "field 'dateTimeSelector'", TextView.class);
        // This container and dateTimerContainer further down both route to onDateTimeSelected, so
        // the handler cannot tell which of the two was tapped.
        view = Utils.findRequiredView(source, R.id.itinerary_panel_date_time_container, "field 'dateTimeDisplayer' and method 'onDateTimeSelected'");
        target.dateTimeDisplayer = Utils.castView(view, R.id.itinerary_panel_date_time_container, "field 'dateTimeDisplayer'", LinearLayout.class);
        dateTimeDisplayerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDateTimeSelected();
            }
        });
        target.fromMessage = Utils.findRequiredViewAsType(source, R.id.itinerary_panel_from, "field 'fromMessage'", TextView.class);
        target.toMessage = Utils.findRequiredViewAsType(source, R.id.itinerary_panel_to, "field 'toMessage'", TextView.class);
        target.cleanDepartureIcon = Utils.findRequiredViewAsType(source, R.id.itinerary_panel_clean_departure, "field 'cleanDepartureIcon'", ImageView.class);
        // The clean icons are bound without listeners; taps on the clean actions are caught by
        // their containers just below.
        target.cleanArrivalIcon = Utils.findRequiredViewAsType(source, R.id.itinerary_panel_clean_arrival, "field 'cleanArrivalIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.itinerary_panel_clean_departure_container, "field 'cleanDepartureIconContainer' and method 'onCleanDepartureClicked'");
        target.cleanDepartureIconContainer = Utils.castView(view, R.id.itinerary_panel_clean_departure_container, "field 'cleanDepartureIconContainer'", LinearLayout.class);
        cleanDepartureIconContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCleanDepartureClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.itinerary_panel_clean_arrival_container, "field 'cleanArrivalIconContainer' and method 'onCleanArrivalClicked'");
        target.cleanArrivalIconContainer = Utils.castView(view, R.id.itinerary_panel_clean_arrival_container, "field 'cleanArrivalIconContainer'", LinearLayout.class);
        cleanArrivalIconContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCleanArrivalClicked();
            }
        });
        target.stepTripIconContainer = Utils.findRequiredViewAsType(source, R.id.itinerary_panel__trip_step_icon_container, "field 'stepTripIconContainer'", RelativeLayout.class);
        target.calendarIcon = Utils.findRequiredViewAsType(source, R.id.itinerary_panel_date_time_icon, "field 'calendarIcon'", ImageView.class);
        // Second date-time container, under a main_activity__ id, bound to the same handler as
        // dateTimeDisplayer.
        view = Utils.findRequiredView(source, R.id.main_activity__itinerary_panel_date_time_container, "field 'dateTimerContainer' and method 'onDateTimeSelected'");
        target.dateTimerContainer = Utils.castView(view, R.id.main_activity__itinerary_panel_date_time_container, "field 'dateTimerContainer'", LinearLayout.class);
        dateTimerContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDateTimeSelected();
            }
        });
        target.mainActivityTripDirection = Utils.findRequiredViewAsType(source, R.id.main_activity__itinerary_panel_date_time_direction, "field 'mainActivityTripDirection'", TextView.class);
        target.mainActivityDateTimeSelector = Utils.findRequiredViewAsType(source, R.id.main_activity__itinerary_panel_date_time_date, "field 'mainActivityDateTimeSelector'", TextView.class);
        target.mainActivityItineraryPanelMainContainer = Utils.findRequiredViewAsType(source, R.id.main_activity__itinerary_panel_main_content, "field 'mainActivityItineraryPanelMainContainer'", LinearLayout.class);
        // Bound as a plain View, like itineraryPanel and planTripActionContainer.
        target.mainActivityItineraryPanelSecondaryContainer = Utils.findRequiredView(source, R.id.main_activity__itinerary_panel_secondary_content, "field 'mainActivityItineraryPanelSecondaryContainer'");
        target.betweenStopOverAndArrivalLayout = Utils.findRequiredViewAsType(source, R.id.itinerary_inter_stop_over, "field 'betweenStopOverAndArrivalLayout'", LinearLayout.class);
        target.stopOverStepTripContainer = Utils.findRequiredViewAsType(source, R.id.itinerary_panel__stop_over_trip_container, "field 'stopOverStepTripContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.itinerary_stopover_text_container, "field 'stopOverStepTripTextContainer' and method 'onStopOverClicked'");
        target.stopOverStepTripTextContainer = Utils.castView(view, R.id.itinerary_stopover_text_container, "field 'stopOverStepTripTextContainer'", LinearLayout.class);
        stopOverStepTripTextContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStopOverClicked();
            }
        });
        // The stop-over views are bound whether or not a stop-over is present, so every one of
        // these ids must exist in the layout.
        target.stopOverIcon = Utils.findRequiredViewAsType(source, R.id.itinerary_geo_point_stopover_icon, "field 'stopOverIcon'", ImageView.class);
        target.stopOverStepSeparator = Utils.findRequiredView(source, R.id.itinerary_panel__trip_step_separator, "field 'stopOverStepSeparator'");
        target.stopOverPointName = Utils.findRequiredViewAsType(source, R.id.itinerary_geo_point_stopover, "field 'stopOverPointName'", TextView.class);
        target.stopOverPointCityName = Utils.findRequiredViewAsType(source, R.id.itinerary_geo_point_stopover_city_name, "field 'stopOverPointCityName'", TextView.class);
        // For the stop-over, the container gets no listener and the click is bound to the icon
        // inside it, whereas for departure and arrival the containers themselves are clickable.
        target.cleanStopOverContainer = Utils.findRequiredViewAsType(source, R.id.itinerary_panel_clean_stopover_container, "field 'cleanStopOverContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.itinerary_panel_clean_stopover, "field 'cleanStopOverIcon' and method 'onCleanStopOverClicked'");
        target.cleanStopOverIcon = Utils.castView(view, R.id.itinerary_panel_clean_stopover, "field 'cleanStopOverIcon'", ImageView.class);
        cleanStopOverIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCleanStopOverClicked();
            }
        });
        // Adding a stop-over is triggered from its container, separately from the stop-over text
        // row handled by onStopOverClicked.
        view = Utils.findRequiredView(source, R.id.itinerary_panel_stop_over_add_container, "field 'addStopOverContainer' and method 'onAddStopOverClicked'");
        target.addStopOverContainer = Utils.castView(view, R.id.itinerary_panel_stop_over_add_container, "field 'addStopOverContainer'", LinearLayout.class);
        addStopOverContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddStopOverClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.main_activity_plan_trip_settings, "field 'planTripSettingButton' and method 'onPlanTripSettingsClicked'");
        target.planTripSettingButton = Utils.castView(view, R.id.main_activity_plan_trip_settings, "field 'planTripSettingButton'", ImageView.class);
        planTripSettingButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPlanTripSettingsClicked();
            }
        });

        // Dimensions are read once, at bind time, from the source view's context, so they follow
        // that context's configuration and are not refreshed later.
        Context context = source.getContext();
        Resources resources = context.getResources();
        // getDimensionPixelSize converts the resource to whole pixels for the screen density; for
        // example, a 48dp value on a density of 2.0 gives 96.
        target.itineraryOptionMinHeight = resources.getDimensionPixelSize(R.dimen.main_activity__itinerary_panel_option_min_height);
        target.itineraryOptionMaxHeight = resources.getDimensionPixelSize(R.dimen.main_activity__itinerary_panel_option_max_height);
    }

    @Override
    public void unbind() {
        // Copied to a local before this.target is cleared, so the fragment's fields can still be
        // nulled below.
        ItineraryPanelFragment target = this.target;
        // A second unbind stops here, before the already-null view fields below would be
        // dereferenced.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the fragment's references to the released view hierarchy; any
        // fragment code that touches them after unbind sees null.
        target.itineraryDepartureAddress = null;
        target.itineraryArrivalAddress = null;
        target.itineraryDepartureCity = null;
        target.itineraryArrivalCity = null;
        target.itineraryPanel = null;
        target.planTripButton = null;
        target.itineraryDepartureIcon = null;
        target.itineraryArrivalIcon = null;
        target.switchDepartureArrival = null;
        target.betweenDepartureAndArrivalLayout = null;
        target.departureInfoContainer = null;
        target.arrivalInfoContainer = null;
        target.planTripActionContainer = null;
        target.dateTimeActionContainer = null;
        target.selectAccessibility = null;
        target.tripDirection = null;
        target.dateTimeSelector = null;
        target.dateTimeDisplayer = null;
        target.fromMessage = null;
        target.toMessage = null;
        target.cleanDepartureIcon = null;
        target.cleanArrivalIcon = null;
        target.cleanDepartureIconContainer = null;
        target.cleanArrivalIconContainer = null;
        target.stepTripIconContainer = null;
        target.calendarIcon = null;
        target.dateTimerContainer = null;
        target.mainActivityTripDirection = null;
        target.mainActivityDateTimeSelector = null;
        target.mainActivityItineraryPanelMainContainer = null;
        target.mainActivityItineraryPanelSecondaryContainer = null;
        target.betweenStopOverAndArrivalLayout = null;
        target.stopOverStepTripContainer = null;
        target.stopOverStepTripTextContainer = null;
        target.stopOverIcon = null;
        target.stopOverStepSeparator = null;
        target.stopOverPointName = null;
        target.stopOverPointCityName = null;
        target.cleanStopOverContainer = null;
        target.cleanStopOverIcon = null;
        target.addStopOverContainer = null;
        target.planTripSettingButton = null;

        // Each listener captured the fragment, so clearing it stops a click on a view that is
        // still alive from calling back into the fragment; the reference is then dropped too.
        planTripButtonView.setOnClickListener(null);
        planTripButtonView = null;
        switchDepartureArrivalView.setOnClickListener(null);
        switchDepartureArrivalView = null;
        departureInfoContainerView.setOnClickListener(null);
        departureInfoContainerView = null;
        arrivalInfoContainerView.setOnClickListener(null);
        arrivalInfoContainerView = null;
        selectAccessibilityView.setOnClickListener(null);
        selectAccessibilityView = null;
        dateTimeDisplayerView.setOnClickListener(null);
        dateTimeDisplayerView = null;
        cleanDepartureIconContainerView.setOnClickListener(null);
        cleanDepartureIconContainerView = null;
        cleanArrivalIconContainerView.setOnClickListener(null);
        cleanArrivalIconContainerView = null;
        // The listeners are cleared in a different order from the field declarations, but each of
        // the thirteen is cleared once.
        dateTimerContainerView.setOnClickListener(null);
        dateTimerContainerView = null;
        stopOverStepTripTextContainerView.setOnClickListener(null);
        stopOverStepTripTextContainerView = null;
        cleanStopOverIconView.setOnClickListener(null);
        cleanStopOverIconView = null;
        addStopOverContainerView.setOnClickListener(null);
        addStopOverContainerView = null;
        planTripSettingButtonView.setOnClickListener(null);
        planTripSettingButtonView = null;
    }
}
