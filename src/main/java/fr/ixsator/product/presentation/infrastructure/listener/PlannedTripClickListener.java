package fr.ixsator.product.presentation.infrastructure.listener;

import android.view.View;

// This is really just a wrapper for a common View.OnClickListener.
public interface PlannedTripClickListener extends View.OnClickListener
{
	// Do nothing
}
