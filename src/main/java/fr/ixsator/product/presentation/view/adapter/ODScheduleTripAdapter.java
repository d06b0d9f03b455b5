/*
 * Shows origin–destination trip schedules in a RecyclerView, one row per ODScheduleTripEntity.
 * setTrips replaces the adapter's own list and redraws everything, and onBindViewHolder passes the
 * entity at a position to its holder. The holder fills times, realtime icons, the line badge,
 * operator, duration, the transport mode stripe, the disruption icon and spoken descriptions.
 * Tapping a row hands the last bound entity to the click callback, while tapping the disruption
 * icon runs a listener built by the factory. The holder is an inner class, so it reads the
 * adapter's context and helpers directly.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.presentation.controller.ViewColorController;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.model.ODScheduleTripEntity;
import fr.ixsator.product.presentation.view.callback.ODScheduleTripClickedCallback;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;

import java.util.ArrayList;
import java.util.List;

public class ODScheduleTripAdapter extends RecyclerView.Adapter<ODScheduleTripAdapter.ODScheduleTripViewHolder> {

    private final ClickListenerFactory clickListenerFactory;
    private final ODScheduleTripClickedCallback clickedCallback;
    private final DateTimeManager dateTimeManager;
    private final DrawablePainter drawablePainter;
    private final ViewColorController viewColorController;
    /**
     * The adapter owns this list. It starts empty and changes only through setTrips, and its size
     * is what getItemCount reports.
     */
    private final List<ODScheduleTripEntity> tripEntities;
    private final Context context;
    private final TransportModeDrawableBuilder transportModeDrawableBuilder;

    public ODScheduleTripAdapter(Context context, TransportModeDrawableBuilder transportModeDrawableBuilder, DrawablePainter drawablePainter,
                                 ODScheduleTripClickedCallback clickedCallback, ClickListenerFactory
                                         clickListenerFactory, DateTimeManager dateTimeManager,
                                 ViewColorController
                                 viewColorController) {
        this.context = context;
        this.drawablePainter = drawablePainter;
        this.clickedCallback = clickedCallback;
        this.clickListenerFactory = clickListenerFactory;
        this.dateTimeManager = dateTimeManager;
        this.tripEntities = new ArrayList<>();
        this.transportModeDrawableBuilder = transportModeDrawableBuilder;
        this.viewColorController = viewColorController;
        // Stable ids tell RecyclerView that getItemId names the same row across data changes, and
        // here those ids come from entity hash codes.
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public ODScheduleTripViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.od_schedule_item, parent, false);
        return new ODScheduleTripViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ODScheduleTripViewHolder holder, int position) {
        holder.bind(tripEntities.get(position));
    }

    /**
     * Copies trips into the owned list instead of keeping the caller's list, so later changes to
     * the argument do not reach the adapter. A null argument throws in addAll.
     * notifyDataSetChanged redraws every row, since no finer change is computed.
     */
    public void setTrips(List<ODScheduleTripEntity> trips) {
        tripEntities.clear();
        tripEntities.addAll(trips);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tripEntities.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the entity's hash code widened to long, so each id is only as distinct as
        // ODScheduleTripEntity.hashCode.
        return tripEntities.get(position).hashCode();
    }

    final class ODScheduleTripViewHolder extends RecyclerView.ViewHolder
            implements
            OnClickListener {

        /**
         * Holds the entity from the latest bind, which onClick sends to the callback. It stays
         * null until bind first runs.
         */
        private ODScheduleTripEntity trip;

        @BindView(R.id.od_schedule_item__departure_realtime_icon)
        View departureRealtime;

        @BindView(R.id.od_schedule_item__departure_time)
        TextView departureTime;

        @BindView(R.id.od_schedule_item__departure_time_extension)
        TextView departureTimeExtension;

        @BindView(R.id.od_schedule_item__arrival_realtime_icon)
        View arrivalRealtime;

        @BindView(R.id.od_schedule_item__arrival_time)
        TextView arrivalTime;

        @BindView(R.id.od_schedule_item__arrival_time_extension)
        TextView arrivalTimeExtension;

        @BindView(R.id.line_macaron_medium__container)
        View lineNumberMacaron;

        @BindView(R.id.line_macaron_medium__line_number)
        TextView lineNumber;

        @BindView(R.id.od_schedule_item__operator_name)
        TextView operatorName;

        @BindView(R.id.od_schedule_item__disruption)
        ImageView disruption;

        @BindView(R.id.od_schedule_item__duration)
        TextView duration;

        @BindView(R.id.od_schedule_item__transport_mode_cursor)
        LinearLayout transportModeColorIdentifier;


        public ODScheduleTripViewHolder(View view) {
            super(view);
            // Fills the @BindView fields, which are null until this call and must be set before
            // bind uses them.
            ButterKnife.bind(this, view);
            // The whole row reports its clicks to this holder.
            view.setOnClickListener(this);
        }

        public void bind(ODScheduleTripEntity trip) {

            this.trip = trip;
            // INVISIBLE rather than GONE keeps the icon's space, so the times stay aligned whether
            // or not the trip is realtime.
            departureRealtime.setVisibility(trip.isDepartureRealtime() ? View.VISIBLE : View.INVISIBLE);
            departureTime.setText(trip.getDepartureTime());
            String departureTimeExt = trip.getDepartureTimeExtension();
            // isEmpty is called on the extension, so getDepartureTimeExtension must not return
            // null. Both branches set visibility because holders are reused, and an empty
            // extension uses GONE so it takes no space.
            if (!departureTimeExt.isEmpty()) {
                departureTimeExtension.setVisibility(View.VISIBLE);
                departureTimeExtension.setText(departureTimeExt);
            } else {
                departureTimeExtension.setVisibility(View.GONE);
            }
            // The spoken text is the localized prefix followed directly by the time, with no
            // separator added here.
            departureTime.setContentDescription(context.getString(R.string.my_trip__start_at)
                    + trip.getDepartureTime
                    ());
            arrivalRealtime.setVisibility(trip.isArrivalRealtime() ? View.VISIBLE : View.INVISIBLE);
            arrivalTime.setText(trip.getArrivalTime());
            String arrivalTimeExt = trip.getArrivalTimeExtension();
            if (!trip.getArrivalTimeExtension().isEmpty()) {
                arrivalTimeExtension.setVisibility(View.VISIBLE);
                arrivalTimeExtension.setText(arrivalTimeExt);
            } else {
                arrivalTimeExtension.setVisibility(View.GONE);
            }
            arrivalTime.setContentDescription(context.getString(R.string.my_trip__end_at)
                    + trip.getArrivalTime
                    ());
            // The badge prefers the vehicle journey activity and falls back to the line number
            // when the activity is null or empty. For example, activity "" and line number "12"
            // show "12".
            String shortLineName = (trip.getVehicleJourneyActivity() == null
                    || trip.getVehicleJourneyActivity().isEmpty()) ?
                    trip.getLineNumber() :
                    trip.getVehicleJourneyActivity();
            lineNumber.setText(shortLineName);
            // The line colour is a hex string. The same string goes to Color.parseColor below,
            // which throws IllegalArgumentException on a malformed value.
            viewColorController.setTextColorFromHex(trip.getLineColor(), lineNumber);
            lineNumber.setContentDescription(context.getString(R.string
                    .od_schedule_activity_accessibility_line)
                    + shortLineName);
            operatorName.setText(trip.getOperatorName());
            // Spoken as the "with" text, then the operator name, then the "operator" text.
            operatorName.setContentDescription(context.getString(R.string
                    .od_schedule_activity_accessibility_with)
                    + trip.getOperatorName() + context.getString(R.string
                    .od_schedule_activity_accessibility_operator));
            duration.setText(trip.getDuration());
            duration.setContentDescription(context.getString(R.string
                    .my_trip__trip_duration) + trip.getDurationAccessbility());
            drawablePainter.tintTextViewDrawables(
                    duration,
                    R.color.generated__od_schedule_trip_adapter__duration_icon__tint_color);

            Context macaronContext = lineNumberMacaron.getContext();

            // getColorResId is used as a resource id for the transport mode stripe's background.
            int colorRes = transportModeDrawableBuilder.getColorResId(trip.getTransportModeType()
                    .getName());
            // SRC_ATOP paints the line colour over the badge background's drawn pixels while
            // keeping its shape.
            lineNumberMacaron.getBackground().setColorFilter(Color.parseColor(trip.getLineColor()),
                    PorterDuff.Mode.SRC_ATOP);
            transportModeColorIdentifier.setBackgroundResource(colorRes);

            // The icon is hidden first on each bind because holders are reused. A row that showed
            // a disruption must not keep the icon when it is bound to a trip without one.
            disruption.setVisibility(View.GONE);
            final String lineNameLocal = shortLineName;
            // Only disrupted trips get a new listener on the icon, carrying the line data and the
            // departure date-time.
            if (trip.isDisruption()) {
                disruption.setVisibility(View.VISIBLE);
                // Name, id, number and colour of the line, as the disruption screen takes them.
                OnClickListener linkOnClickListener = clickListenerFactory
                        .createLineDisruptionListener(
                        macaronContext, trip.getLineName(), trip.getLineId()
                        , lineNameLocal, trip.getLineColor(),
                        trip.getDepartureDateTime());

                disruption.setOnClickListener(linkOnClickListener);
            }
        }

        @Override
        public void onClick(View view) {
            // Forwards the entity from the latest bind; it is not looked up again by adapter
            // position.
            clickedCallback.onODScheduleTripClicked(trip);
        }

    }
}
