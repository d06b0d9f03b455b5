/*
 * Click handler for a transport mode item. A tap toggles the mode entity's checked flag, refreshes
 * the TransportModeAdapter, notifies the callback and then gives focus back to the tapped view.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import android.view.View;

import fr.ixsator.product.presentation.model.entity.TransportModeEntity;
import fr.ixsator.product.presentation.view.adapter.TransportModeAdapter;
import fr.ixsator.product.presentation.view.callback.TransportModeSelectedCallback;

public class TransportModeClickListener implements View.OnClickListener
{
	private final TransportModeEntity mode;
	private final TransportModeAdapter adapter;
	private final TransportModeSelectedCallback callback;

	public TransportModeClickListener(TransportModeEntity mode,
		TransportModeAdapter adapter,
		TransportModeSelectedCallback callback)
	{
		this.mode = mode;
		this.adapter = adapter;
		this.callback = callback;
	}

	@Override
	public void onClick(View view)
	{
		mode.setChecked(!mode.isChecked());
		// Redraws every item in the adapter, not only the tapped one.
		adapter.notifyDataSetChanged();
		callback.onTransportModeSelected();
		// Reset focus on the clicked view
		view.clearFocus();
		// Focus is cleared and then requested, so it lands on the tapped view again after the
		// refresh.
		view.requestFocus();
	}
}
