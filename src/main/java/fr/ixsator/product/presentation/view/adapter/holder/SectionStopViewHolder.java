/*
 * Binds one passing stop of a section: its name, and the line's transport-mode styling on both the
 * icon layout and the icon. A boolean resource decides whether to show the next passing time, the
 * real-time marker and the halo on the current stop. When the flag is off, those views are cleared
 * instead. Views and the flag are bound by ButterKnife in the constructor.
 */
package fr.ixsator.product.presentation.view.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindBool;
import butterknife.BindView;
import butterknife.ButterKnife;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.model.LineViewModel;
import fr.ixsator.product.presentation.model.StepViewModel;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;

public class SectionStopViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.trip_details_item_section__passing_stops_list_icon_layout)
    View passingStopIconView;

    @BindView(R.id.trip_details_item_section__passing_stops_list_icon_background)
    ImageView passingStopIconBackground;

    @BindView(R.id.trip_details_item_section__passing_stops_list_icon)
    ImageView passingStopIcon;

    @BindView(R.id.trip_details_item_section__passing_stops_list_item)
    TextView tripPointName;

    @BindView(R.id.trip_details_item_section__passing_stops_list_realtime_icon)
    ImageView realtimeIcon;

    @BindView(R.id.trip_details_item_section__passing_stops_list_time)
    TextView time;

    @BindView(R.id.trip_details_item_section__passing_stops_list_time_suffix)
    TextView timeSuffix;

    /**
     * Read from resources once at construction, not on each bind.
     */
    @BindBool(R.bool.trip_follow__should_display_stop_with_halo_depending_moving_vehicle)
    boolean hasToDisplayHaloAroundStop;

    public SectionStopViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindStop(StepViewModel stepViewModel, LineViewModel lineViewModel, Context context, TransportModeDrawableBuilder transportModeBuilder) {
        tripPointName.setText(stepViewModel.getTripPoint().getName());

        if (hasToDisplayHaloAroundStop) {
            // An empty next-passing entity shows an empty time. The suffix and real-time flag are
            // still read from the same entity.
            time.setText(stepViewModel.getNextPassingTimeEntity().isEmpty() ? "" : stepViewModel.getNextPassingTimeEntity().getArrivalTime());
            timeSuffix.setText(stepViewModel.getNextPassingTimeEntity().getArrivalTimeUnit());
            realtimeIcon.setVisibility(stepViewModel.getNextPassingTimeEntity().isRealTime() ? View.VISIBLE : View.GONE);
            passingStopIconBackground.setVisibility(stepViewModel.isCurrentStop() ? View.VISIBLE : View.GONE);
        } else {
            // Explicit resets keep a recycled holder from showing the previous stop's time, marker
            // or halo.
            time.setText("");
            timeSuffix.setText("");
            realtimeIcon.setVisibility(View.GONE);
            passingStopIconBackground.setVisibility(View.GONE);
        }

        // The same mode name and line colour are applied to the container and the icon, with the
        // last argument false in both calls.
        transportModeBuilder.applyToView(passingStopIconView, lineViewModel.getTransportModeType().getName(), lineViewModel.getLineColor(), false);
        transportModeBuilder.applyToView(passingStopIcon, lineViewModel.getTransportModeType().getName(), lineViewModel.getLineColor(), false);
    }
}
