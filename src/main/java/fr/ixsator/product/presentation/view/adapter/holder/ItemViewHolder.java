/*
 * Base RecyclerView holder that binds its annotated views with ButterKnife on construction;
 * subclasses display a SearchItemViewModel in bindSearchItem.
 */
package fr.ixsator.product.presentation.view.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import fr.ixsator.product.presentation.model.SearchItemViewModel;

public abstract class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public abstract void bindSearchItem(SearchItemViewModel item);
}
