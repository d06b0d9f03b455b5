/*
 * Shows a stop's upcoming passing hours as a RecyclerView list, one row per StopLineHourViewModel.
 * The adapter keeps the current item list and the shared helpers. RecyclerView calls
 * onCreateViewHolder and onBindViewHolder, which forward to createItemViewHolder and
 * bindItemViewHolder. Each row's inner ViewHolder uses the adapter's context, ColorProvider,
 * DrawablePainter and hide flag to style the hour as past, real-time or scheduled and to set its
 * restriction icon. setItems swaps in a new list and redraws every row.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.resources.ColorProvider;
import fr.ixsator.product.presentation.model.StopLineHourViewModel;
import fr.ixsator.product.presentation.model.entity.NextPassingTimeEntity;
import fr.ixsator.product.presentation.view.controller.RestrictionDrawableType;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class ScheduleStopHourAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final ColorProvider colorProvider;
    private final DrawablePainter drawablePainter;
    /**
     * When true, the restriction icon container is hidden in every row, overriding the visibility
     * the restriction type would apply.
     */
    private final boolean hideRestrictionIcon;
    /**
     * Starts empty so getItemCount returns 0 before setItems. setItems stores the caller's list
     * itself rather than a copy, so that list is shared with the caller.
     */
    private List<StopLineHourViewModel> items = new ArrayList<>();

    public ScheduleStopHourAdapter(Context context, ColorProvider colorProvider, DrawablePainter drawablePainter, boolean hideRestrictionIcon) {
        this.context = context;
        this.colorProvider = colorProvider;
        this.drawablePainter = drawablePainter;
        this.hideRestrictionIcon = hideRestrictionIcon;
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; the
        // parent only supplies layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.schedule_stop_hour_item,parent,false);
        return new ViewHolder(itemView);
    }

    public void bindItemViewHolder(ScheduleStopHourAdapter.ViewHolder holder, int position) {
        StopLineHourViewModel stopLineHourViewModel = items.get(position);
        holder.bind(stopLineHourViewModel);
    }

    public void setItems(List<StopLineHourViewModel> items) {
        // notifyDataSetChanged rebinds every visible row, since no finer change information is
        // kept.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A non-static inner class, so bind can reach the adapter's context, color helpers and hide
     * flag directly.
     */
    final class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.schedules_fragment_hour) AutofitTextView hour;
        @BindView(R.id.schedule_real_time_icon) ImageView realTimeIcon;
        @BindView(R.id.schedules_hour_container) LinearLayout hourContainer;
        @BindView(R.id.schedule_fragment_restriction_icon) ImageView restrictionIcon;
        @BindView(R.id.schedules_fragment_restriction_icon_container) LinearLayout restrictionIconContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding; the fields stay null until
            // this runs.
            ButterKnife.bind(this,itemView);
        }

        /**
         * Sets the restriction type's small icon and then tints it. Hours for only one variant get
         * the error tint and others get the normal tint, both with SRC_ATOP so only the icon's
         * opaque pixels take the color.
         */
        private void updateRestrictionIcon(StopLineHourViewModel item) {
            RestrictionDrawableType type = item.getRestrictionDrawableType();
            restrictionIcon.setImageResource(type.getSmallIconRes());

            if (item.isHourForOnlyOneVariant()){
                drawablePainter.tintDrawableWithColorRes(restrictionIcon.getDrawable(), R.color.generated__schedule_stop_hour_adapter__restriction_icon_error__tint_color, PorterDuff.Mode.SRC_ATOP);
            } else {
                drawablePainter.tintDrawableWithColorRes(restrictionIcon.getDrawable(), R.color.generated__schedule_stop_hour_adapter__restriction_icon__tint_color, PorterDuff.Mode.SRC_ATOP);
            }

            if (hideRestrictionIcon) {
                restrictionIconContainer.setVisibility(View.GONE);
            } else {
                type.applyVisibility(restrictionIconContainer);
            }
        }

        /**
         * Every branch below sets text color, typeface, content description, background fill and
         * stroke, and real-time icon visibility, so a recycled row keeps nothing from its previous
         * item.
         */
        public void bind(StopLineHourViewModel item) {
            NextPassingTimeEntity nextTime = item.getNextPassingTimeEntity();
            boolean pastTimes = (nextTime.isPastTime());
            boolean realTime = (nextTime.isRealTime());

            updateRestrictionIcon(item);

            Boolean displayInMinute = context.getResources().getBoolean(R.bool.generated__display_difference_delay_in_minutes);
            // Example: arrival time 5 with unit MIN gives "5min" when the resource flag is true
            // and "5" when it is false.
            String hourString = nextTime.getArrivalTime() + (displayInMinute ? nextTime.getArrivalTimeUnit().toLowerCase() : "");
            hour.setText(hourString);
            // mutate gives this row its own drawable state, so changing the stroke and fill does
            // not recolor other rows that share the same background resource. The cast requires
            // the container background to be a GradientDrawable.
            GradientDrawable background = (GradientDrawable) hourContainer.getBackground().mutate();

            if (pastTimes) {
                hour.setTextColor(colorProvider.getColor(R.color.generated__schedule_stop_hour_adapter__past_time_hour__text_color));
                // Resets to a normal typeface because a recycled row may still be bold from an
                // upcoming hour. Past hours show the line color only as a 4px outline around the
                // past-time fill, and get no content description.
                hour.setTypeface(Typeface.create(hour.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
                hour.setContentDescription(null);
                background.setStroke(4,colorProvider.getColor(item.getColorRes()));
                background.setColor(colorProvider.getColor(R.color.generated__schedule_stop_hour_adapter__past_time_hour__background_color));
                realTimeIcon.setVisibility(View.GONE);
            } else {
                // Upcoming hours use the line color for both the fill and a 1px stroke, with bold
                // text.
                background.setColor(colorProvider.getColor(item.getColorRes()));
                background.setStroke(1,colorProvider.getColor(item.getColorRes()));
                hour.setTypeface(hour.getTypeface(), Typeface.BOLD);

                if (realTime) {
                    hour.setTextColor(colorProvider.getColor(R.color.generated__schedule_stop_hour_adapter__real_time_hour__text_color));
                    realTimeIcon.setVisibility(View.VISIBLE);
                    // The spoken text joins the hour string, the real-time description and the
                    // restriction type's text in that order, with no separators added.
                    hour.setContentDescription(hourString + context.getString(R.string.schedule_fragment_accessibility_real_time_description) + context.getString(item.getRestrictionDrawableType().getTextRes()));
                } else {
                    hour.setTextColor(colorProvider.getColor(R.color.generated__schedule_stop_hour_adapter__scheduled_time_hour__text_color));
                    realTimeIcon.setVisibility(View.GONE);
                    hour.setContentDescription(hourString + context.getString(item.getRestrictionDrawableType().getTextRes()));
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this adapter's ViewHolder.
        bindItemViewHolder((ViewHolder) holder, position);
    }

}
