/*
 * Flexible-adapter item for the bottom of a stop-detail list: it holds one bottom view model and a
 * scroll callback, inflates its layout into a ViewHolder, and rebinds that model on every bind.
 * The ViewHolder turns a model flag into one of two button labels and keeps that flag so a later
 * click picks which callback method runs. Items compare equal by model alone, so two items with
 * equal models count as the same item for the adapter.
 */
package fr.ixsator.product.presentation.view.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.model.PhysicalStopBottomViewModel;
import fr.ixsator.product.presentation.model.PhysicalStopViewModel;
import fr.ixsator.product.presentation.view.callback.StopDetailOnScrollItemCallback;

import java.util.List;

public class StopDetailPhysicalStopBottomItem extends AbstractFlexibleItem<StopDetailPhysicalStopBottomItem.ViewHolder> {

    private final PhysicalStopBottomViewModel model;
    private final StopDetailOnScrollItemCallback callback;

    public StopDetailPhysicalStopBottomItem(final PhysicalStopBottomViewModel model, final StopDetailOnScrollItemCallback callback) {

        this.model = model;
        this.callback = callback;
    }

    @Override
    public ViewHolder createViewHolder(final FlexibleAdapter adapter, final LayoutInflater inflater, final ViewGroup parent) {

        // Delegates to newViewHolder so the holder is built with this item's callback.
        return newViewHolder(adapter, inflater, parent);
    }

    @Override
    public void bindViewHolder(final FlexibleAdapter adapter, final ViewHolder holder, final int position, final List payloads) {

        // Payloads are ignored; each bind resets the whole label from the model.
        holder.bindModel(this.model);
    }

    public ViewHolder newViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {

        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new ViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter, this.callback);
    }

    @Override
    public boolean equals(final Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StopDetailPhysicalStopBottomItem that = (StopDetailPhysicalStopBottomItem) o;

        // The callback is left out, so equality and hashCode depend only on the model; two null
        // models are equal.
        return model != null ? model.equals(that.model) : that.model == null;

    }

    @Override
    public int getLayoutRes() {
        return R.layout.stop_detail_physical_stop_bottom;
    }

    @Override
    public int hashCode() {
        return model != null ? model.hashCode() : 0;
    }

    public static final class ViewHolder extends StopDetailViewHolder {

        @BindView(R.id.stop_details__inactive_road_button)
        TextView inactiveRoutesButton;

        private final StopDetailOnScrollItemCallback callback;

        private boolean hasInactiveRoutes;

        public ViewHolder(View view, final FlexibleAdapter adapter, final StopDetailOnScrollItemCallback callback) {

            super(view, adapter, false);

            this.callback = callback;
        }

        public void bindModel(final PhysicalStopViewModel model) {

            // The cast throws ClassCastException for any other PhysicalStopViewModel subtype.
            final PhysicalStopBottomViewModel bottomModel = (PhysicalStopBottomViewModel) model;

            // Stored so onClick acts on the flag of the last bound model.
            this.hasInactiveRoutes = bottomModel.isHasToDisplayInactiveRoute();

            if (this.hasInactiveRoutes) {

                this.inactiveRoutesButton.setText(R.string.stop_detail_activity__actives_routes_button_text);
            } else {

                this.inactiveRoutesButton.setText(R.string.stop_detail_activity__inactives_route_button_text);
            }
        }

        @Override
        public void onClick(final View view) {

            super.onClick(view);

            // A false flag calls onPlayServicesDialogCancelled and a true flag calls
            // onScrollBottom; both run after the base click handling.
            if (!this.hasInactiveRoutes) {

                this.callback.onPlayServicesDialogCancelled();
            } else {

                this.callback.onScrollBottom();
            }
        }
    }
}
