/*
 * Displays upcoming passing times, one item per NextPassingTimeEntity, using a single view type.
 * The adapter keeps the entity list and gives each item an equal share of a 320dp width. Each
 * ViewHolder shows the time and its unit and colors them by real-time, theoric or past status. It
 * also shows the restriction icons and gives position 0 a larger icon and larger text.
 * DateTimeManager decides at bind time whether a time is already past.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.type.RestrictionType;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceIndependentConverter;
import fr.ixsator.product.presentation.model.entity.NextPassingTimeEntity;

import java.util.List;

public class NextPassingTimesListAdapter extends RecyclerView.Adapter {
    /**
     * Read for the item count, for binding and for item width; the adapter never changes it.
     */
    private final List<NextPassingTimeEntity> entities;
    private final DeviceIndependentConverter converter;
    private final DateTimeManager dateTimeManager;

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.next_passing_times_item_fragment__icon)
        ImageView icon;
        @BindView(R.id.next_passing_times_item_fragment__time)
        TextView time;
        @BindView(R.id.next_passing_times_item_fragment__time_unit)
        TextView timeUnit;
        @BindView(R.id.next_passing_times_item_fragment__drop_off_only)
        ImageView dropOffOnlyIcon;
        @BindView(R.id.next_passing_times_item_fragment__boarding_only)
        ImageView boardingOnlyIcon;
        @BindColor(R.color.generated__next_passing_times_list_adapter__real_time__tint_color)
        int realtimeColor;
        @BindColor(R.color.generated__next_passing_times_list_adapter__theoric_time__tint_color)
        int theoricColor;
        @BindColor(R.color.generated__next_passing_times_list_adapter__past_date__text_color)
        int pastTimeColor;
        @BindDimen(R.dimen.line_detail__stop_card_icon_realtime_default_size)
        int realtimeIconDefaultSize;
        @BindDimen(R.dimen.line_detail__stop_card_icon_realtime_first_size)
        int realtimeIconFirstSize;
        /**
         * Pixel text sizes as inflated from the layout, captured before any bind so that positions
         * other than 0 can restore them.
         */
        private final float timeDefaultTextSize;
        private final float timeUnitDefaultTextSize;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            timeDefaultTextSize = time.getTextSize();
            timeUnitDefaultTextSize = timeUnit.getTextSize();
        }

        public void bind(NextPassingTimeEntity nextPassingTimeEntity, int position) {
            icon.setVisibility(nextPassingTimeEntity.isRealTime() ? View.VISIBLE : View.GONE);

            final String arrivalTime = nextPassingTimeEntity.getArrivalTime();
            time.setText(arrivalTime);

            // Holds a resolved color int taken from the bound color fields, not a resource id.
            int colorRes = nextPassingTimeEntity.isRealTime() ? realtimeColor : theoricColor;

            // The past check comes after the real-time choice, so an entry whose date is already
            // past gets pastTimeColor even when it is real-time.
            boolean pastTime = dateTimeManager.isBeforeNow(nextPassingTimeEntity.getDate());

            if (pastTime) {
                colorRes = pastTimeColor;
            }

            time.setTextColor(colorRes);
            timeUnit.setText(nextPassingTimeEntity.getArrivalTimeUnit());
            timeUnit.setContentDescription(nextPassingTimeEntity.getArrivalTimeUnitDescription());
            timeUnit.setTextColor(colorRes);

            // ENTRY_NOT_ALLOWED shows the drop-off-only icon and EXIT_NOT_ALLOWED the
            // boarding-only icon; any other restriction hides both.
            dropOffOnlyIcon.setVisibility(nextPassingTimeEntity.getRestriction() == RestrictionType.ENTRY_NOT_ALLOWED ? View.VISIBLE : View.GONE);
            boardingOnlyIcon.setVisibility(nextPassingTimeEntity.getRestriction() == RestrictionType.EXIT_NOT_ALLOWED ? View.VISIBLE : View.GONE);

            // The size is set on every bind because holders are recycled: a holder that showed
            // position 0 must shrink back when reused for another position.
            final int iconSize = 0 == position ? realtimeIconFirstSize : realtimeIconDefaultSize;
            final ViewGroup.LayoutParams iconLayoutParams = icon.getLayoutParams();
            iconLayoutParams.height = iconSize;
            iconLayoutParams.width = iconSize;
            icon.setLayoutParams(iconLayoutParams);

            // Position 0 uses fixed sizes of 22.5 and 12 in the scaled-pixel unit of
            // single-argument setTextSize. Other positions restore the captured sizes, which are
            // in pixels, hence COMPLEX_UNIT_PX.
            if (0 == position) { // First time displayed
                time.setTextSize(22.5f);
                timeUnit.setTextSize(12f);
            } else {
                time.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeDefaultTextSize);
                timeUnit.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeUnitDefaultTextSize);
            }
        }
    }

    public NextPassingTimesListAdapter(final DeviceIndependentConverter converter, final List<NextPassingTimeEntity> entities, final DateTimeManager dateTimeManager) {
        this.entities = entities;
        this.converter = converter;
        this.dateTimeManager = dateTimeManager;
    }

    public NextPassingTimesListAdapter.ViewHolder createItemHolder(final ViewGroup parent, final int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                //we avoid attaching the view to the parent view in order to set the itemview right size
                .inflate(R.layout.fragment__next_passing_times_item, null, false);

        // Items share a 320dp width equally: if 320dp converts to 960 px and there are 4 entities,
        // each item is 240 px wide and fills the parent's height. RecyclerView asks for holders
        // only when getItemCount is above zero.
        final int itemMinWith = converter.dpToPx(320);

        final RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(itemMinWith / entities.size(), RecyclerView.LayoutParams.MATCH_PARENT);
        // Explicit params are needed because a view inflated without a parent gets no layout
        // params from its layout root.
        itemView.setLayoutParams(layoutParams);

        return new NextPassingTimesListAdapter.ViewHolder(itemView);
    }

    public void bindItemHolder(final NextPassingTimesListAdapter.ViewHolder holder, final int position) {
        holder.bind(entities.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindItemHolder((NextPassingTimesListAdapter.ViewHolder) holder, position);
    }

    @Override
    public int getItemViewType(final int position) {
        // One layout serves every position, so the type is constant.
        return 0;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }
}
