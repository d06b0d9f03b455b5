/*
 * Shows a row of circular icons for a stop detail header, with one item per `Iconable` in a fixed
 * list. Accessibility items are drawn by the circular icon provider, and all other items are
 * treated as transport modes and drawn by the drawable builder. Both paths set a content
 * description, so each icon gets a spoken label.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.view.controller.AccessibilityDrawableType;
import fr.ixsator.product.presentation.view.controller.TransportModeDrawableType;
import fr.ixsator.product.presentation.view.custom.CircularIconProvider;
import fr.ixsator.product.presentation.view.custom.Iconable;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;

import java.util.List;

public class CircularIconAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * Keeps the list given at construction and offers no setter, so the item count changes only if
     * the caller changes this same list.
     */
    private final List<Iconable> items;
    private final CircularIconProvider iconProvider;
    private final TransportModeDrawableBuilder drawableBuilder;

    public CircularIconAdapter(Context context, List<Iconable> items, CircularIconProvider iconProvider, TransportModeDrawableBuilder drawableBuilder) {
        this.context = context;
        this.items = items;
        this.iconProvider = iconProvider;
        this.drawableBuilder = drawableBuilder;
    }

    /**
     * Every item uses the same layout, so the int argument does not affect which view is inflated.
     */
    public ViewHolder createHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stop_detail_physical_stop_header_amenities, parent, false);
        return new ViewHolder(view);
    }

    public void bindHolder(ViewHolder holder, int position) {
        Iconable item = items.get(position);
        // Anything that is not an accessibility type is cast to `TransportModeDrawableType`, so
        // items must be one of these two types or the cast fails.
        if (item instanceof AccessibilityDrawableType) {
            AccessibilityDrawableType drawableType = (AccessibilityDrawableType) item;
            this.iconProvider.displayAccessibilityAltIcon(holder.icon, holder.container, drawableType, PorterDuff.Mode.SRC_ATOP);
            // The description comes from the type's label string resource, resolved with the
            // adapter's context.
            holder.icon.setContentDescription(context.getString(drawableType.getLabelRes()));
        } else {
            TransportModeDrawableType transportModeDrawableType = (TransportModeDrawableType) item;
            // The transport type's name picks the drawn icon and also serves as its spoken
            // description.
            this.drawableBuilder.bindIcon(holder.icon, holder.container, transportModeDrawableType.getTransportType().getName());
            holder.icon.setContentDescription(transportModeDrawableType.getTransportType().getName());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public LinearLayout container;

        /**
         * Views are looked up once per holder and reused on each bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.physical_stop_detail_circular_icon);
            container = (LinearLayout) itemView.findViewById(R.id.physical_stop_detail_circular_icon_container);
        }
    }
}
