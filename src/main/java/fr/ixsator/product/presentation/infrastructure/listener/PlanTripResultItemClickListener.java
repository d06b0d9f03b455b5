/*
 * Handles a tap on one trip-planning result, using the stored Navigator and Context. The tap
 * either opens the stored error message in a web browser or goes to the trip details screen for
 * the server trip id and fares.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import fr.ixsator.product.domain.model.FaresWithServerMessage;
import fr.ixsator.product.domain.model.ServerTripId;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;

import java.util.UUID;

public class PlanTripResultItemClickListener implements View.OnClickListener
{
	private final UUID tripUuid;
	private final ServerTripId serverTripId;
	private final Context context;
	private final Navigator navigator;
	private final FaresWithServerMessage fares;
	@Nullable
	private final String errorMessage;

	public PlanTripResultItemClickListener(Navigator navigator, Context context, UUID tripUuid, ServerTripId serverTripId, @Nullable String errorMessage, FaresWithServerMessage fares)
	{
		this.navigator = navigator;
		this.context = context;
		this.tripUuid = tripUuid;
		this.serverTripId = serverTripId;
		this.errorMessage = errorMessage;
		this.fares = fares;
	}

	@Override
	public void onClick(View view)
	{
		// Only a non-null, non-empty errorMessage takes the browser path, where it is passed as
		// the browser target. A null or empty message falls through to trip details with the uuid,
		// server id and fares given at construction.
		if (errorMessage != null && !errorMessage.isEmpty())
			navigator.openWebBrowser(context, errorMessage);
		else
			navigator.navigateToTripDetailsFromServer(context, tripUuid, serverTripId, fares);
	}
}
