/*
 * A marker type for retry click listeners that adds nothing to View.OnClickListener.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import android.view.View;

public interface PlanTripResultRetryClickListener extends View.OnClickListener
{
	// Do nothing
}
