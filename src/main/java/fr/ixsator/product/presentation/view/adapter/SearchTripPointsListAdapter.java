/*
 * Displays the trip-point search results held by a SearchTripPointsViewModel as one list mixing
 * section headers and trip-point rows. Each entry's TripPointSearchItemType id is used as the
 * RecyclerView view type, and onCreateViewHolder maps it back to the type to choose between a
 * header inflated from a layout and a SearchTripPointLayout built in code. Count, view type and
 * bound data are all read from viewModel.getTripPoints() on every call, so the adapter reflects
 * that list as it is when the RecyclerView asks. A tap on a trip-point row passes its trip point
 * to the click callback.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.resources.DrawableProvider;
import fr.ixsator.product.presentation.model.SearchItemViewModel;
import fr.ixsator.product.presentation.model.SearchTripPointsViewModel;
import fr.ixsator.product.presentation.model.TripPointSearchItemViewModel;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.model.type.TripPointSearchItemType;
import fr.ixsator.product.presentation.view.adapter.holder.ItemViewHolder;
import fr.ixsator.product.presentation.view.callback.SearchTripPointsItemClickCallback;
import fr.ixsator.product.presentation.view.layout.SearchTripPointLayout;

public class SearchTripPointsListAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    private final DrawableProvider drawableProvider;
    private final SearchTripPointsItemClickCallback clickCallback;
    private final TripPointModelMapper mapper;
    private final SearchTripPointsViewModel viewModel;
    private final DrawablePainter drawablePainter;

    public SearchTripPointsListAdapter(final SearchTripPointsViewModel viewModel,
                                       final TripPointModelMapper mapper,
                                       final SearchTripPointsItemClickCallback clickCallback,
                                       final DrawableProvider drawableProvider,
                                       final DrawablePainter drawablePainter) {

        this.viewModel = viewModel;
        this.mapper = mapper;
        this.clickCallback = clickCallback;
        this.drawableProvider = drawableProvider;
        this.drawablePainter = drawablePainter;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        // Reverses getItemViewType: the id returned there for a position comes back here as
        // viewType and is turned into a type again with fromId.
        final TripPointSearchItemType tripPointSearchItemType = TripPointSearchItemType.fromId(viewType);

        ItemViewHolder holder;

        // Section types get a header; any other type gets a SearchTripPointLayout built for that
        // exact type, and RecyclerView only reuses a holder for the same view type, so a layout is
        // never rebound to an entry of a different type.
        if (tripPointSearchItemType.isSection()) {

            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_fragment__section_header, parent, false);
            holder =  new TripPointSectionHeaderViewHolder(view);

        } else {

            final SearchTripPointLayout layout = new SearchTripPointLayout(parent.getContext(), tripPointSearchItemType, drawablePainter);
            holder = new TripPointViewHolder(layout, clickCallback);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {

        // Both holder kinds throw IllegalArgumentException if the entry at this position is not a
        // TripPointSearchItemViewModel.
        holder.bindSearchItem(viewModel.getTripPoints().get(position));
    }

    @Override
    public int getItemCount() {
        return viewModel.getTripPoints().size();
    }

    @Override
    public int getItemViewType(final int position) {
        // This id becomes the viewType handed to onCreateViewHolder.
        return viewModel.getTripPoints().get(position).getTripPointSearchItemType().getId();
    }

    final class TripPointSectionHeaderViewHolder extends ItemViewHolder {

        @BindView(R.id.search_fragment__section_header_title) TextView sectionHeaderName;

        public TripPointSectionHeaderViewHolder(final View itemView) {
            super(itemView);
        }

        @Override
        public void bindSearchItem(final SearchItemViewModel model) {

            if (model instanceof TripPointSearchItemViewModel) {
                final TripPointSearchItemViewModel tripPointModel = (TripPointSearchItemViewModel) model;
                // The header text is a string resource taken from the item's type, not from any
                // data carried by the model.
                this.sectionHeaderName.setText(tripPointModel.getTripPointSearchItemType().getSectionNameResourceId());

            } else {
                throw new IllegalArgumentException("Illegal model argument: " + model);
            }
        }
    }

    final class TripPointViewHolder extends ItemViewHolder implements View.OnClickListener {

        private TripPoint tripPoint;
        private final SearchTripPointsItemClickCallback clickCallback;
        private final SearchTripPointLayout layout;

        public TripPointViewHolder(final View itemView, final SearchTripPointsItemClickCallback clickCallback) {
            super(itemView);
            // Styling is applied once when the holder is created, not on each bind.
            drawableProvider.styleView(itemView);
            itemView.setFocusable(true);
            this.clickCallback = clickCallback;

            // The cast holds because onCreateViewHolder always builds this holder with a
            // SearchTripPointLayout.
            layout = (SearchTripPointLayout) itemView;

            // Clicks are caught on the layout's container, not on the whole item view.
            layout.getContainer().setOnClickListener(this);
        }

        @Override
        public void bindSearchItem(final SearchItemViewModel model) {

            if (model instanceof TripPointSearchItemViewModel) {
                final TripPointSearchItemViewModel tripPointModel = (TripPointSearchItemViewModel) model;
                // Stored for onClick and replaced on each rebind, so a tap always sends the trip
                // point the row currently shows.
                this.tripPoint = tripPointModel.getTripPoint();
                // The mapper converts the trip point into what the layout displays; the layout
                // also receives the whole view model, the item model and the favorite's specific
                // type.
                layout.bindTripPoint(mapper.transform(tripPoint), viewModel, tripPointModel, tripPoint.getFavorite().getSpecificFavoriteType());

            }  else {
                throw new IllegalArgumentException("Illegal model argument: " + model);
            }
        }

        @Override
        public void onClick(final View view) {

            // tripPoint stays null until the first bind, so a tap before then does nothing.
            if (tripPoint != null) {
                clickCallback.onTripPointClicked(tripPoint);
            }
        }
    }
}
