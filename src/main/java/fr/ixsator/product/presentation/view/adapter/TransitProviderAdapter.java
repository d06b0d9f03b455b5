/*
 * Shows each transit provider as a labelled checkbox whose checked state comes from its entity.
 * Clicks go to a listener that the factory builds from that entity, the checkbox and the selection
 * callback.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.infrastructure.listener.TransitModeClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.model.entity.TransitProviderEntity;
import fr.ixsator.product.presentation.view.callback.TransitProviderSelectedCallback;

import java.util.ArrayList;
import java.util.List;

public class TransitProviderAdapter extends RecyclerView.Adapter<TransitProviderAdapter.ViewHolder> {

    private final List<TransitProviderEntity> entities;
    private final ClickListenerFactory clickListenerFactory;
    private final TransitProviderSelectedCallback selectedCallback;
    private Context context;

    /**
     * Holds no providers, so no row is ever bound and its null factory and callback are never
     * reached.
     */
    public static final TransitProviderAdapter EMPTY = new TransitProviderAdapter(new ArrayList<>(), null, null);

    public TransitProviderAdapter(List<TransitProviderEntity> entities, ClickListenerFactory clickListenerFactory, TransitProviderSelectedCallback selectedCallback) {
        this.entities = entities;
        this.clickListenerFactory = clickListenerFactory;
        this.selectedCallback = selectedCallback;
    }

    @Override
    public TransitProviderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent each time a row is created.
        this.context = parent.getContext();
        View cellView = LayoutInflater.from(context).inflate(R.layout.plan_trip_transit_service_check_box, parent, false);
        return new ViewHolder(cellView);
    }

    @Override
    public void onBindViewHolder(TransitProviderAdapter.ViewHolder holder, int position) {
        TransitProviderEntity entity = entities.get(position);

        // A new listener is built on every bind and replaces the one a recycled row had, so clicks
        // always refer to the entity at the current position.
        TransitModeClickListener clickListener = this.clickListenerFactory.createTransitModeClickListener(
                entity,
                holder.checkBox,
                this.selectedCallback
        );
        holder.checkBox.setText(entity.transitProviderName);
        holder.checkBox.setChecked(entity.isChecked());
        holder.checkBox.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.plan_trip_option_transit_checkbox_service);
        }
    }
}
