/*
 * Base holder for stop-detail info rows: its constructor binds the annotated fields, and
 * subclasses fill their views from a model in bindItem.
 */
package fr.ixsator.product.presentation.view.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import fr.ixsator.product.presentation.model.StopDetailInfoItemViewModel;

public abstract class StopDetailInfoViewHolder extends RecyclerView.ViewHolder {

    public StopDetailInfoViewHolder(final View itemView) {

        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    public abstract void bindItem(StopDetailInfoItemViewModel model);

}
