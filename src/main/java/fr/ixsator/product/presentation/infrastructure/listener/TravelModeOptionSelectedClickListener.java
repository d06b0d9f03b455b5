/*
 * Click handler for a travel mode option. A tap reports the option's TravelModeOptionTypeAdapter
 * to the TravelModeSelectedCallback and then records that option as the selected one in the
 * TravelModeAdapter.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import android.view.View;

import fr.ixsator.product.presentation.view.adapter.TravelModeAdapter;
import fr.ixsator.product.presentation.view.adapter.type.TravelModeOptionTypeAdapter;
import fr.ixsator.product.presentation.view.callback.TravelModeSelectedCallback;

public class TravelModeOptionSelectedClickListener implements View.OnClickListener
{
	private final TravelModeSelectedCallback callback;
	private final TravelModeOptionTypeAdapter optionAdapter;
	final TravelModeAdapter travelModeAdapter;

	public TravelModeOptionSelectedClickListener(TravelModeSelectedCallback callback,
		TravelModeAdapter travelModeAdapter,
		TravelModeOptionTypeAdapter optionAdapter)
	{
		this.callback = callback;
		this.optionAdapter = optionAdapter;
		this.travelModeAdapter = travelModeAdapter;
	}

	@Override
	public void onClick(View view)
	{
		// The callback runs before the adapter records the selection, so during the callback the
		// adapter still holds the previously selected option.
		callback.onTravelModeSelected(optionAdapter);

		travelModeAdapter.setSelectedOptionType(optionAdapter);
	}
}
