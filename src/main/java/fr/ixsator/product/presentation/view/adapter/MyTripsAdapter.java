/*
 * Shows the user's planned trips as cards in a RecyclerView. setTrips copies the given list into
 * the adapter's own list and rereads the followed trip id from preferences; clear empties both.
 * Each holder's bind fills the card's texts and colors from the trip's PlannedTripType and builds
 * accessibility descriptions. It also shows an optional stopover line and marks the followed trip.
 * When the service is running, the followed trip's time area gets the shared-trip colors. A tap on
 * the card goes through a listener from the factory, and a tap on the more image calls the
 * interaction callback directly.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.model.ServerTripId;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.infrastructure.preference.UserTripPreferences;
import fr.ixsator.product.presentation.infrastructure.service.ServiceLifecycleController;
import fr.ixsator.product.presentation.model.entity.PlannedTripEntity;
import fr.ixsator.product.presentation.view.adapter.type.PlannedTripType;
import fr.ixsator.product.presentation.view.callback.DeletePlannedTripCallback;
import fr.ixsator.product.presentation.view.callback.PlannedTripInteractionCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * My trips adapter
 *
 */
public class MyTripsAdapter extends RecyclerView.Adapter<MyTripsAdapter.MyTripsViewHolder> {

    /**
     * One StyleSpan instance is reused for the bold part of every stop name built in bind.
     */
    private static final StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);

    /**
     * Named null constant meaning that no trip is followed.
     */
    public static final ServerTripId noServerTripId = null;

    private final List<PlannedTripEntity> trips;
    private final Context context;
    private final PlannedTripInteractionCallback interactionCallback;
    private final DeletePlannedTripCallback deleteCallback;
    private final ClickListenerFactory clickListenerFactory;
    private final UserTripPreferences userTripPreferences;
    private final ServiceLifecycleController serviceLifecycleController;
    /**
     * Null when no trip is followed. It is set from preferences in setTrips and reset by clear.
     */
    @Nullable
    private ServerTripId followedTripId;

    /**
     * Calls equals on the trip's server id, so that id must not be null. A null followedTripId
     * makes the result false for every trip.
     */
    private boolean isFollowedTrip(PlannedTripEntity trip) {
        return trip.getServerId().equals(followedTripId);
    }

    public MyTripsAdapter(Context context, //
                          ClickListenerFactory clickListenerFactory,
                          UserTripPreferences userTripPreferences,
                          DeletePlannedTripCallback deleteCallback, //
                          PlannedTripInteractionCallback interactionCallback,
                          ServiceLifecycleController serviceLifecycleController) {
        super();
        this.context = context;
        this.userTripPreferences = userTripPreferences;
        this.serviceLifecycleController = serviceLifecycleController;
        // The adapter owns this list; setTrips copies into it, so later changes to the caller's
        // list do not reach the adapter.
        this.trips = new ArrayList<>();
        this.clickListenerFactory = clickListenerFactory;
        this.deleteCallback = deleteCallback;
        this.interactionCallback = interactionCallback;
        this.followedTripId = MyTripsAdapter.noServerTripId;
        // Stable ids are enabled, and getItemId supplies them from the trip entity.
        this.setHasStableIds(true);
    }

    @Override
    public MyTripsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View view = layoutInflater.inflate(R.layout.my_trips_item, viewGroup, false);
        return new MyTripsViewHolder(view);
    }

    /**
     * Also forgets the followed trip, so no indicator shows until setTrips reads preferences
     * again.
     */
    public void clear() {
        trips.clear();
        followedTripId = null;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyTripsViewHolder holder, int position) {
        PlannedTripEntity plannedTripEntity = this.trips.get(position);
        holder.bind(plannedTripEntity);
    }

    public void setTrips(List<PlannedTripEntity> trips) {
        this.trips.clear();
        this.trips.addAll(trips);
        // The followed trip is read from preferences only here, so a later change to the
        // preference shows up only after the next setTrips.
        this.followedTripId = this.userTripPreferences.getFollowedTripServerId();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.trips.size();
    }

    @Override public long getItemId(int position) {
        // The id is the entity's hashCode widened to long. It stays stable only while the hash is
        // unchanged, and two trips with equal hashes share an id.
        return trips.get(position).hashCode();
    }

    /**
     * Non-static inner class, so bind can use the adapter's context, callbacks, factory and
     * followed trip id.
     */
    public class MyTripsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.my_trips_item__card_view_layout)
        CardView cardView;

        @BindView(R.id.my_trips_item__departure_time_layout)
        View timeLayoutView;

        @BindView(R.id.my_trips_item__more_image)
        ImageView myTrypsItemMoreImage;

        @BindView(R.id.my_trips_item__departure_time_title)
        TextView departureTimeTitle;

        @BindView(R.id.my_trips_item__time_or_day)
        TextView timeOrDay;

        @BindView(R.id.my_trips_item__time_unit)
        TextView timeUnit;

        @BindView(R.id.my_trips_item__departure_time)
        TextView departureTime;

        @BindView(R.id.my_trips_item__departure_name)
        TextView departureName;

        @BindView(R.id.my_trips_item__arrival_time)
        TextView arrivalTime;

        @BindView(R.id.my_trips_item__arrival_name)
        TextView arrivalName;

        @BindView(R.id.my_trips_item__real_time_signal)
        ImageView realTimeSignal;

        @BindView(R.id.my_trips_item__real_time_signal_arrival)
        ImageView realTimeSignalArrival;

        @BindView(R.id.my_trips_item__real_time_signal_departure)
        ImageView realTimeSignalDeparture;

        @BindView(R.id.my_trips_item_section__stopover_container)
        RelativeLayout stopoverContainer;

        @BindView(R.id.my_trips_item__stopover_name)
        TextView stopOverName;

        @BindView(R.id.my_trips_canceled_filter)
        View canceledFilter;

        @BindView(R.id.my_trips_item__followed_trip_indicator)
        ImageView followedTripIndicator;

        /**
         * Both shared-trip colors are applied only to the followed trip while the service is
         * running.
         */
        @BindColor(R.color.generated__my_trips_adapter__shared_trip__tint_color)
        int sharedTripColor;

        @BindColor(R.color.generated__my_trips_adapter__shared_trip__text_color)
        int sharedTripTextColor;

        public MyTripsViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void bind(final PlannedTripEntity plannedTripEntity) {
            // One builder is reused for the stopover, departure and arrival names, and it is
            // cleared between them.
            SpannableStringBuilder spannableString = new SpannableStringBuilder();

            PlannedTripType plannedTripType = plannedTripEntity.getPlannedTripType();

            departureTimeTitle.setText(plannedTripType.getTitleRes());

            // The title, time and unit all use the type's time color; the followed-trip branch
            // below may override it.
            departureTimeTitle.setTextColor(ContextCompat.getColor(context, plannedTripType.getTimeTextBackgroundColorRes()));
            timeOrDay.setText(plannedTripEntity.getTime());
            timeOrDay.setTextSize(plannedTripType.getTimeTextSize());
            timeOrDay.setTextColor(ContextCompat.getColor(context, plannedTripType.getTimeTextBackgroundColorRes()));
            timeUnit.setText(plannedTripEntity.getTimeUnit());
            timeUnit.setTextColor(ContextCompat.getColor(context, plannedTripType.getTimeTextBackgroundColorRes()));
            departureTime.setText(plannedTripEntity.getDepartureTime());
            // For example, with time "5" and unit "min" this gives the departure label + "5 min. "
            // + the start label + the departure time.
            departureTime.setContentDescription(context.getString(R.string.my_trip__departure) //
                + plannedTripEntity.getTime() + " " + plannedTripEntity.getTimeUnit() + ". "//
                + context.getString(R.string.my_trip__start_at) + plannedTripEntity.getDepartureTime());
            arrivalTime.setText(plannedTripEntity.getArrivalTime());
            arrivalTime.setContentDescription(context.getString(R.string.my_trip__end_at) + plannedTripEntity.getArrivalTime());
            realTimeSignal.setVisibility(plannedTripType.getRealTimeSignalVisibility());
            // The departure live signal shows only when the trip is not PASSED_TRIP and its
            // departure is real time; the arrival signal below follows the same rule.
            realTimeSignalDeparture.setVisibility(plannedTripType == PlannedTripType.PASSED_TRIP //
                    || !plannedTripEntity.isDepartureRealTime() ? View.GONE : View.VISIBLE);
            realTimeSignalArrival.setVisibility(plannedTripType == PlannedTripType.PASSED_TRIP //
                    || !plannedTripEntity.isArrivalRealTime() ? View.GONE : View.VISIBLE);
            cardView.setCardBackgroundColor(ContextCompat.getColor(context, plannedTripType.getBackgroundColorRes()));
            cardView.setOnClickListener(clickListenerFactory.createPlannedTripClickListener(plannedTripEntity, interactionCallback));
            timeLayoutView.setBackgroundColor(ContextCompat.getColor(context, plannedTripType.getTimeLayoutBackgroundColorRes()));
            timeLayoutView.setContentDescription(context.getString(plannedTripType.getLabelRes()));

            //Stopover
            if (plannedTripEntity.isHasAValidStopOver()) {
                stopoverContainer.setVisibility(View.VISIBLE);
                spannableString.append(plannedTripEntity.getStopOverStopName().toUpperCase());
                spannableString.append(", ");
                spannableString.append(plannedTripEntity.getStopOverCityName().toUpperCase());
                // Only the stop name is bold. With stop "GARE" and city "LYON" the text is "GARE,
                // LYON" and the span covers indices 0 to 4.
                spannableString.setSpan(MyTripsAdapter.boldSpan, 0, plannedTripEntity.getStopOverStopName().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                stopOverName.setText(spannableString);
                // Concatenating the builder adds its plain text to the label, without the bold
                // styling.
                stopOverName.setContentDescription(context.getString(R.string.itinerary_panel_accessibility_stopover) + spannableString);
            } else {
                stopoverContainer.setVisibility(View.GONE);
            }

            //Departure
            spannableString.clear();
            spannableString.append(plannedTripEntity.getDepartureStopName().toUpperCase());
            spannableString.append(", ");
            spannableString.append(plannedTripEntity.getDepartureCityName().toUpperCase());
            spannableString.setSpan(MyTripsAdapter.boldSpan, 0, plannedTripEntity.getDepartureStopName().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            departureName.setText(spannableString);
            departureName.setContentDescription(context.getString(R.string.accessibility__from) + spannableString);

            //Arrival
            spannableString.clear();
            spannableString.append(plannedTripEntity.getArrivalStopName().toUpperCase());
            spannableString.append(", ");
            spannableString.append(plannedTripEntity.getArrivalCityName().toUpperCase());
            spannableString.setSpan(MyTripsAdapter.boldSpan, 0, plannedTripEntity.getArrivalStopName().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            arrivalName.setText(spannableString);
            // The arrival description ends with a hint that a double tap opens the trip.
            arrivalName.setContentDescription(
                context.getString(R.string.accessibility__to)//
                    + spannableString//
                    + context.getString(R.string.my_trip__double_tap_to_open));

            // Visibility is set in both branches because holders are recycled and may keep a
            // previous trip's indicator.
            if (isFollowedTrip(plannedTripEntity)) {
                followedTripIndicator.setVisibility(View.VISIBLE);
            } else {
                followedTripIndicator.setVisibility(View.GONE);
            }

            // No else branch is needed, because the earlier lines reset the background and text
            // colors from the type on every bind. This replaces any shared-trip colors left over
            // from a recycled holder.
            if (serviceLifecycleController.isServiceRunning(context) && isFollowedTrip(plannedTripEntity)) {

                timeLayoutView.setBackgroundColor(sharedTripColor);
                departureTimeTitle.setTextColor(sharedTripTextColor);
                timeOrDay.setTextColor(sharedTripTextColor);
                timeUnit.setTextColor(sharedTripTextColor);
            }


            // A new listener is made on each bind so the click reports the trip bound to this
            // holder now.
            myTrypsItemMoreImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    interactionCallback.onPlannedTripChosen(plannedTripEntity);
                }
            });
        }
    }
}
