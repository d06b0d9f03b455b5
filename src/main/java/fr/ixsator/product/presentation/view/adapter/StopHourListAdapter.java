/*
 * Feeds a RecyclerView with one row per stop of a journey, showing each stop's name, locality and
 * upcoming passing times in a nested grid. setJourney stores the journey and, when asked, copies
 * its departure and arrival stop ids into the selection through setSelectedStops. setSelectedStops
 * refreshes the list and posts a scroll to the next departure when the selection is unchanged.
 * Each ViewHolder builds its inner hour grid once from the line details, then bind fills it per
 * stop and marks the selected departure and arrival rows. Clicking a row reports its stop id to
 * the line-details callback.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.infrastructure.bitmap.BitmapMarkerProvider;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.infrastructure.resources.ColorProvider;
import fr.ixsator.product.presentation.model.JourneyViewModel;
import fr.ixsator.product.presentation.model.LineDetailsViewModel;
import fr.ixsator.product.presentation.model.LineViewModel;
import fr.ixsator.product.presentation.model.StopHourViewModel;
import fr.ixsator.product.presentation.model.type.MapItineraryType;
import fr.ixsator.product.presentation.view.callback.SetOriginDestinationCallback;
import fr.ixsator.product.presentation.view.callback.UpdateLineDetailsCallback;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;
import fr.ixsator.product.presentation.view.type.StopHourListAdapterType;

public class StopHourListAdapter extends RecyclerView.Adapter<StopHourListAdapter.ViewHolder> {

    /**
     * 38.25 truncates to 38 through intValue. It is applied as a Drawable alpha on the 0–255
     * scale, both to the icon background and to the inner hour adapter.
     */
    private static final int backgroundAlpha = Double.valueOf(38.25).intValue();

    private final Context context;
    private final UpdateLineDetailsCallback lineDetailsCallback;
    private final LinearLayoutManager layoutManager;
    private final TransportModeDrawableBuilder drawableBuilder;
    private final Bitmap departureBitmap;
    private final Bitmap arrivalBitmap;
    private final int scrollPadding;
    private final boolean highlightNextDeparture;
    private final LineDetailsViewModel lineDetails;
    private final ColorProvider colorProvider;
    private final DrawablePainter drawablePainter;
    private final int columnCount;
    private final ClickListenerFactory clickListenerFactory;
    private final SetOriginDestinationCallback originDestinationCallback;
    private final StopHourListAdapterType listAdapterType;
    private final AdapterFactory adapterFactory;
    private final boolean canUseLineColor;
    /**
     * Null until setJourney is called; getItemCount reports zero in that state, so no row is bound
     * against it.
     */
    private JourneyViewModel journey;
    /**
     * Compared against each row's stop id in bind; both ids start at 0 before any selection is
     * made.
     */
    private int selectedDepartureStopId;
    private int selectedArrivalStopId;

    public StopHourListAdapter(Context context, TransportModeDrawableBuilder drawableBuilder, BitmapMarkerProvider markerBitmapProvider, LinearLayoutManager layoutManager, UpdateLineDetailsCallback lineDetailsCallback, int scrollPadding,
                               LineDetailsViewModel lineDetails, boolean highlightNextDeparture, ColorProvider colorProvider, DrawablePainter drawablePainter, int columnCount, AdapterFactory adapterFactory, ClickListenerFactory clickListenerFactory,
                               SetOriginDestinationCallback setOriginDestinationCallback, StopHourListAdapterType listAdapterType) {
        this.context = context;
        this.drawableBuilder = drawableBuilder;
        this.layoutManager = layoutManager;
        this.lineDetailsCallback = lineDetailsCallback;
        this.scrollPadding = scrollPadding;
        this.lineDetails = lineDetails;
        departureBitmap = markerBitmapProvider.getItineraryMarker(MapItineraryType.DEPARTURE);
        arrivalBitmap = markerBitmapProvider.getItineraryMarker(MapItineraryType.ARRIVAL);
        this.highlightNextDeparture = highlightNextDeparture;
        this.colorProvider = colorProvider;
        this.drawablePainter = drawablePainter;
        this.columnCount = columnCount;
        this.adapterFactory = adapterFactory;
        this.clickListenerFactory = clickListenerFactory;
        originDestinationCallback = setOriginDestinationCallback;
        this.listAdapterType = listAdapterType;
        canUseLineColor=context.getResources().getBoolean(R.bool.can_use_line_color_from_web_service);
    }

    @Override
    public StopHourListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.line_detail_activity__stop_hour, parent, false);
        return new StopHourListAdapter.ViewHolder(itemView);
    }

    /**
     * Alternates 0 and 1 by row index, which applyRowColor maps to the even and odd tints; row 3,
     * for example, yields 1 and gets oddColor.
     */
    @Override
    public int getItemViewType(int position) {
        return position % 2;
    }

    public void setSelectedStops(int selectedDepartureStopId, int selectedArrivalStopId) {
        // The scroll target is the journey's next departure index only when the same departure and
        // arrival ids are passed again; a change to either id yields -1.
        int scrollPosition = (this.selectedDepartureStopId == selectedDepartureStopId &&
                this.selectedArrivalStopId == selectedArrivalStopId) ? journey.getNextDepartureIndex() :
                -1;
        this.selectedDepartureStopId = selectedDepartureStopId;
        this.selectedArrivalStopId = selectedArrivalStopId;
        // Every row is rebound, because the departure and arrival markers may have moved to other
        // rows.
        notifyDataSetChanged();
        if (journey != null) {
            // The scroll is posted to the current thread's Looper rather than run inline, so it
            // happens after this call and the data-change notification have returned. The offset
            // is twice scrollPadding, so a padding of 16 places the row 32 pixels from the top.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    layoutManager.scrollToPositionWithOffset(scrollPosition, scrollPadding * 2);
                }
            });
        }
    }

    public void setJourney(JourneyViewModel journey, boolean updateStops) {
        // Assigned before setSelectedStops because that method reads the journey's next departure
        // index.
        this.journey = journey;
        // With updateStops, the journey's own stops become the selection. Setting a journey whose
        // stops equal the current selection therefore scrolls to its next departure, while new
        // stops only refresh the list.
        if (updateStops) {
            setSelectedStops(journey.getDepartureStopId(), journey.getArrivalStopId());
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Relies on journey being set; position indexes straight into its stop-hour list.
        holder.bind(journey.getStopHours().get(position), position);
    }

    @Override
    public int getItemCount() {
        return journey != null ? journey.getStopHours().size() : 0;
    }

    /**
     * Non-static inner class, so it reads the adapter's line details, marker bitmaps, selected
     * stop ids and journey directly.
     */
    final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.line_detail_stop_hour_item__toolbar)
        Toolbar toolbar;
        @BindView(R.id.line_detail_activity__line_towards)
        ImageView lineTowards;
        @BindView(R.id.line_detail_activity__line_from)
        ImageView lineFrom;
        @BindView(R.id.line_detail_activity__stop_icon)
        ImageView stopIcon;
        @BindView(R.id.line_detail_activity__stop_icon_background)
        View stopIconBackground;
        @BindView(R.id.line_detail_activity_icon__background)
        View iconBackground;
        @BindView(R.id.line_detail_activity__stop_locality)
        TextView stopLocality;
        @BindView(R.id.line_detail_activity__stop_name)
        TextView stopName;
        @BindView(R.id.line_detail_activity_hour__list)
        RecyclerView hourList;
        @BindView(R.id.line_detail_activity__start_icon_container)
        View departureIconContainer;
        @BindView(R.id.line_detail_activity__start_icon)
        ImageView departureIcon;
        @BindView(R.id.line_detail_activity__end_icon_container)
        View arrivalIconContainer;
        @BindView(R.id.line_detail_activity__end_icon)
        ImageView arrivalIcon;
        @BindView(R.id.line_detail_activity__stop_hour_layout)
        View layout;
        @BindColor(R.color.generated__stop_hour_list_adapter__even__tint_color)
        int evenColor;
        @BindColor(R.color.generated__stop_hour_list_adapter__odd__tint_color)
        int oddColor;
        @BindString(R.string.line_detail_activity__start_point)
        String startPoint;
        @BindString(R.string.line_detail_activity__stop_point)
        String stopPoint;
        @BindString(R.string.line_detail_activity__end_point)
        String endPoint;
        @BindString(R.string.line_detail_activity__line_stop_schedules)
        String lineStopActionContentDescription;
        /**
         * One inner adapter and grid manager per holder, reused for every stop the holder is bound
         * to.
         */
        HourListAdapter hourListAdapter;
        LinearLayoutManager hourLayoutManager;

        StopHourViewModel stopHour;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run first: it fills the annotated fields that tintLineIcons and the rest of
            // this constructor use.
            ButterKnife.bind(this, itemView);
            // Line icons depend only on the line, not on the stop, so they are tinted once per
            // holder here rather than in bind.
            tintLineIcons();

            iconBackground.getBackground().setAlpha(backgroundAlpha);
            departureIcon.setImageBitmap(departureBitmap);
            arrivalIcon.setImageBitmap(arrivalBitmap);

            LineViewModel line = lineDetails.getLine();
            // Built from the line's transport mode name and color, the shared alpha, and
            // columnCount, the same count given to the GridLayoutManager below.
            hourListAdapter = adapterFactory.createHourListAdapter(drawableBuilder, backgroundAlpha, line.getTransportModeType().getName(), line.getLineColor(), columnCount, lineDetailsCallback);
            hourLayoutManager = new GridLayoutManager(itemView.getContext(), columnCount);
            hourList.setLayoutManager(hourLayoutManager);
            // Nested scrolling is off so the hour grid does not scroll on its own inside the outer
            // list.
            hourList.setNestedScrollingEnabled(false);
            hourList.setAdapter(hourListAdapter);
        }

        private void tintLineIcons() {
            LineViewModel line = lineDetails.getLine();
            drawableBuilder.bindIconByMode(lineTowards, line.getTransportModeType().getName(),line.getLineColor(),false);
            drawableBuilder.bindIconByMode(lineFrom, line.getTransportModeType().getName(),line.getLineColor(),false);
            drawableBuilder.bindIconByMode(stopIcon, line.getTransportModeType().getName(),line.getLineColor(),false);
            drawableBuilder.applyToView(iconBackground, line.getTransportModeType().getName(),line.getLineColor(),false);
        }

        private void setPosition(int position) {
        }

        /**
         * The holder's getItemViewType returns the view type it was created for, which is the row
         * parity from the adapter's getItemViewType.
         */
        private void applyRowColor() {

            layout.setBackgroundColor(getItemViewType() == 0 ? evenColor : oddColor);
            // Applied after setBackgroundColor so the color just set gets the reduced alpha; 127
            // of 255 makes the row background about half opaque.
            layout.getBackground().setAlpha(127);
        }

        /**
         * Resets every per-stop view on each call, because recycled holders still carry the
         * previous stop's state.
         */
        public void bind(StopHourViewModel stopHourViewModel, int position) {
            stopHour = stopHourViewModel;
            setPosition(stopHour.getStopId());
            boolean isDeparture = stopHourViewModel.getStopId() == selectedDepartureStopId;
            boolean isArrival = stopHourViewModel.getStopId() == selectedArrivalStopId;
            // The connector above the stop icon is hidden on the first row and the one below on
            // the last. With five stops, row 0 lacks lineTowards and row 4 lacks lineFrom.
            lineTowards.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            lineFrom.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
            // The visible name gets a trailing comma.
            stopName.setText(String.format("%s%s", stopHourViewModel.getStopName(), ","));
            // The accessibility label picks the start, end or intermediate format and fills it
            // with the stop name. Departure takes precedence when one stop is both departure and
            // arrival.
            stopName.setContentDescription(String.format(isDeparture ? startPoint : isArrival ? endPoint : stopPoint, stopHourViewModel.getStopName()));
            stopLocality.setText(stopHourViewModel
                    .getLocalityName());
            // Replaces the inner grid's passing times with this stop's list.
            hourListAdapter.setEntities(stopHourViewModel.getNextPassingTimeList());
            departureIconContainer.setVisibility(isDeparture ? View.VISIBLE : View.GONE);
            arrivalIconContainer.setVisibility(isArrival ? View.VISIBLE : View.GONE);
            // The adapter type's value is passed straight through as a View visibility constant.
            toolbar.setVisibility(listAdapterType.getViewType());
            // The highlight shows only when highlightNextDeparture is on and the row sits just
            // before the next departure index; an index of 3 highlights row 2.
            stopIconBackground.setVisibility(!highlightNextDeparture ||
                    position != journey.getNextDepartureIndex() - 1 ? View.GONE : View.VISIBLE);
            applyRowColor();
        }

        @OnClick(R.id.line_detail_activity__stop_hour_layout)
        public void onClick() {
            // Reports the stop most recently bound to this holder.
            lineDetailsCallback.onPageChanged(stopHour.getStopId());
        }
    }
}
