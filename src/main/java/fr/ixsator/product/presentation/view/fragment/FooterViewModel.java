/*
 * A section view holder that binds nothing: bindSection ignores its section, so the row shows only
 * what its item view already contains.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.content.Context;
import android.view.View;

import fr.ixsator.product.presentation.model.SectionViewModel;
import fr.ixsator.product.presentation.view.adapter.holder.SectionViewHolder;

public class FooterViewModel extends SectionViewHolder {
    public FooterViewModel(View itemView, Context context) {
        super(itemView, context);
    }

    @Override public void bindSection(SectionViewModel section) {
            //ignored
    }
}
