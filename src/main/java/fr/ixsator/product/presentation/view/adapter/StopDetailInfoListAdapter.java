/*
 * Feeds a RecyclerView with stop detail rows of several kinds. getItemViewType turns each item's
 * StopDetailInfoType into an int code, and onCreateViewHolder maps that code back through
 * StopDetailInfoType.fromCode to choose a layout and holder class. onBindViewHolder then hands the
 * item at that position to the holder's bindItem, which checks the view model's class before
 * filling views. setItems replaces the whole list and redraws every row. The holders are inner
 * classes because they use the adapter's context and drawablePainter.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.infrastructure.resources.ColorProvider;
import fr.ixsator.product.presentation.model.StopDetailAmenityItemViewModel;
import fr.ixsator.product.presentation.model.StopDetailInfoHeaderItemViewModel;
import fr.ixsator.product.presentation.model.StopDetailInfoItemViewModel;
import fr.ixsator.product.presentation.view.adapter.holder.StopDetailDisruptionInfoViewHolder;
import fr.ixsator.product.presentation.view.adapter.holder.StopDetailInfoViewHolder;
import fr.ixsator.product.presentation.view.adapter.type.StopDetailInfoType;
import fr.ixsator.product.presentation.view.controller.AccessibilityDrawableType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class StopDetailInfoListAdapter extends RecyclerView.Adapter<StopDetailInfoViewHolder> {

    private final Context context;
    private final DrawablePainter drawablePainter;
    private final ClickListenerFactory clickListenerFactory;
    private final ColorProvider colorProvider;

    private final AdapterFactory adapterFactory;

    /**
     * Starts empty and is changed only by setItems; getItemCount, getItemViewType and
     * onBindViewHolder all index into it by position.
     */
    private List<StopDetailInfoItemViewModel> items;

    public StopDetailInfoListAdapter(final Context context,
                                     final DrawablePainter drawablePainter,
                                     final ClickListenerFactory clickListenerFactory,
                                     final ColorProvider colorProvider,
                                     final AdapterFactory adapterFactory) {
        this.context = context;
        this.drawablePainter = drawablePainter;
        this.clickListenerFactory = clickListenerFactory;
        this.colorProvider = colorProvider;

        this.adapterFactory = adapterFactory;

        this.items = new ArrayList<>();
    }

    @Override
    public StopDetailInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        // viewType is the code that getItemViewType returned for an item, so the type goes out as
        // an int and comes back here as the same enum value.
        final StopDetailInfoType stopDetailInfoType = StopDetailInfoType.fromCode(viewType);

        final StopDetailInfoViewHolder holder;

        switch (stopDetailInfoType) {

            case DISRUPTION:
                // Passing parent with attachToRoot false gives the row the parent's layout params
                // while leaving the attaching to RecyclerView.
                final View disruptionItem = layoutInflater.inflate(R.layout.service_update_disruption_item, parent, false);
                // Only disruption rows need the adapter factory, click listener factory and color
                // provider; the other holders work from the inflated view alone.
                holder = new StopDetailDisruptionInfoViewHolder(disruptionItem, adapterFactory, clickListenerFactory, colorProvider);
                break;

            case AMENITIES:
                final View amenitiesItem = layoutInflater.inflate(R.layout.stop_detail_info_amenities_item, parent, false);
                holder = new StopDetailInfoAmenitiesViewHolder(amenitiesItem);
                break;

            case HEADER:
                final View headerItem = layoutInflater.inflate(R.layout.stop_detail_info_header_item, parent, false);
                holder = new StopDetailInfoHeaderViewHolder(headerItem);
                break;

            // Any type without its own case, including ones added later to StopDetailInfoType,
            // gets the plain layout and a holder whose bindItem does nothing.
            default:
                final View defaultItem = layoutInflater.inflate(R.layout.stop_detail_default_info_item, parent, false);
                holder = new StopDetailDefaultInfoViewHolder(defaultItem);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(StopDetailInfoViewHolder holder, int position) {
        holder.bindItem(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getStopDetailInfoType().getCode();
    }

    public void setItems(final Collection<StopDetailInfoItemViewModel> newItems) {
        // A null or empty collection is ignored, so the rows already shown stay; this method
        // cannot empty the list.
        if (newItems != null && !newItems.isEmpty()) {
            this.items.clear();
            this.items.addAll(newItems);

            // No per-item diff is computed, so every row is rebound.
            notifyDataSetChanged();
        }
    }

    class StopDetailDefaultInfoViewHolder extends StopDetailInfoViewHolder {

        public StopDetailDefaultInfoViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindItem(StopDetailInfoItemViewModel itemViewModel) {
            // Default items have nothing to bind.
        }
    }

    /**
     * amenityIcon and amenityText are assigned by
     * StopDetailInfoListAdapter$StopDetailInfoAmenitiesViewHolder_ViewBinding and set back to null
     * by its unbind.
     */
    public class StopDetailInfoAmenitiesViewHolder extends StopDetailInfoViewHolder {

        @BindView(R.id.stop_detail_info_amenities_icon)
        ImageView amenityIcon;

        @BindView(R.id.stop_detail_info_amenities_text)
        TextView amenityText;


        public StopDetailInfoAmenitiesViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindItem(StopDetailInfoItemViewModel itemViewModel) {
            // The holder receives the base view model type; for an item of any other class the
            // views are left as they were.
            if (itemViewModel instanceof StopDetailAmenityItemViewModel) {

                // The label and the icon both come from the item's AccessibilityDrawableType.
                final AccessibilityDrawableType accessibilityDrawableType = ((StopDetailAmenityItemViewModel) itemViewModel).getAccessibilityDrawableType();

                amenityText.setText(accessibilityDrawableType.getLabelRes());
                final int smallIconRes = accessibilityDrawableType.getSmallIconRes();

                final Drawable baseIconDrawable = ContextCompat.getDrawable(context, smallIconRes);
                // SRC_ATOP keeps the icon's transparent areas and paints its visible pixels black.
                drawablePainter.tintDrawableWithColorRes(baseIconDrawable, R.color.black, PorterDuff.Mode.SRC_ATOP);

                amenityIcon.setImageResource(smallIconRes);
            }
        }
    }

    /**
     * headerTitle is assigned and cleared by
     * StopDetailInfoListAdapter$StopDetailInfoHeaderViewHolder_ViewBinding.
     */
    public class StopDetailInfoHeaderViewHolder extends StopDetailInfoViewHolder {

        @BindView(R.id.stop_detail_info_header_item__title)
        TextView headerTitle;


        public StopDetailInfoHeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindItem(StopDetailInfoItemViewModel itemViewModel) {
            // Items that are not header view models leave the title unchanged.
            if (itemViewModel instanceof StopDetailInfoHeaderItemViewModel) {

                final StopDetailInfoHeaderItemViewModel headerModel = (StopDetailInfoHeaderItemViewModel) itemViewModel;

                headerTitle.setText(headerModel.getHeaderTitle());
            }
        }
    }


}
