/*
 * Binds PersonalSectionHeaderViewHolder's package-visible view fields. The constructor looks each
 * view up by id in source and assigns it to the target; a missing view, or one of the wrong class,
 * makes the lookup throw. unbind drops the target and nulls every field it set, and a second
 * unbind call throws IllegalStateException.
 */
package fr.ixsator.product.presentation.view.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class PersonalSectionHeaderViewHolder_ViewBinding implements Unbinder {
    private PersonalSectionHeaderViewHolder target;

    public PersonalSectionHeaderViewHolder_ViewBinding(PersonalSectionHeaderViewHolder target, View source) {
        this.target = target;

        // The quoted field text is what ButterKnife puts in its error message when this view is
        // missing or of the wrong type.
        target.stepName = Utils.findRequiredViewAsType(source, R.id.trip_follow_step_name, "field 'stepName'", TextView.class);
        target.stepCityName = Utils.findRequiredViewAsType(source, R.id.trip_follow_step_cityname, "field 'stepCityName'", TextView.class);
        target.stepStartOrEndTime = Utils.findRequiredViewAsType(source, R.id.trip_follow_item_section__time, "field 'stepStartOrEndTime'", TextView.class);
        target.stepStartOrEndTimeSuffix = Utils.findRequiredViewAsType(source, R.id.trip_follow_item_section__time_sufix, "field 'stepStartOrEndTimeSuffix'", TextView.class);
        target.tripFollowStepPoint = Utils.findRequiredViewAsType(source, R.id.trip_follow_step_stop, "field 'tripFollowStepPoint'", ImageView.class);
        // The three green P containers are plain View fields, so they use findRequiredView with no
        // cast.
        target.greenPContainer = Utils.findRequiredView(source, R.id.trip_follow_item_section__green_p_container, "field 'greenPContainer'");
        target.greenPRateContainer = Utils.findRequiredView(source, R.id.trip_follow_item_section__transport_green_p__rate_container, "field 'greenPRateContainer'");
        target.grennPCapacityContainer = Utils.findRequiredView(source, R.id.trip_follow_item_section__transport_green_p__capacity_container, "field 'grennPCapacityContainer'");
        target.greenPFare = Utils.findRequiredViewAsType(source, R.id.trip_follow_item_section__transport_green_p__fares, "field 'greenPFare'", TextView.class);
        target.greenPCapacity = Utils.findRequiredViewAsType(source, R.id.trip_follow_item_section__transport_green_p__capacity_places, "field 'greenPCapacity'", TextView.class);
    }

    @Override
    public void unbind() {
        PersonalSectionHeaderViewHolder target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before its fields are, so this binding no longer holds
        // the holder.
        this.target = null;

        target.stepName = null;
        target.stepCityName = null;
        target.stepStartOrEndTime = null;
        target.stepStartOrEndTimeSuffix = null;
        target.tripFollowStepPoint = null;
        target.greenPContainer = null;
        target.greenPRateContainer = null;
        target.grennPCapacityContainer = null;
        target.greenPFare = null;
        target.greenPCapacity = null;
    }
}
