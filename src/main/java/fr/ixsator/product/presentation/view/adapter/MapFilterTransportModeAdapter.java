/*
 * Shows one row per filter type in a RecyclerView and keeps a list of the selected types. A tap
 * toggles the row's selection, updates that list and passes it to MapFilterCallBack, except for
 * the FILTER_OPTION row, which only asks the callback to reset. Each bind re-reads the selection
 * from the list.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.graphics.PorterDuff;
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
import fr.ixsator.product.presentation.view.adapter.type.MapFilterItemType;
import fr.ixsator.product.presentation.view.callback.MapFilterCallBack;

import java.util.ArrayList;
import java.util.List;

public class MapFilterTransportModeAdapter extends RecyclerView.Adapter {
    private final MapFilterItemType[] allTypes;
    private List<MapFilterItemType> selectedTypes;
    private final MapFilterCallBack callback;
    private final DrawablePainter painter;

    /**
     * The allTypes argument only seeds the selection. The rows come from
     * MapFilterItemType.values(), so any enum value missing from the argument starts unselected.
     */
    public MapFilterTransportModeAdapter(MapFilterCallBack callback, DrawablePainter painter, List<MapFilterItemType> allTypes) {
        this.callback = callback;
        this.painter = painter;
        selectedTypes = new ArrayList<>();
        // Copied into a new list, so later toggles do not change the caller's list.
        selectedTypes.addAll(allTypes);
        this.allTypes = MapFilterItemType.values();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because inflateViewHolder is the only source of holders for this adapter.
        bindItem((FilterItemViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return allTypes.length;
    }

    public FilterItemViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View transportFilterPanel = LayoutInflater.from(parent.getContext()).inflate(R.layout.transport_mode_filter_panel_item, parent, false);
        return new FilterItemViewHolder(transportFilterPanel);
    }

    public void bindItem(FilterItemViewHolder holder, int position) {
        holder.bind(allTypes[position]);
    }

    final class FilterItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.transport_mode_filter_item_description)
        TextView transportModeDescription;
        @BindView(R.id.transport_mode_filter_item_icon)
        ImageView transportModeIcon;
        @BindView(R.id.transport_mode_filter_item_container)
        View container;

        private MapFilterItemType itemType;


        private FilterItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        public void bind(MapFilterItemType currentType) {
            this.itemType = currentType;
            transportModeDescription.setText(currentType.getLabelRes());
            transportModeIcon.setImageResource(currentType.getIconRes());
            // Tints the drawable that the line above just set, using the filter item text color.
            painter.tintDrawableWithColorRes(transportModeIcon.getDrawable(), R.color.generated__transport_mode_filter_item_text_color, PorterDuff.Mode.SRC_ATOP);
            // Selection is set on every bind because a recycled holder still carries the previous
            // row's selected state.
            if (selectedTypes.contains(currentType)) {
                container.setSelected(true);
            } else {
                container.setSelected(false);
            }
        }

        @Override
        public void onClick(View view) {
            if(itemType == MapFilterItemType.FILTER_OPTION){
                callback.onMapFilterReset();
            }else{
                // Toggles from the container's state, which bind keeps in step with selectedTypes,
                // so a type is not added twice.
                if (container.isSelected()) {
                    container.setSelected(false);
                    selectedTypes.remove(itemType);
                } else {
                    container.setSelected(true);
                    selectedTypes.add(itemType);

                    // Selecting PLANE also calls onMapFilterCancelled, before onMapFiltersApplied
                    // below.
                    if(itemType == MapFilterItemType.PLANE){
                        callback.onMapFilterCancelled();
                    }
                }
                // Passes the live selectedTypes list, not a copy, so later taps change what the
                // callback received.
                callback.onMapFiltersApplied(selectedTypes);
            }
        }
    }
}
