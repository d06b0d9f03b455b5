/*
 * Lists the schedule rows of one station, inflating the row layout chosen by the station type.
 * Each StationSchedulesViewHolder's bind loads the operator logo with a tinted placeholder and
 * shows the platform or, for airports, the terminal. When the item is real time, it also shows
 * punctuality derived from the delay. For airports it additionally hides the check-in and door
 * views and makes the logo open a web page when a url is found for the company.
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

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.infrastructure.resources.ColorProvider;
import fr.ixsator.product.presentation.infrastructure.resources.DrawableProvider;
import fr.ixsator.product.presentation.infrastructure.resources.StationImageProvider;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;
import fr.ixsator.product.presentation.model.StationSchedulesItemViewModel;
import fr.ixsator.product.presentation.view.adapter.type.StationType;

import java.util.ArrayList;

public class StationSchedulesAdapter extends RecyclerView.Adapter {

    // region Private fields

    private final Context context;

    /**
     * Stored as passed and indexed by position on bind. The adapter has no method to replace it.
     */
    private final ArrayList<StationSchedulesItemViewModel> items;

    private final StationType stationType;

    private final ColorProvider colorProvider;

    private final StationImageProvider stationImageProvider;

    private final DrawablePainter drawablePainter;

    private final String imageKey;

    private final DrawableProvider drawableProvider;

    private final Navigator navigator;

    private final UnitProvider unitProvider;

    /**
     * Space placed between the delay or advance label and the formatted duration.
     */
    private final String separator = " ";

    // endregion


    // region Constructor

    public StationSchedulesAdapter(
            Context context,
            ArrayList<StationSchedulesItemViewModel> items,
            StationType stationType,
            ColorProvider colorProvider,
            StationImageProvider stationImageProvider,
            DrawablePainter drawablePainter,
            String imageKey,
            DrawableProvider drawableProvider,
            Navigator navigator,
            UnitProvider unitProvider
    ) {
        this.context = context;
        this.items = items;
        this.stationType = stationType;
        this.colorProvider = colorProvider;
        this.stationImageProvider = stationImageProvider;
        this.drawablePainter = drawablePainter;
        this.imageKey = imageKey;
        this.drawableProvider = drawableProvider;
        this.navigator = navigator;
        this.unitProvider = unitProvider;
    }

    // endregion


    // region RecyclerView.Adapter


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createScheduleViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindScheduleViewHolder((StationSchedulesViewHolder) holder, position);
    }


    // endregion

    // region Helpers

    public StationSchedulesViewHolder createScheduleViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every row uses the station type's layout, so that layout must
        // contain all the ids bound by the holder.
        View view = LayoutInflater.from(parent.getContext()).inflate(stationType.getLayoutRes(), parent, false);

        return new StationSchedulesViewHolder(view);
    }

    public void bindScheduleViewHolder(StationSchedulesViewHolder viewHolder, int position) {
        StationSchedulesItemViewModel itemViewModel = items.get(position);

        viewHolder.bind(itemViewModel);
    }

    // endregion

    // region View Holders

    public final class StationSchedulesViewHolder extends RecyclerView.ViewHolder {

        // region View Bindings

        @BindView(R.id.station_schedules_item_time) TextView scheduleHour;
        @BindView(R.id.station_schedules_item_realtime_icon) ImageView realtimeIcon;
        @BindColor(R.color.boarding_status_delay) int realtimeDelayColor;
        // In time or advance
        @BindColor(R.color.boarding_status_ontime) int realTimeInTimeOrAdvanceColor;
        @BindView(R.id.station_schedules_item_punctuality_value) TextView punctualityValue;
        @BindView(R.id.station_schedules_item_num_train) TextView numTrain;
        @BindView(R.id.station_schedules_item_destination) TextView destination;
        @BindView(R.id.station_schedules_item_boarding_information) TextView boarding;
        @BindView(R.id.station_schedules_item_boarding) TextView boardingTitle;
        @BindView(R.id.station_schedules_item_operator_img) ImageView operatorImg;

        // endregion


        // region Constructor

        public StationSchedulesViewHolder(View view) {
            super(view);
            // Binding fills the view fields and the two status colors for this row.
            ButterKnife.bind(this, view);
        }

        // endregion

        public void bind(final StationSchedulesItemViewModel itemViewModel) {

            String imageUrl;
            // Airport logos are requested with the flag set to true, and other station types with
            // false. The company name and imageKey are the same either way.
            if(stationType == StationType.AIRPORT) {
                imageUrl = stationImageProvider.buildImageUrl(itemViewModel.getCompanyName(), imageKey, true);
            }
            else {
                imageUrl = stationImageProvider.buildImageUrl(itemViewModel.getCompanyName(), imageKey, false);
            }

            Drawable placeholder = drawableProvider.getDrawable(stationType.getIconRes());
            // The placeholder is the station type's icon tinted with the tertiary color. It is
            // handed to loadImage together with the url and the target view.
            drawablePainter.tintDrawableWithColorRes(placeholder, R.color.app__tertiary_color, PorterDuff.Mode.SRC_ATOP);

            stationImageProvider.loadImage(imageUrl, operatorImg, placeholder);

            // Both boarding views start hidden on each bind, so a recycled row does not keep an
            // earlier platform. They reappear only for a non-empty platform.
            boarding.setVisibility(View.GONE);
            boardingTitle.setVisibility(View.GONE);
            if (itemViewModel.getPlatform() != null && !itemViewModel.getPlatform().isEmpty()) {
                boarding.setVisibility(View.VISIBLE);
                boardingTitle.setVisibility(View.VISIBLE);
                boarding.setText(itemViewModel.getPlatform());
            }

            if (stationType == StationType.AIRPORT) {
                // The airport layout must contain these four ids, since the results are used
                // without a null check. All four are hidden on every airport bind.
                TextView checkinTitle = (TextView) itemView.findViewById(R.id.station_schedules_item_checkin_title);
                TextView doorTitle = (TextView) itemView.findViewById(R.id.station_schedules_item_door_title);
                TextView checkin = (TextView) itemView.findViewById(R.id.station_schedules_item_checkin);
                TextView door = (TextView) itemView.findViewById(R.id.station_schedules_item_door);

                checkinTitle.setVisibility(View.GONE);
                doorTitle.setVisibility(View.GONE);
                checkin.setVisibility(View.GONE);
                door.setVisibility(View.GONE);

                // A non-empty terminal reuses the boarding views and overrides the platform text
                // set above.
                if (itemViewModel.getTerminal() != null && !itemViewModel.getTerminal().isEmpty()) {
                    boarding.setVisibility(View.VISIBLE);
                    boardingTitle.setVisibility(View.VISIBLE);
                    boarding.setText(itemViewModel.getTerminal());
                }

                operatorImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // findCompanyName gives the page url for the company, which is opened only
                        // when it is non-null.
                        String url = stationImageProvider.findCompanyName(itemViewModel.getCompanyName());
                        if (url != null)
                            navigator.openWebBrowser(context, url);
                    }
                });
             }

            destination.setText(itemViewModel.getOriginDestination());
            numTrain.setText(itemViewModel.getNumberVehicle());
            scheduleHour.setText(itemViewModel.getDepartureArrivalHour());

            boolean isRealTime = itemViewModel.isRealTime();

            realtimeIcon.setVisibility(isRealTime ?
                                               View.VISIBLE :
                                               View.GONE);

            if (isRealTime) {
                // The threshold is 30 in both directions. A delay of 45 uses the delay color and
                // shows the delay string plus the formatted 45. A delay of -45 shows the advance
                // string plus the formatted -45 but keeps the on-time color, since the color test
                // checks only for more than 30. Anything from -30 to 30 shows the on-time string.
                punctualityValue.setTextColor(itemViewModel.getDelayTime() > 30 ?
                        realtimeDelayColor :
                        realTimeInTimeOrAdvanceColor);

                String realTimeValue = itemViewModel.getDelayTime() > 30 ?
                        context.getString(R.string.delay) + separator + unitProvider.formatDuration(itemViewModel.getDelayTime()) :
                        itemViewModel.getDelayTime() < -30 ? context.getString(R.string.advance) + separator + unitProvider.formatDuration(itemViewModel.getDelayTime()) : context.getString(R.string.ontime);

                punctualityValue.setText(realTimeValue);
            } else {
                // Non-real-time rows clear the text, so a recycled row shows no old punctuality.
                punctualityValue.setText("");
            }
        }
    }

    // endregion
}
