/*
 * Click handler for a planned trip that has already started. A tap passes the trip entity given at
 * construction to the PlannedTripInteractionCallback as opened.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import android.view.View;

import fr.ixsator.product.presentation.model.entity.PlannedTripEntity;
import fr.ixsator.product.presentation.view.callback.PlannedTripInteractionCallback;

public class StartedPlannedTripClickListener implements PlannedTripClickListener
{
	private final PlannedTripEntity trip;
	private final PlannedTripInteractionCallback callback;

	public StartedPlannedTripClickListener(PlannedTripEntity trip, PlannedTripInteractionCallback callback)
	{
		this.trip = trip;
		this.callback = callback;
	}

	@Override
	public void onClick(View view)
	{
		callback.onPlannedTripOpened(trip);
	}
}
