/*
 * Lists the passing stops of one public-transport section, one row per StepViewModel in the given
 * list, each bound with the same line, context and drawable builder. The list is kept by
 * reference, so the row count is its size at each getItemCount call.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.model.LineViewModel;
import fr.ixsator.product.presentation.model.StepViewModel;
import fr.ixsator.product.presentation.view.adapter.holder.SectionStopViewHolder;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;

import java.util.List;

public class SectionStopViewModelAdapter extends RecyclerView.Adapter<SectionStopViewHolder> {

    private final Context context;
    private final TransportModeDrawableBuilder transportModeDrawableBuilder;
    private final List<StepViewModel> stops;
    private final LineViewModel line;

    public SectionStopViewModelAdapter(final Context context,
                                       final List<StepViewModel> stops,
                                       final TransportModeDrawableBuilder transportModeDrawableBuilder,
                                       final LineViewModel line) {
        this.context = context;
        this.stops = stops;
        this.transportModeDrawableBuilder = transportModeDrawableBuilder;
        this.line = line;
    }

    @Override
    public SectionStopViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_details__public_transport_section_item_passing_stops_list_item, parent, false);
        return new SectionStopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SectionStopViewHolder holder, final int position) {
        // Only the stop changes with position; the line, context and drawable builder are the same
        // for every row.
        holder.bindStop(stops.get(position), line, context, transportModeDrawableBuilder);
    }

    @Override
    public int getItemCount() {
        return stops.size();
    }
}
