/*
 * Binds SectionStopViewHolder's seven view fields by id from source, throwing when one is missing
 * or of the wrong class. It also reads the halo flag from the source view's resources. unbind
 * nulls the view fields and forgets the target.
 */
package fr.ixsator.product.presentation.view.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class SectionStopViewHolder_ViewBinding implements Unbinder {
    private SectionStopViewHolder target;

    public SectionStopViewHolder_ViewBinding(SectionStopViewHolder target, View source) {
        this.target = target;

        target.passingStopIconView = Utils.findRequiredView(source, R.id.trip_details_item_section__passing_stops_list_icon_layout, "field 'passingStopIconView'");
        target.passingStopIconBackground = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__passing_stops_list_icon_background, "field 'passingStopIconBackground'", ImageView.class);
        target.passingStopIcon = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__passing_stops_list_icon, "field 'passingStopIcon'", ImageView.class);
        target.tripPointName = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__passing_stops_list_item, "field 'tripPointName'", TextView.class);
        target.realtimeIcon = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__passing_stops_list_realtime_icon, "field 'realtimeIcon'", ImageView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__passing_stops_list_time, "field 'time'", TextView.class);
        target.timeSuffix = Utils.findRequiredViewAsType(source, R.id.trip_details_item_section__passing_stops_list_time_suffix, "field 'timeSuffix'", TextView.class);

        Context context = source.getContext();
        // The boolean is resolved once, from the resources of the row view's own context.
        target.hasToDisplayHaloAroundStop = context.getResources().getBoolean(R.bool.trip_follow__should_display_stop_with_halo_depending_moving_vehicle);
    }

    @Override
    public void unbind() {
        SectionStopViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view references are nulled; the primitive flag keeps its value.
        target.passingStopIconView = null;
        target.passingStopIconBackground = null;
        target.passingStopIcon = null;
        target.tripPointName = null;
        target.realtimeIcon = null;
        target.time = null;
        target.timeSuffix = null;
    }
}
