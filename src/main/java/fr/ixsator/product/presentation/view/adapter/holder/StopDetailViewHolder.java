/*
 * Abstract base for stop detail row holders: after FlexibleViewHolder setup it binds the
 * subclass's annotated views and handlers to itemView.
 */
package fr.ixsator.product.presentation.view.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;

abstract class StopDetailViewHolder extends FlexibleViewHolder {

	StopDetailViewHolder(final View itemView, final FlexibleAdapter adapter, final boolean stickyHeader) {
		super(itemView, adapter, stickyHeader);
		ButterKnife.bind(this, itemView);
	}
}
