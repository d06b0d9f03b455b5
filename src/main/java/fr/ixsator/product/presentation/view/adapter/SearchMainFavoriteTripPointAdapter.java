/*
 * Shows the favorite trip-point shortcuts of a search screen as a list, with one row per key of
 * the map passed in, ordered by each type's sort order. Each row shows the type's label and a
 * tinted icon. A tap on the MY_LOCATION row asks the callback to clear the trip points, while a
 * tap on any other row hands the callback the trip point mapped to that type. The row order is
 * fixed once in the constructor, but the trip point sent on a tap is read from the map at the
 * moment of the tap.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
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
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.view.adapter.type.MainFavoriteSearchItemType;
import fr.ixsator.product.presentation.view.callback.SearchTripPointsItemClickCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class SearchMainFavoriteTripPointAdapter extends RecyclerView.Adapter<SearchMainFavoriteTripPointAdapter.FilterItemViewHolder> {

    private final SearchTripPointsItemClickCallback clickCallback;
    /**
     * Keys of tripPointsByType in display order; the position given to onBindViewHolder indexes
     * this list, and its size is the item count.
     */
    private final List<MainFavoriteSearchItemType> favoriteItems = new ArrayList<>();
    private final DrawablePainter drawablePainter;
    private final Context context;
    /**
     * Kept as the same map object, not copied; onClick reads it at tap time, so a new value put
     * under an existing key is what a later tap sends.
     */
    private final Map<MainFavoriteSearchItemType, TripPoint> tripPointsByType;

    public SearchMainFavoriteTripPointAdapter(final Map<MainFavoriteSearchItemType, TripPoint> tripPointsByType,
                                              final Context context,
                                              final SearchTripPointsItemClickCallback clickCallback,
                                              final DrawablePainter drawablePainter) {

        this.clickCallback = clickCallback;
        this.drawablePainter = drawablePainter;
        this.context = context;
        this.tripPointsByType = tripPointsByType;

        initItems();
    }

    /**
     * Copies the keys once and sorts them ascending by getSortOrder. Example: types with orders 3,
     * 1 and 2 end up at positions 2, 0 and 1. Collections.sort is stable, so types with equal
     * orders keep the key set's iteration order.
     */
    private void initItems() {
        favoriteItems.addAll(tripPointsByType.keySet());
        Collections.sort(favoriteItems, new Comparator<MainFavoriteSearchItemType>() {
            @Override
            public int compare(final MainFavoriteSearchItemType first, final MainFavoriteSearchItemType second) {
                return first.getSortOrder() - second.getSortOrder();
            }
        });
    }

    @Override
    public FilterItemViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.favorite_search_trip_point_item, parent, false);
        return new FilterItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FilterItemViewHolder holder, final int position) {
        // Holders are recycled, so bind must reset every view and the remembered type for the new
        // position.
        holder.bind(favoriteItems.get(position));
    }

    @Override
    public int getItemCount() {
        return favoriteItems.size();
    }

    /**
     * Non-static so that bind and onClick can use the adapter's context, painter, callback and
     * map.
     */
    final class FilterItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.favorite_search_trip_point_item_description) TextView tripPointDescription;
        @BindView(R.id.favorite_search_trip_point_item_icon) ImageView tripPointIcon;
        @BindView(R.id.favorite_search_trip_point_item_container) View container;

        private MainFavoriteSearchItemType itemType;

        public FilterItemViewHolder(final View itemView) {
            super(itemView);
            // Fills the three @BindView fields from itemView; this must happen before bind touches
            // any of them.
            ButterKnife.bind(this, itemView);
            // The listener is set on the whole row view, not on the container field.
            itemView.setOnClickListener(this);
        }

        public void bind(final MainFavoriteSearchItemType itemType) {
            // Remembered so onClick acts on the type this holder shows now, which changes each
            // time the holder is recycled.
            this.itemType = itemType;

            tripPointDescription.setText(itemType.getLabel());
            tripPointIcon.setImageResource(itemType.getIconRes());
            tripPointIcon.setContentDescription(context.getString(itemType.getDescriptionRes()));
            // Tints the drawable that setImageResource just placed in the icon, so the order of
            // these two calls matters; SRC_ATOP paints the color only where the icon is opaque,
            // keeping its shape.
            drawablePainter.tintDrawableWithColorRes(tripPointIcon.getDrawable(), R.color.app__tertiary_color, PorterDuff.Mode.SRC_ATOP);
        }

        @Override
        public void onClick(final View view) {

            // MY_LOCATION is the one type that does not look up a trip point; it clears the
            // selection through the callback instead.
            if (itemType == MainFavoriteSearchItemType.MY_LOCATION) {
                clickCallback.onTripPointsCleared();
            } else {
                // The lookup uses the type remembered by the last bind, so the trip point sent
                // matches the row's current content.
                clickCallback.onTripPointClicked(tripPointsByType.get(itemType));
            }
        }
    }
}
