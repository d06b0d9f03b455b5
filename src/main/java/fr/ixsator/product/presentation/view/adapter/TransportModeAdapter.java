/*
 * Shows each transport mode as an icon with a checked indicator. On bind, the drawable builder
 * draws the mode's icon, with a default background color if a boolean resource asks for it. The
 * row then gets a click listener built from the entity, this adapter and the selection callback.
 * The indicator and the spoken description follow the entity's checked flag, so a refresh after a
 * toggle shows the new state.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.infrastructure.listener.TransportModeClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.model.entity.TransportModeEntity;
import fr.ixsator.product.presentation.view.callback.TransportModeSelectedCallback;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;

import java.util.ArrayList;
import java.util.List;

public class TransportModeAdapter extends RecyclerView.Adapter<TransportModeAdapter.ViewHolder> {

    private final List<TransportModeEntity> entities;
    private final ClickListenerFactory clickListenerFactory;
    private final Context context;

    private final TransportModeSelectedCallback selectedCallback;
    private final TransportModeDrawableBuilder drawableBuilder;
    /**
     * Read once from a boolean resource, and false when no context is given.
     */
    private final boolean displaySpecialBackground;
    /**
     * Holds a color resource id, not a resolved color, and passes it to the drawable builder in
     * that form.
     */
    private final int defaultBackgroundColor;

    /**
     * Its empty list means no row is ever bound, so the null context, factory, callback and
     * builder are never reached; the null context also keeps the background flag false.
     */
    public static final TransportModeAdapter EMPTY = new TransportModeAdapter(
            null,
            new ArrayList<>(),
            null,
            null,
            null
    );

    public TransportModeAdapter(
            Context context,
            List<TransportModeEntity> entities,
            ClickListenerFactory clickListenerFactory,
            TransportModeSelectedCallback selectedCallback,
            TransportModeDrawableBuilder drawableBuilder) {
        this.entities = entities;
        this.context = context;
        this.clickListenerFactory = clickListenerFactory;
        this.selectedCallback = selectedCallback;
        this.drawableBuilder = drawableBuilder;
        this.displaySpecialBackground = context != null && context.getResources().getBoolean(R.bool.display_special_background_for_transport_modes_in_plan_trip_options);
        this.defaultBackgroundColor = R.color.generated__fragment_plan_trip_option__transport_mode_item__default_background_color;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.transport_mode_item, parent, false);
        return new ViewHolder(cellView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TransportModeEntity entity = this.entities.get(position);

        //BIND ICON
        if (displaySpecialBackground) {
            drawableBuilder.bindIconWithColor(holder.transportModeIcon, holder.iconContainer, entity.getTransportModeName(), defaultBackgroundColor);
        } else {
            drawableBuilder.bindIcon(holder.transportModeIcon, holder.iconContainer, entity.getTransportModeName());
        }
        // Passing this adapter lets the listener refer back to the list; the new listener replaces
        // the old one on a recycled row.
        TransportModeClickListener transportModeClickListener = this.clickListenerFactory.createTransportModeClickListener(
                entity,
                this,
                this.selectedCallback
        );

        holder.rootView.setOnClickListener(transportModeClickListener);
        // SHOW CHECKED INDICATOR
        if (entity.isChecked()) {
            holder.checkedIndicator.setVisibility(View.VISIBLE);
            // The description is the mode name followed directly by the selected or not-selected
            // phrase, so screen readers announce the state along with the name.
            holder.transportModeIcon.setContentDescription(entity.getTransportModeName() + context.getString(R.string.accessibility__tick_box_selected));
        } else {
            holder.checkedIndicator.setVisibility(View.GONE);
            holder.transportModeIcon.setContentDescription(entity.getTransportModeName() + context.getString(R.string.accessibility__tick_box_not_selected));
        }
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView transportModeIcon;
        private LinearLayout checkedIndicator;
        private LinearLayout iconContainer;
        public View rootView;
        public  ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.transportModeIcon = (ImageView) rootView.findViewById(R.id.plan_trip_option_transport_mode_list_item);
            this.checkedIndicator = (LinearLayout) rootView.findViewById(R.id.plan_trip_option_transport_mode_checked_list_item);
            this.iconContainer = (LinearLayout) rootView.findViewById(R.id.plan_trip_option_transport_mode_list_icon_container);
        }
    }
}
