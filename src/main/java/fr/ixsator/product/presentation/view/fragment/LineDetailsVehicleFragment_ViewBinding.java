/*
 * Connects LineDetailsVehicleFragment to its inflated layout. The constructor looks up the ten
 * views by id in source and assigns them to the fragment's fields; ButterKnife's findRequired
 * helpers throw if an id is absent or the view has the wrong type. It also resolves two resources,
 * the stop-hour height and the route label. unbind clears only the view fields and can run once
 * per binding.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class LineDetailsVehicleFragment_ViewBinding implements Unbinder {
    private LineDetailsVehicleFragment target;

    public LineDetailsVehicleFragment_ViewBinding(LineDetailsVehicleFragment target, View source) {
        this.target = target;

        // A missing view or a wrong type fails here, at bind time, and not later when the field is
        // used.
        target.container = Utils.findRequiredViewAsType(source, R.id.line_details_card_fragment__vehicle_card, "field 'container'", CardView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.line_details_vehicle_card_fragment__title, "field 'title'", TextView.class);
        target.subtitle = Utils.findRequiredViewAsType(source, R.id.line_details_vehicle_card_fragment__subtitle, "field 'subtitle'", TextView.class);
        target.timeList = Utils.findRequiredViewAsType(source, R.id.line_details_vehicle_card_fragment__list, "field 'timeList'", RecyclerView.class);
        target.realTimeIcon = Utils.findRequiredViewAsType(source, R.id.line_details_vehicle_card_fragment__time_realtime_icon, "field 'realTimeIcon'", ImageView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.line_details_vehicle_card_fragment__time, "field 'time'", TextView.class);
        // timeContainer is only used for setVisibility, so it is looked up as a plain View with no
        // type check.
        target.timeContainer = Utils.findRequiredView(source, R.id.line_details_vehicle_card_fragment__time_container, "field 'timeContainer'");
        target.updateCounter = Utils.findRequiredViewAsType(source, R.id.line_details_vehicle_card_fragment__update, "field 'updateCounter'", TextView.class);
        target.updateProvider = Utils.findRequiredViewAsType(source, R.id.line_details_vehicle_card_fragment__update_provider, "field 'updateProvider'", TextView.class);
        target.timerIcon = Utils.findRequiredViewAsType(source, R.id.line_details_vehicle_card_fragment_timer_icon, "field 'timerIcon'", ImageView.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // getDimensionPixelSize converts the dimension to whole pixels; the result is the item
        // height passed to the stop-hour adapter.
        target.stopHourHeight = res.getDimensionPixelSize(R.dimen.line_detail__stop_hour_height);
        target.route = res.getString(R.string.line_detail_activity__vehicle_route);
    }

    @Override
    public void unbind() {
        LineDetailsVehicleFragment target = this.target;
        // target is cleared first, so a second unbind finds null and throws instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view references are cleared; stopHourHeight and route keep their values.
        target.container = null;
        target.title = null;
        target.subtitle = null;
        target.timeList = null;
        target.realTimeIcon = null;
        target.time = null;
        target.timeContainer = null;
        target.updateCounter = null;
        target.updateProvider = null;
        target.timerIcon = null;
    }
}
