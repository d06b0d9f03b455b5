/*
 * Shows a list of transport modes as circular icons in a RecyclerView, one row per mode in list
 * order, with one layout for every row. Each row's holder gets its views from ButterKnife. It then
 * hands the mode's name, the icon view and its container to the shared drawable builder, which
 * binds them.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;

import java.util.List;

public class TripInfoCircularTransportModeAdapter extends RecyclerView.Adapter<TripInfoCircularTransportModeAdapter.ViewHolder> {

    /**
     * Stored without copying; positions and the count are read straight from this list.
     */
    private final List<TransportModeType> transportModes;
    private final TransportModeDrawableBuilder drawableBuilder;

    public TripInfoCircularTransportModeAdapter(List<TransportModeType> transportModes,
                                   TransportModeDrawableBuilder drawableBuilder) {
        this.transportModes = transportModes;
        this.drawableBuilder = drawableBuilder;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTransportModeViewHolder(parent, viewType);
    }

    /**
     * viewType is not consulted, because every row uses the same layout.
     */
    public ViewHolder createTransportModeViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_info_transport_mode_item, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        bindTransportModeViewHolder(viewHolder, position);
    }

    public void bindTransportModeViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.bind(transportModes.get(position));
    }

    @Override
    public int getItemCount() {
        return transportModes.size();
    }

    /**
     * An inner, non-static class, so bind can reach the outer adapter's drawable builder.
     */
    final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.trip_info_stop_detail_circular_icon_container)
        View container;
        @BindView(R.id.trip_info_stop_detail_circular_icon)
        ImageView transportModeIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills container and transportModeIcon through the generated binding class; this must
            // run before bind uses them.
            ButterKnife.bind(this, itemView);
        }

        public void bind(TransportModeType transportModeType) {
            drawableBuilder.bindIcon(transportModeIcon, container, transportModeType.getName());
        }
    }
}
