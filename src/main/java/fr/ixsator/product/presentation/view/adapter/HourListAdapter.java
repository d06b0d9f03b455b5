/*
 * Shows the upcoming passing times at one stop in a RecyclerView, one row per
 * NextPassingTimeEntity. setEntities replaces the whole list and refreshes every row.
 * onBindViewHolder then passes each entity and its position to the holder, which sets the time
 * text and colours, the restriction icons, typeface and size from a PassingTimeUiState, and the
 * row background. The first row gets a background built from the line and direction with the
 * configured alpha, and the other rows get back the background captured when their holder was
 * created. Rows with a restriction and taps on restriction icons report loading changes through
 * the shared details callback.
 */
package fr.ixsator.product.presentation.view.adapter;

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
import butterknife.OnClick;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.type.RestrictionType;
import fr.ixsator.product.presentation.model.entity.NextPassingTimeEntity;
import fr.ixsator.product.presentation.view.callback.UpdateLineDetailsCallback;
import fr.ixsator.product.presentation.view.controller.PassingTimeUiState;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;

import java.util.ArrayList;
import java.util.List;

public class HourListAdapter extends RecyclerView.Adapter<HourListAdapter.ViewHolder> {

    /**
     * setEntities copies into this list, so later changes to the caller's list do not reach the
     * adapter.
     */
    private final List<NextPassingTimeEntity> entities;


    private final TransportModeDrawableBuilder drawableBuilder;
    /**
     * Alpha for the first row's background, in the Drawable.setAlpha range of 0 to 255.
     */
    private final int backgroundAlpha;
    private final String lineId;
    private final String directionId;
    private final UpdateLineDetailsCallback detailsCallback;
    private final int stopIndex;

    public HourListAdapter(TransportModeDrawableBuilder drawableBuilder, int backgroundAlpha, String lineId, String directionId, int stopIndex, UpdateLineDetailsCallback detailsCallback) {
        this.drawableBuilder = drawableBuilder;
        this.backgroundAlpha = backgroundAlpha;
        this.lineId = lineId;
        this.directionId = directionId;
        this.stopIndex = stopIndex;
        this.detailsCallback = detailsCallback;
        entities = new ArrayList<>();
    }

    final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.line_detail_activity__stop_hour) TextView stopHour;
        @BindView(R.id.line_detail_activity__stop_hour_suffix) TextView stopHourSuffix;
        @BindView(R.id.line_detail_activity_realtime_icon) ImageView realtimeIcon;
        @BindView(R.id.line_detail_activity_hour__background) View hourBackground;
        @BindView(R.id.line_detail_activity__drop_off_only) ImageView dropOffOnlyIcon;
        @BindView(R.id.line_detail_activity__boarding_only) ImageView boardingOnlyIcon;

        @BindColor(R.color.generated__hour_list_adapter__future_date__text_color) int futureDateTextColor;
        @BindColor(R.color.generated__hour_list_adapter__real_time__tint_color) int realtimeColor;
        @BindColor(R.color.generated__hour_list_adapter__past_date__text_color) int pastDateTextColor;

        /**
         * Captured before any bind can change it, so recycled rows at positions other than 0 can
         * get their original background back.
         */
        private final Drawable defaultBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This must come after ButterKnife.bind, which is what fills hourBackground.
            defaultBackground = hourBackground.getBackground();
        }

        public void bindEntity(NextPassingTimeEntity nextPassingTimeEntity, int position) {
            stopHour.setText(nextPassingTimeEntity.getArrivalTime());
            // Real-time entries use the real-time colour and others the future colour, but a past
            // time overrides both. For example, a past real-time entry is drawn in
            // pastDateTextColor.
            final int textColor = nextPassingTimeEntity.isRealTime() ? realtimeColor : futureDateTextColor;
            final boolean isPastTime = nextPassingTimeEntity.isPastTime();
            stopHour.setTextColor(isPastTime ? pastDateTextColor : textColor);
            stopHourSuffix.setText(nextPassingTimeEntity.getArrivalTimeUnit());
            stopHourSuffix.setContentDescription(nextPassingTimeEntity.getArrivalTimeUnitDescription());
            stopHourSuffix.setTextColor(isPastTime ? pastDateTextColor : textColor);

            //display icon
            dropOffOnlyIcon.setVisibility(nextPassingTimeEntity.getRestriction() == RestrictionType.ENTRY_NOT_ALLOWED ? View.VISIBLE : View.GONE);
            // The boarding-only icon shows only for EXIT_NOT_ALLOWED, as the drop-off icon does
            // for ENTRY_NOT_ALLOWED. Any other value hides both with GONE, so a hidden icon takes
            // no space.
            boardingOnlyIcon.setVisibility(nextPassingTimeEntity.getRestriction() == RestrictionType.EXIT_NOT_ALLOWED ? View.VISIBLE : View.GONE);

            // Any restriction other than NONE calls onLoadingChanged(false) each time such a row
            // is bound, so scrolling it back into view repeats the call.
            if( nextPassingTimeEntity.getRestriction() != RestrictionType.NONE ) {
                detailsCallback.onLoadingChanged(false);
            }

            // The ui state depends only on the real-time flag. It sets the typeface on both texts
            // but the text size only on the hour.
            final PassingTimeUiState uiState = PassingTimeUiState.fromRealtime(nextPassingTimeEntity.isRealTime());
            uiState.applyTypeface(stopHour);
            uiState.applyTypeface(stopHourSuffix);
            uiState.applyTextSize(stopHour);

            // A past time hides the real-time icon with INVISIBLE, which keeps its space in the
            // row; otherwise the ui state decides its visibility.
            if ( isPastTime ) {
                realtimeIcon.setVisibility(View.INVISIBLE);
            } else {
                uiState.applyVisibility(realtimeIcon);
            }

            // Only the first row is highlighted. Because holders are recycled, every other
            // position must restore defaultBackground or it would keep a highlight from an earlier
            // bind.
            if (position == 0) {
                drawableBuilder.applyToView(hourBackground, lineId, directionId, false);
                // Alpha is applied to the background after applyToView has set it, so this step
                // must come second.
                hourBackground.getBackground().setAlpha(backgroundAlpha);
            } else {
                hourBackground.setBackground(defaultBackground);
            }
        }

        /**
         * Both restriction icons share this handler, which reports through the callback that
         * loading has started.
         */
        @OnClick({R.id.line_detail_activity__drop_off_only, R.id.line_detail_activity__boarding_only})
        public void onRestrictionIconsClicked() {
            detailsCallback.onLoadingChanged(true);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.line_detail_activity__stop_hour_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final NextPassingTimeEntity entity = entities.get(position);
        holder.bindEntity(entity, position);
    }

    /**
     * The list is cleared and then refilled, and notifyDataSetChanged rebinds all rows; an empty
     * list leaves the adapter with no rows.
     */
    public void setEntities(List<NextPassingTimeEntity> list) {
        this.entities.clear();
        this.entities.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }
}
