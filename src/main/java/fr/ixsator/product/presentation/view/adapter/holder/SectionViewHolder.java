/*
 * Abstract RecyclerView holder that keeps the constructor's Context for subclasses, which display
 * a SectionViewModel in bindSection.
 */
package fr.ixsator.product.presentation.view.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import fr.ixsator.product.presentation.model.SectionViewModel;

public abstract class SectionViewHolder extends RecyclerView.ViewHolder {

    protected final Context context;

    public SectionViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    public abstract void bindSection(SectionViewModel sectionViewModel);

}
