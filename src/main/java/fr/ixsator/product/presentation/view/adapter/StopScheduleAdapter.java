/*
 * Shows a stop's schedule as a list that mixes day period header rows with hour rows, where each
 * hour row holds its own grid of hours. setData stores the items and reduces the line variants to
 * the names of the selected ones, then redraws everything. When an hour row is bound, it keeps
 * only the hours whose variant is among those names and hides itself if none remain. The holders
 * are inner classes, so they read the adapter's context, expanded flag and selected names
 * directly. Header rows get view type 100 and every other row gets 200, and onCreateViewHolder
 * picks the layout from that value.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.resources.ColorProvider;
import fr.ixsator.product.presentation.model.LineVariantViewModel;
import fr.ixsator.product.presentation.model.StopLineHourHeaderItemViewModel;
import fr.ixsator.product.presentation.model.StopLineHourItemViewModel;
import fr.ixsator.product.presentation.model.StopLineHourViewModel;
import fr.ixsator.product.presentation.model.StopLineItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class StopScheduleAdapter extends RecyclerView.Adapter<StopScheduleAdapter.StopLineHourViewHolder> {

    private final Context context;
    private final AdapterFactory adapterFactory;
    private List<StopLineItemViewModel> items;
    /**
     * Read only when an hour row holder is constructed, so a change affects rows created
     * afterwards and not holders that already exist.
     */
    private boolean expanded;
    private final ColorProvider colorProvider;
    private final DrawablePainter drawablePainter;
    /**
     * Names of the selected line variants; an hour is shown only if its variant name is in this
     * list.
     */
    private List<String> selectedLineVariantNames;

    public StopScheduleAdapter(Context context, AdapterFactory adapterFactory, ColorProvider colorProvider, DrawablePainter drawablePainter) {
        this.context = context;
        this.adapterFactory = adapterFactory;
        this.colorProvider = colorProvider;
        this.drawablePainter = drawablePainter;
    }

    @Override
    public StopLineHourViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StopLineHourViewHolder item;
        switch(viewType) {
            // Matches the value that getItemViewType gives header items; any other type, 200 in
            // practice, gets an hour row.
            case 100:
                View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.schedule_stop_header_item,parent,false);
                item =  new StopScheduleHeaderViewHolder(headerView);
                break;
            default:
                View cellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.schedule_stop_hour_list_item,parent,false);
                item =  new StopScheduleHourViewHolder(cellView);
        }
        return item;
    }

    @Override
    public void onBindViewHolder(StopLineHourViewHolder holder, int position) {
        holder.bind(items.get(position),position);
    }

    /**
     * Keeps only the variants flagged as selected, by name. For example, variants A (selected) and
     * B (not selected) leave just A, so B's hours are filtered out at bind time.
     */
    public void setData(List<StopLineItemViewModel> items, List<LineVariantViewModel> selectedLineVariantNames) {
        this.items = items;
        this.selectedLineVariantNames = new ArrayList<>();
        for(LineVariantViewModel lineVariantViewModel : selectedLineVariantNames)
        {
            if(lineVariantViewModel.isSelected())
            {
                this.selectedLineVariantNames.add(lineVariantViewModel.getLineVariantName());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Does not refresh the list; see the field's note.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof StopLineHourHeaderItemViewModel ? 100 : 200;
    }

    public abstract class StopLineHourViewHolder extends RecyclerView.ViewHolder {

        /**
         * Binding here fills the subclass's annotated fields before the subclass constructor body
         * runs, and the hour holder relies on this when it attaches its adapter and layout
         * manager.
         */
        public StopLineHourViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }

        public abstract void bind(StopLineItemViewModel item, int position);

    }

    final class StopScheduleHeaderViewHolder extends StopLineHourViewHolder {

        @BindView(R.id.stop_schedule_day_period_type_name)
        TextView dayPeriodTypeName;

        @BindView(R.id.stop_schedule_day_period_header_icon)
        ImageView dayPeriodHeaderIcon;

        public StopScheduleHeaderViewHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void bind(StopLineItemViewModel item, int position) {
            // The cast holds because this holder is only created for view type 100, which
            // getItemViewType gives header items.
            StopLineHourHeaderItemViewModel stopHeader = (StopLineHourHeaderItemViewModel) item;
            dayPeriodTypeName.setText(context.getString(stopHeader.getDayPeriodType().getDaySectionTitle()));
            // Tints the drawable that the layout already set on the icon instead of loading a new
            // one.
            Drawable headerDrawable = dayPeriodHeaderIcon.getDrawable();
            drawablePainter.tintDrawableWithColorRes(headerDrawable,
                    R.color.generated__stop_schedule_adapter__day_period_header_icon__tint_color,
                    PorterDuff.Mode.SRC_ATOP);
        }
    }

    final class StopScheduleHourViewHolder extends StopLineHourViewHolder {

        @BindView(R.id.schedule_item_hour_list)
        RecyclerView scheduleHourList;

        @BindView(R.id.schedule_hours_list_container)
        LinearLayout scheduleHourListContainer;

        @BindInt(R.integer.stop_schedule_hour_span_count)
        int hourSpanCount;

        private ScheduleStopHourAdapter hourAdapter;
        private final View rootView;

        public StopScheduleHourViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            // Each hour row owns its own hour adapter, created with the expanded flag as it stands
            // at this moment.
            hourAdapter = adapterFactory.createScheduleStopHourAdapter(context, expanded);
            scheduleHourList.setAdapter(hourAdapter);
            this.setupLayoutManager();
        }

        /**
         * Keeps the hours, in their original order, whose variant name appears among the selected
         * names; if no variants are selected, the result is empty.
         */
        private List<StopLineHourViewModel> filterHours(List<StopLineHourViewModel> stopLineHourViewModels) {
            List<StopLineHourViewModel> filtredHours = new ArrayList<>();
            for(StopLineHourViewModel hourViewModel : stopLineHourViewModels)
            {
                if(selectedLineVariantNames.contains(hourViewModel.getVariantName()))
                {
                    filtredHours.add(hourViewModel);
                }
            }
            return filtredHours;
        }

        private void setupLayoutManager() {
            GridLayoutManager layoutManager = new GridLayoutManager(context, hourSpanCount);
            scheduleHourList.setLayoutManager(layoutManager);
        }

        @Override
        public void bind(StopLineItemViewModel item, int position) {
            StopLineHourItemViewModel stopItem = (StopLineHourItemViewModel) item;
            List<StopLineHourViewModel> filtreHours = this.filterHours(stopItem.getStopLineHourViewModelList());
            // A row with no remaining hours is hidden instead of removed, so positions and the
            // item count stay the same.
            if(filtreHours.isEmpty())
            {
                rootView.setVisibility(View.GONE);
            }
            else
            {
                rootView.setVisibility(View.VISIBLE);
                hourAdapter.setItems(filtreHours);
                // The background alternates by adapter position, and headers are counted too:
                // position 2 gets the even color and position 3 the odd one.
                if (position % 2 == 0) {
                    scheduleHourListContainer.setBackgroundColor(colorProvider.getColor(R.color.generated__stop_schedule_adapter__schedule_hour_list_container_even__background_color));
                } else {
                scheduleHourListContainer.setBackgroundColor(colorProvider.getColor(R.color.generated__stop_schedule_adapter__schedule_hour_list_container_odd__background_color));
                }
            }
        }

    }
}
