/*
 * Abstract RecyclerView holder that stores a Context supplied by its creator for subclasses to use
 * alongside the item view.
 */
package fr.ixsator.product.presentation.view.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class TripFollowPersonalSectionViewHolder extends RecyclerView.ViewHolder {

    protected final Context context;

    public TripFollowPersonalSectionViewHolder(final View itemView, final Context context) {
        super(itemView);
        this.context = context;
    }

}
