/*
 * Feeds a RecyclerView with a mixed list of station schedule items: section headers plus airport
 * and train station rows. Each item's type code decides which layout and holder are created, and
 * each holder then fills itself from the item at its position. Station rows get a distance
 * formatted by the unit provider, a mode icon tinted black, and a click listener built by the
 * listener factory. The list lives only in this adapter, so `setStations` must be called before
 * anything is shown.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.infrastructure.resources.DrawableProvider;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;
import fr.ixsator.product.presentation.model.AirportSchedulesItemViewModel;
import fr.ixsator.product.presentation.model.SingleStationSchedulesItemViewModel;
import fr.ixsator.product.presentation.model.TrainStationSchedulesItemViewModel;
import fr.ixsator.product.presentation.view.adapter.type.StationType;

import java.util.ArrayList;
import java.util.List;

public class AllStationsSchedulesAdapter extends RecyclerView.Adapter {

    private final ClickListenerFactory listenerFactory;
    private final DrawablePainter drawablePainter;
    private final DrawableProvider drawableProvider;
    /**
     * Starts empty, so the item count is zero until `setStations` supplies data; indexed directly
     * by adapter position.
     */
    private List<SingleStationSchedulesItemViewModel> stations;
    private final Context context;
    private final UnitProvider unitProvider;

    public AllStationsSchedulesAdapter(ClickListenerFactory listenerFactory, Context context, DrawablePainter drawablePainter, DrawableProvider drawableProvider, UnitProvider unitProvider) {
        this.listenerFactory = listenerFactory;
        this.stations = new ArrayList<>();
        this.drawablePainter = drawablePainter;
        this.context = context;
        this.drawableProvider = drawableProvider;
        this.unitProvider = unitProvider;
    }

    /**
     * Turns the int view type back into a StationType; the code comes from `getItemViewType`, so
     * both must use the same `StationType` codes.
     */
    public SingleStationSchedulesViewHolder createHolder(ViewGroup parent, int viewType) {
        StationType type = StationType.fromCode(viewType);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        SingleStationSchedulesViewHolder viewHolder;
        // Only AIRPORT and TRAINSTATION get the full station row; every other type, headers
        // included, falls through to the header layout.
        if (type.equals(StationType.AIRPORT) || type.equals(StationType.TRAINSTATION)){
            view = inflater.inflate(R.layout.all_schedules_station_item, parent, false);
            viewHolder = new AllStationSchedulesViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.all_schedules_station_item_header, parent, false);
            viewHolder = new AllStationSchedulesHeaderViewHolder(view);
        }
        return viewHolder;
    }

    /**
     * The holder's own `bind` decides what to show, so this only picks the item for the position.
     */
    public void bindHolder(SingleStationSchedulesViewHolder holder, int position) {
        SingleStationSchedulesItemViewModel station = stations.get(position);
        holder.bind(station);
    }

    /**
     * Keeps the given list as is rather than copying it, then asks for a full refresh because item
     * types may differ everywhere.
     */
    public void setStations(List<SingleStationSchedulesItemViewModel> stations) {
        this.stations = stations;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return stations.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The returned code is what `onCreateViewHolder` later receives, so header and station
        // rows are kept in separate recycling pools.
        return stations.get(position).getType().getCode();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because `createHolder` only ever returns
        // `SingleStationSchedulesViewHolder` subclasses.
        this.bindHolder((SingleStationSchedulesViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }

    public abstract class SingleStationSchedulesViewHolder extends RecyclerView.ViewHolder {

        public SingleStationSchedulesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        public abstract void bind(SingleStationSchedulesItemViewModel model);
    }

    public class AllStationSchedulesHeaderViewHolder extends SingleStationSchedulesViewHolder {

        @BindView(R.id.all_schedules_station_item_header__title)
        TextView title;

        public AllStationSchedulesHeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(SingleStationSchedulesItemViewModel model) {
            // Only AIRPORT_HEADER gets the airport title; any other type that reaches a header
            // holder shows the trains title.
            if (model.getType().equals(StationType.AIRPORT_HEADER))
                title.setText(context.getResources().getString(R.string.all_station_schedules_airport_title));
            else
                title.setText(context.getResources().getString(R.string.all_station_schedules_trains_title));
        }
    }


    public class AllStationSchedulesViewHolder extends SingleStationSchedulesViewHolder {

        @BindView(R.id.all_schedules_train_station_item__name)
        public TextView name;

        @BindView(R.id.all_schedules_train_station_item__locality)
        public TextView locality;

        @BindView(R.id.all_schedules_train_station_item__station_image)
        public ImageView image;

        @BindView(R.id.all_schedules_train_station_item__train_distance)
        public TextView stationDistance;

        public AllStationSchedulesViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        @SuppressWarnings("ResourceType")
        public void bind(SingleStationSchedulesItemViewModel model) {
            // Each case checks the model's class before casting; if the class does not match the
            // type, the row's views are left as they were.
            switch (model.getType()){
                case AIRPORT:
                    if(model instanceof AirportSchedulesItemViewModel) {
                        // Set on each bind because holders are recycled between rows.
                        stationDistance.setVisibility(View.VISIBLE);
                        AirportSchedulesItemViewModel airportSchedulesItem = (AirportSchedulesItemViewModel)model;
                        String distance = unitProvider.formatDistance(airportSchedulesItem.getDistance());
                        stationDistance.setText(distance);
                        name.setText(airportSchedulesItem.getName());
                        locality.setText(airportSchedulesItem.getLocality());
                        // The drawable is fetched and tinted on every bind, then placed into the
                        // row's image.
                        Drawable planeDrawable = drawableProvider.getDrawable(R.drawable.generated__mode_plane_36dp);
                        drawablePainter.tintDrawableWithColorRes(planeDrawable, R.color.black, PorterDuff.Mode.SRC_ATOP);
                        image.setImageDrawable(planeDrawable);
                        // The listener gets the item's trip point, type and physical id, so a tap
                        // opens schedules for this exact station.
                        View.OnClickListener listener = listenerFactory.createSingleStationScheduleItemListener(
                                context,
                                airportSchedulesItem.getTripPointViewModel(),
                                airportSchedulesItem.getType(),
                                airportSchedulesItem.getPhysicalId());
                        itemView.setOnClickListener(listener);
                        // The name is joined directly to the localized double-tap hint to form a
                        // single accessibility label for the whole row.
                        itemView.setContentDescription(airportSchedulesItem.getName() + itemView.getContext().getString(R.string.my_trip__double_tap_to_open));
                    }
                    break;
                case TRAINSTATION:
                    if(model instanceof TrainStationSchedulesItemViewModel) {
                        stationDistance.setVisibility(View.VISIBLE);
                        TrainStationSchedulesItemViewModel trainStationSchedulesItem = (TrainStationSchedulesItemViewModel) model;
                        String distance = unitProvider.formatDistance(trainStationSchedulesItem.getDistance());
                        stationDistance.setText(distance);
                        // This local variable hides the `name` field, which is why the field is
                        // reached through `this.name` on the next line.
                        String name = trainStationSchedulesItem.getName();
                        this.name.setText(name);
                        this.locality.setText(trainStationSchedulesItem.getLocality());
                        Drawable trainDrawable = drawableProvider.getDrawable(R.drawable.generated__mode_tgv_36dp);
                        drawablePainter.tintDrawableWithColorRes(trainDrawable, R.color.black, PorterDuff.Mode.SRC_ATOP);
                        image.setImageDrawable(trainDrawable);
                        View.OnClickListener listener = listenerFactory.createSingleStationScheduleItemListener(
                                context,
                                trainStationSchedulesItem.getTripPointViewModel(),
                                trainStationSchedulesItem.getType(),
                                trainStationSchedulesItem.getPhysicalId());
                        itemView.setOnClickListener(listener);
                        itemView.setContentDescription(trainStationSchedulesItem.getName() + itemView.getContext().getString(R.string.my_trip__double_tap_to_open));
                    }
                    break;
            }

        }
    }


}
