/*
 * Looks up the twelve views that NextDepartureFragment works with in its inflated layout and
 * stores them in the fragment's fields. unbind sets every one of them back to null. No click
 * listener is registered, so scheduleButton is only looked up.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class NextDepartureFragment_ViewBinding implements Unbinder {
    private NextDepartureFragment target;

    public NextDepartureFragment_ViewBinding(NextDepartureFragment target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent, so each of these views must exist in the
        // layout even if bindViewModel only hides it.
        target.scheduleButton = Utils.findRequiredView(source, R.id.next_departure_trip__schedule_button, "field 'scheduleButton'");
        target.nextDeparturesLayout = Utils.findRequiredView(source, R.id.next_departure_trip__layout, "field 'nextDeparturesLayout'");
        // The typed lookups also throw when the view found is not of the expected class, for
        // example a firstValue that is not a TextView.
        target.firstRealtimeIcon = Utils.findRequiredViewAsType(source, R.id.next_departure__first_realtime_icon, "field 'firstRealtimeIcon'", ImageView.class);
        target.firstValue = Utils.findRequiredViewAsType(source, R.id.next_departure__first_value, "field 'firstValue'", TextView.class);
        target.firstSeparator = Utils.findRequiredViewAsType(source, R.id.next_departure__first_separator, "field 'firstSeparator'", TextView.class);
        target.secondRealtimeIcon = Utils.findRequiredViewAsType(source, R.id.next_departure__second_realtime_icon, "field 'secondRealtimeIcon'", ImageView.class);
        target.secondValue = Utils.findRequiredViewAsType(source, R.id.next_departure__second_value, "field 'secondValue'", TextView.class);
        target.thirdRealtimeIcon = Utils.findRequiredViewAsType(source, R.id.next_departure__third_realtime_icon, "field 'thirdRealtimeIcon'", ImageView.class);
        target.thirdValue = Utils.findRequiredViewAsType(source, R.id.next_departure__third_value, "field 'thirdValue'", TextView.class);
        // rootLayout is the view that hideContent and bindViewModel use for visibility and for the
        // accessibility description.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.next_departure_trip__root_layout, "field 'rootLayout'", LinearLayout.class);
        target.separator = Utils.findRequiredView(source, R.id.next_departure__separator, "field 'separator'");
        target.nextDepartureLabel = Utils.findRequiredViewAsType(source, R.id.next_departure__label, "field 'nextDepartureLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        NextDepartureFragment target = this.target;
        // Unbinding twice throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scheduleButton = null;
        target.nextDeparturesLayout = null;
        target.firstRealtimeIcon = null;
        target.firstValue = null;
        target.firstSeparator = null;
        target.secondRealtimeIcon = null;
        target.secondValue = null;
        target.thirdRealtimeIcon = null;
        target.thirdValue = null;
        // Once this is cleared, hideContent still returns quietly because of its null check.
        // bindViewModel must not be called again until the views are bound anew.
        target.rootLayout = null;
        target.separator = null;
        target.nextDepartureLabel = null;
    }
}
