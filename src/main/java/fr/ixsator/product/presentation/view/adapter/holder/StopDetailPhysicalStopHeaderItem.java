/*
 * Header item for a stop-detail flexible list: it wraps one header view model, inflates its layout
 * into a HeaderViewHolder and hands the model to it on each bind. The holder shows the physical
 * name and keeps the model so callers can read it back. Equality and hash code follow the model
 * only.
 */
package fr.ixsator.product.presentation.view.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.model.PhysicalStopHeaderViewModel;
import fr.ixsator.product.presentation.model.PhysicalStopViewModel;

import java.util.List;

public class StopDetailPhysicalStopHeaderItem extends AbstractHeaderItem<StopDetailPhysicalStopHeaderItem.HeaderViewHolder> {

    private final PhysicalStopHeaderViewModel model;

    public StopDetailPhysicalStopHeaderItem(final PhysicalStopHeaderViewModel model) {

        this.model = model;
    }

    @Override
    public HeaderViewHolder createViewHolder(final FlexibleAdapter adapter, final LayoutInflater inflater, final ViewGroup parent) {

        return newViewHolder(adapter, inflater, parent);
    }

    @Override
    public void bindViewHolder(final FlexibleAdapter adapter, final HeaderViewHolder holder, final int position, final List payloads) {

        // Payloads are ignored; the name is reset on every bind.
        holder.bindModel(this.model);
    }

    public HeaderViewHolder newViewHolder(final FlexibleAdapter adapter, final LayoutInflater inflater, final ViewGroup parent) {

        // The view is inflated without attaching it, which is left to the RecyclerView.
        return new HeaderViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    @Override
    public boolean equals(final Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StopDetailPhysicalStopHeaderItem that = (StopDetailPhysicalStopHeaderItem) o;

        // Equal models, or two null models, make two header items equal.
        return model != null ? model.equals(that.model) : that.model == null;

    }

    @Override
    public int getLayoutRes() {
        return R.layout.stop_detail_physical_stop_header;
    }

    @Override
    public int hashCode() {
        return model != null ? model.hashCode() : 0;
    }

    public static class HeaderViewHolder extends StopDetailViewHolder {

        @BindView(R.id.stop_detail_header_physical_stop_name)
        TextView physicalStopName;
        private PhysicalStopHeaderViewModel model;

        public HeaderViewHolder(final View itemView, final FlexibleAdapter adapter) {

            // Passes true to the base holder, where the bottom item's holder passes false.
            super(itemView, adapter, true);
        }

        public void bindModel(final PhysicalStopViewModel model) {

            // Throws ClassCastException if given any other PhysicalStopViewModel subtype.
            this.model = (PhysicalStopHeaderViewModel) model;

            this.physicalStopName.setText(this.model.getPhysicalName());
        }

        /**
         * Returns null until bindModel has run, and after that the last bound model.
         */
        public PhysicalStopHeaderViewModel getModel() {

            return model;
        }
    }

}
