/*
 * Connects a StopSchedulesActivity to its inflated layout. The constructor looks up each required
 * view by id, stores it in the activity's fields, routes two buttons' clicks to activity methods
 * through debouncing listeners, and copies four boolean resource flags into the activity. unbind
 * undoes this, clearing the view fields and listeners before the base binding releases its own,
 * and it may run only once per binding.
 */
package fr.ixsator.product.presentation.view.activity;

import android.content.res.Resources;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

import me.grantland.widget.AutofitTextView;

public class StopSchedulesActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held so unbind can reach the activity; it is set to null once unbind has run, which is how a
     * second call is detected.
     */
    private StopSchedulesActivity target;

    /**
     * Kept only so unbind can detach the listener installed on this view.
     */
    private View stopDetailButtonView;
    private View closeIconView;

    public StopSchedulesActivity_ViewBinding(final StopSchedulesActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each lookup throws, naming the quoted field, when the id is missing from source or the
        // view is not of the given class, so a layout mismatch surfaces at bind time.
        target.stopName = Utils.findRequiredViewAsType(source, R.id.stop_schedules_stop_name, "field 'stopName'", TextView.class);
        target.amenitiesTransportIconList = Utils.findRequiredViewAsType(source, R.id.stop_schedules__stop_amenities_list, "field 'amenitiesTransportIconList'", RecyclerView.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.stop_schedule_footer, "field 'footer'", LinearLayout.class);
        target.timeSelectorFragmentLayout = Utils.findRequiredViewAsType(source, R.id.trip_time_selector_fragment, "field 'timeSelectorFragmentLayout'", FrameLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.stop_schedule_request__progress, "field 'progressBar'", NestedScrollView.class);
        target.transportIconContainer = Utils.findRequiredViewAsType(source, R.id.stop_schedules__macaroon_container, "field 'transportIconContainer'", LinearLayout.class);
        target.transportIcon = Utils.findRequiredViewAsType(source, R.id.stop_schedules__macaroon_transport_icon, "field 'transportIcon'", ImageView.class);
        target.lineNumber = Utils.findRequiredViewAsType(source, R.id.stop_schedules__macaroon_text, "field 'lineNumber'", AutofitTextView.class);

        // Only a click target is needed here, so the view is fetched untyped; the string names the
        // handler in the failure message.
        view = Utils.findRequiredView(source, R.id.stop_schedule_stop_detail_button, "method 'onStopDetailLauncherButtonClicked'");
        stopDetailButtonView = view;
        // The debouncing listener ignores rapid repeat clicks, so a double tap calls
        // onStopDetailLauncherButtonClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onStopDetailLauncherButtonClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.stop_schedules_close_window_icon, "method 'onCloseIconClicked'");
        closeIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCloseIconClicked();
            }
        });

        // These flags come from boolean resources rather than views, read through source's
        // context, so they follow its resource configuration.
        Resources resources = source.getContext().getResources();
        target.canUseLineColorFromWebService = resources.getBoolean(R.bool.can_use_line_color_from_web_service);
        target.displayTransportModeInMacaroon = resources.getBoolean(R.bool.generated__display_transport_mode_in_macaroon);
        target.setMacaronBackgroundToLineColor = resources.getBoolean(R.bool.generated__set_macaroon_background_to_line_color);
        target.displayLineColorInLineNumberBackground = resources.getBoolean(R.bool.generated__display_line_color_in_line_number_background);
    }

    @Override
    public void unbind() {
        StopSchedulesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind call fails the check above instead of working on a
        // released activity.
        this.target = null;

        target.stopName = null;
        target.amenitiesTransportIconList = null;
        target.footer = null;
        target.timeSelectorFragmentLayout = null;
        target.progressBar = null;
        target.transportIconContainer = null;
        target.transportIcon = null;
        target.lineNumber = null;

        // Removing the listener drops the view's reference to the activity through the anonymous
        // handler.
        stopDetailButtonView.setOnClickListener(null);
        stopDetailButtonView = null;
        closeIconView.setOnClickListener(null);
        closeIconView = null;

        // The base binding releases its own fields last, after this subclass's.
        super.unbind();
    }
}
